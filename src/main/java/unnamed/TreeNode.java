/*
 * Contract for tree nodes that compare with each other, iterate over child entries and are
 * addressed by path keys. Lookups and updates are made by path; setChild, updateChild, removeChild
 * and merge return a TreeNode.
 */
package unnamed;

import java.util.Iterator;

public interface TreeNode extends Comparable<TreeNode>, Iterable<ChildEntry> {
    /**
     * Sentinel node whose compareTo ranks it above every other node and which equals only itself.
     * It has no paths and is never empty, and it is its own leftmost leaf.
     */
    NodeBase MAX_NODE = new NodeBase() {
        @Override
        public boolean hasPath(NodeKey path) {
            return false;
        }

        public int compareTo(TreeNode other) {
            return other == this ? 0 : 1;
        }

        @Override
        public TreeNode getChild(NodeKey path) {
            // An empty path returns this node through getLeftmostLeaf; any other path returns the
            // empty tree.
            return path.isEmpty() ? this.getLeftmostLeaf() : EmptyTree.getInstance();
        }

        public boolean equals(Object other) {
            return other == this;
        }

        @Override
        public TreeNode getLeftmostLeaf() {
            return this;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        public String toString() {
            return "<Max Node>";
        }
    };

    boolean hasPath(NodeKey key);

    Object getTypedValue(boolean keysAreNumbers);

    Object getValue();

    TreeNode getChild(NodeKey nodeKey);

    TreeNode updateChild(PathKey childKey, TreeNode newChildNode);

    TreeNode merge(TreeNode value);

    NodeKey getRemainingPath(NodeKey nodeKey);

    Iterator<ChildEntry> childIterator();

    int getChildCount();

    String getHash();

    TreeNode setChild(NodeKey nodeKey, TreeNode node);

    TreeNode removeChild(PathKey childKey);

    boolean isLeaf();

    TreeNode getLeftmostLeaf();

    boolean isEmpty();

    String toStringFormatted(NodeKind kind);

    /**
     * Chooses the output form used by toStringFormatted.
     */
    public static enum NodeKind {
        V1,
        V2;

    }
}
