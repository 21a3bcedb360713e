/*
 * Keeps an ordered list of entries, each with an id, a path and either a single node or a tree of
 * changes, together with tree, a merged view of those entries. addTreeEntry always merges into
 * tree; addValueEntry merges only persistent values. removeEntry either leaves tree alone, deletes
 * the entry's paths from it directly, or calls rebuild, which re-merges the persistent entries
 * through collectMatching. lookup, resolve, mergeAt, combine and findBestCandidate read tree, or a
 * filtered re-merge of entries, and overlay it onto a node the caller supplies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps an ordered list of entries at tree paths together with a merged tree of the persistent ones.
 */
public class CommunityTreeStore {

    /**
     * Accepts only entries whose isPersistent is true; rebuild passes it to collectMatching with
     * the empty prefix to recreate tree.
     */
    static final public ItemFilter<TreeEntry> ALWAYS_TRUE_FILTER = new ItemFilter<TreeEntry>() {
        @Override
        public boolean matches(TreeEntry item) {
            return item.isPersistent();
        }
    };

    /**
     * Merged view of the entries. It is replaced wholesale by rebuild and otherwise changed by one
     * put, putTree or remove per call.
     */
    public ValueTree tree;
    /**
     * Entries in the order they were added. collectMatching applies them in this order, and
     * removeEntry uses list positions to tell whether an entry came after the removed one.
     */
    public List<TreeEntry> entries;

    /**
     * Id of the most recently added entry, or -1 when there is none after construction or rebuild.
     * The direct-removal branch of removeEntry leaves it unchanged.
     */
    public Long lastId;

    public CommunityTreeStore() {
        tree = ValueTree.empty();
        entries = new ArrayList<>();
        lastId = -1L;
    }

    /**
     * Builds a tree rooted at prefix from the entries that filter accepts, visiting them in list
     * order. An entry at or below prefix is placed at its path relative to prefix. An entry above
     * prefix contributes only the part that lies at prefix, stored at the root. Entries on other
     * branches are ignored.
     */
    public static ValueTree collectMatching(List<TreeEntry> entries, ItemFilter<TreeEntry> filter, PathKey prefix) {
        ValueTree result = ValueTree.empty();
        for (TreeEntry entry : entries) {
            if (filter.matches(entry)) {
                PathKey entryPath = entry.getPath();
                if (entry.isValueEntry()) {
                    if (prefix.isAncestorOf(entryPath)) {
                        result = result.put(PathKey.relativePath(prefix, entryPath), entry.getValue());
                    } else if (entryPath.isAncestorOf(prefix)) {
                        // The entry's single node sits above prefix, so the node that removeChild
                        // returns for the remaining relative path becomes the root value.
                        TreeNode prefixValue = entry.getValue().removeChild(PathKey.relativePath(entryPath, prefix));
                        result = result.put(PathKey.empty(), prefixValue);
                    }
                } else {
                    if (prefix.isAncestorOf(entryPath)) {
                        result = result.putTree(PathKey.relativePath(prefix, entryPath), entry.getTree());
                    } else if (entryPath.isAncestorOf(prefix)) {
                        PathKey relativePath = PathKey.relativePath(entryPath, prefix);
                        // An empty relative path means the entry sits exactly at prefix, so its
                        // whole change tree is placed at the root.
                        if (relativePath.isEmpty()) {
                            result = result.putTree(PathKey.empty(), entry.getTree());
                        } else {
                            // When the entry's tree holds nothing at prefix, getValue returns null
                            // and the entry adds nothing.
                            TreeNode node = entry.getTree().getValue(relativePath);
                            if (node != null) {
                                result = result.put(PathKey.empty(), node);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * No persistence check is made here. lastId takes eventId even when it is smaller than the
     * previous id.
     */
    public void addTreeEntry(PathKey path, ValueTree changedTree, Long eventId) {
        entries.add(new TreeEntry(eventId, path, changedTree));
        tree = tree.putTree(path, changedTree);
        lastId = eventId;
    }

    /**
     * A non-persistent value is recorded only in entries. Later it can be seen only through
     * resolve with includeNonPersistent set.
     */
    public void addValueEntry(PathKey path, TreeNode node, Long eventId, boolean isPersistent) {
        entries.add(new TreeEntry(eventId, path, node, isPersistent));
        if (isPersistent) {
            tree = tree.put(path, node);
        }
        lastId = eventId;
    }

    /**
     * Returns the node stored at path plus key when there is one. Otherwise, if context has that
     * key, it returns the stored subtree overlaid on the context's child. If context does not have
     * the key, it returns null.
     */
    public TreeNode lookup(PathKey path, NodeKey key, SelectorContext context) {
        PathKey childPath = path.append(key);
        TreeNode nodeValue = tree.getValue(childPath);
        if (nodeValue != null) {
            return nodeValue;
        }
        if (context.hasNode(key)) {
            return tree.getSubtree(childPath).overlay(context.getRoot().getChild(key));
        } else {
            return null;
        }
    }

    /**
     * The fast path reads only tree. Otherwise the result is a fresh merge of the entries on the
     * same line as path, that is, its ancestors and descendants. Entries whose ids are in
     * excludedIds are skipped, and non-persistent entries are skipped unless includeNonPersistent
     * is true. The merge is then overlaid on value, or on an empty tree when value is null.
     */
    public TreeNode resolve(PathKey path, TreeNode value, List<Long> excludedIds, boolean includeNonPersistent) {
        if (excludedIds.isEmpty() && !includeNonPersistent) {
            // Nothing excluded: read straight from the merged tree
            TreeNode nodeValue = tree.getValue(path);
            if (nodeValue != null) {
                return nodeValue;
            }
            ValueTree subtree = tree.getSubtree(path);
            if (subtree.isEmpty()) {
                return value;
            }
            if (value == null && !subtree.hasValueAt(PathKey.empty())) {
                return null;
            }
            return subtree.overlay(value != null ? value : EmptyTree.empty());
        }
        ValueTree subtree = tree.getSubtree(path);
        // While only persistent entries count, an empty merged subtree lets value pass through
        // unchanged without scanning entries.
        if (!includeNonPersistent && subtree.isEmpty()) {
            return value;
        }
        if (!includeNonPersistent && value == null && !subtree.hasValueAt(PathKey.empty())) {
            return null;
        }
        // excludedIds must be non-null. contains is called once per entry, so the scan costs
        // entries times excludedIds.
        ItemFilter<TreeEntry> matcher = new ItemFilter<TreeEntry>() {
            @Override
            public boolean matches(TreeEntry item) {
                if (!item.isPersistent() && !includeNonPersistent) {
                    return false;
                }
                if (excludedIds.contains(item.getId())) {
                    return false;
                }
                return item.getPath().isAncestorOf(path) || path.isAncestorOf(item.getPath());
            }
        };
        return CommunityTreeStore.collectMatching(entries, matcher, path).overlay(value != null ? value : EmptyTree.empty());
    }

    /**
     * If a node is stored at path, the result copies its children, or is empty for a leaf, and
     * value is ignored. Otherwise each child of value gets the stored subtree for its key overlaid
     * on it. After that, the subtree's own entries are set on the result, so stored children take
     * precedence for the same key.
     */
    public TreeNode mergeAt(PathKey path, TreeNode value) {
        TreeNode result = EmptyTree.empty();
        TreeNode nodeValue = tree.getValue(path);
        if (nodeValue != null) {
            if (!nodeValue.isLeaf()) {
                for (ChildEntry entry : nodeValue) {
                    result = result.setChild(entry.getKey(), entry.getValue());
                }
            }
        } else {
            ValueTree subtree = tree.getSubtree(path);
            // value is iterated here, so it must be non-null whenever tree holds nothing at path.
            for (ChildEntry entry : value) {
                TreeNode child = entry.getValue();
                ValueTree childValue = subtree.getSubtree(new PathKey(entry.getKey()));
                child = childValue.overlay(child);
                result = result.setChild(entry.getKey(), child);
            }
            for (ChildEntry entry : subtree.entries()) {
                result = result.setChild(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * Returns leftSibling without key, with any stored subtree at path plus key overlaid on it.
     * newChild plays no part in the result. leftSibling must be non-null unless a value is stored
     * at the child path.
     */
    public TreeNode combine(final PathKey path, PathKey key, TreeNode newChild, TreeNode leftSibling) {
        PathKey childPath = path.concat(key);
        if (tree.hasValueAt(childPath)) {
            // A value stored at the child path hides the given data
            return null;
        }
        ValueTree subtree = tree.getSubtree(childPath);
        if (subtree.isEmpty()) {
            return leftSibling.removeChild(key);
        } else {
            return subtree.overlay(leftSibling.removeChild(key));
        }
    }

    /**
     * Finds, among the children at path, the entry that compares least among those comparing
     * greater than nextChild under the reverse flag. The children come from tree's stored node or,
     * when there is none, from snapshot overlaid with the stored subtree. Example: if the
     * comparator orders three entries as x, y, z and nextChild is x, then y is returned. If
     * nothing follows nextChild, or nothing can be iterated, the result is null.
     */
    public ChildEntry findBestCandidate(PathKey path, TreeNode snapshot, ChildEntry nextChild, boolean reverse, EntryComparator comparator) {
        ValueTree subtree = tree.getSubtree(path);
        Iterable<ChildEntry> iterable = subtree.getValue(PathKey.empty());
        if (iterable == null) {
            if (snapshot == null) {
                return null;
            } else {
                iterable = subtree.overlay(snapshot);
            }
        }

        ChildEntry bestCandidate = null;
        for (ChildEntry entry : iterable) {
            if (comparator.compare(entry, nextChild, reverse) > 0) {
                if (bestCandidate == null || comparator.compare(entry, bestCandidate, reverse) < 0) {
                    bestCandidate = entry;
                }
            }
        }
        return bestCandidate;
    }

    public TreeView createView(PathKey path) {
        return new TreeView(path, this);
    }

    /**
     * Linear search from the oldest entry; returns the first entry with that id, or null.
     */
    public TreeEntry findEntryById(long eventId) {
        for (TreeEntry entry : entries) {
            if (entry.getId() == eventId) {
                return entry;
            }
        }
        return null;
    }

    /**
     * A value entry covers path when its own path is an ancestor of path. A tree entry covers it
     * when any of its changed keys, joined to the entry's path, is an ancestor of path.
     */
    public final boolean coversPath(TreeEntry entry, PathKey path) {
        if (entry.isValueEntry()) {
            return entry.getPath().isAncestorOf(path);
        } else {
            for (Map.Entry<PathKey, TreeNode> change : entry.getTree()) {
                if (entry.getPath().concat(change.getKey()).isAncestorOf(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when tree changed. index ends as the position the removed entry held.
     */
    public boolean removeEntry(long eventId) {
        int index = 0;
        TreeEntry removedEntry = null;
        Iterator<TreeEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            TreeEntry next = iterator.next();
            if (next.getId() == eventId) {
                removedEntry = next;
                break;
            }
            ++index;
        }
        entries.remove(removedEntry);

        // A non-persistent entry never reached tree. The loop is skipped and false is returned,
        // although the entry has already left entries.
        boolean needsUpdate = removedEntry.isPersistent();

        // Check the remaining persistent entries, starting from the last one
        boolean containsAncestors = false;

        int position = entries.size() - 1;
        while (needsUpdate && position >= 0) {
            TreeEntry otherEntry = entries.get(position);
            if (otherEntry.isPersistent()) {
                // After the removal, later entries have shifted down by one, so position at or
                // above index means later. Example: in [e0, e1, e2] with e1 removed, index is 1
                // and e2 now sits at position 1. If e2 covers e1's path, tree already shows e2's
                // values.
                if (position >= index && coversPath(otherEntry, removedEntry.getPath())) {
                    // A later entry covers the removed path, so the merged tree stays as it is
                    needsUpdate = false;
                } else if (removedEntry.getPath().isAncestorOf(otherEntry.getPath())) {
                    // An entry under the removed path requires a full rebuild
                    containsAncestors = true;
                }
            }
            --position;
        }

        if (!needsUpdate) {
            return false;
        } else if (containsAncestors) {
            rebuild();
        } else {
            // Remove the entry's values directly from the merged tree
            if (removedEntry.isValueEntry()) {
                // Only the entry's own paths are removed. No other persistent entry lay below them
                // and no later one covered them.
                tree = tree.remove(removedEntry.getPath());
            } else {
                for (Map.Entry<PathKey, TreeNode> changeEntry : removedEntry.getTree()) {
                    PathKey key = changeEntry.getKey();
                    tree = tree.remove(removedEntry.getPath().concat(key));
                }
            }
        }
        return true;
    }

    /**
     * Recomputes tree from the persistent entries alone, in list order, and resets lastId from the
     * last remaining entry or to -1.
     */
    public final void rebuild() {
        tree = CommunityTreeStore.collectMatching(entries, CommunityTreeStore.ALWAYS_TRUE_FILTER, PathKey.empty());
        if (entries.size() > 0) {
            lastId = entries.get(entries.size() - 1).getId();
        } else {
            lastId = -1L;
        }
    }

    public TreeNode getValueAt(PathKey path) {
        return tree.getValue(path);
    }
}
