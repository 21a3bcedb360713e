/*
 * Limits an indexed node's children to those inside a range, and keeps at most limit of them,
 * counted from the start or the end of the ordering depending on the view side. Range checks come
 * from a RangeFilter built from the same QueryParams, and that filter's own delegate applies the
 * final updates. fillGaps prunes a whole snapshot in one pass. updateEntry handles a single child
 * change and switches to replaceEntry once the node already holds limit children, so a new child
 * can push out the edge child and a removed one can be refilled from the ChildSource. Changes are
 * recorded only when a ChangeAccumulator is passed.
 */
package unnamed;

import java.util.Iterator;

public class BoundedSortedFilter implements NodeFilter {

  public final NodeIndex index;
        public final int limit;
        public final boolean reversed;

        public final RangeFilter delegate;

        public BoundedSortedFilter(QueryParams newViewProcessor) {
            this.delegate = new RangeFilter(newViewProcessor);
            this.index = newViewProcessor.getIndex();
            this.limit = newViewProcessor.getLimit();
            // True when the view is anchored on the right; the window is then counted from the end
            // entry backwards.
            this.reversed = !newViewProcessor.isViewFromLeft();
        }

        @Override
        public IndexedNode normalize(IndexedNode params, Node i) {
            return params;
        }

  @Override
  public NodeFilter getDelegate() {
            // Returns the range filter's inner delegate, the same filter that fillGaps and
            // updateEntry finish with.
            return this.delegate.getDelegate();
        }

  @Override
  public boolean acceptsUpdates() {
            return true;
        }

  // Keeps up to limit children inside the range; every other child is replaced by an empty node.
  @Override
  public IndexedNode fillGaps(IndexedNode minPrice, IndexedNode maxPrice, ChangeAccumulator bandwidthCache) {
            IndexedNode result;
            if (!maxPrice.getNode().isLeaf() && !maxPrice.getNode().isEmpty()) {
                result = maxPrice.withIndex(DefaultIndex.getInstance());
                Iterator<ChildEntry> iter;
                ChildEntry startEntry;
                ChildEntry endEntry;
                int direction;
                // Reversing swaps the range ends and multiplies every comparison by -1, so the
                // same "<= 0" tests work in both directions.
                if (this.reversed) {
                    iter = maxPrice.reverseIterator();
                    startEntry = this.delegate.getEndEntry();
                    endEntry = this.delegate.getStartEntry();
                    direction = -1;
                } else {
                    iter = maxPrice.iterator();
                    startEntry = this.delegate.getStartEntry();
                    endEntry = this.delegate.getEndEntry();
                    direction = 1;
                }
                // isFull actually records that iteration has reached the range start and never
                // resets, and removedItems counts the children kept. Example: limit 2, forward,
                // children a, b, c, d all in range: a and b are kept, and c and d become empty.
                boolean isFull = false;
                int removedItems = 0;
                while (iter.hasNext()) {
                    ChildEntry nextChild = iter.next();
                    if (!isFull && this.index.compare(startEntry, nextChild) * direction <= 0) {
                        isFull = true;
                    }
                    // A child survives only if it is past the start, the keep count is below
                    // limit, and it does not pass the end entry; everything else is emptied by
                    // key.
                    if (isFull && removedItems < this.limit && this.index.compare(nextChild, endEntry) * direction <= 0) {
                        ++removedItems;
                    } else {
                        result = result.updateChild(nextChild.getKey(), EmptyNode.getInstance());
                    }
                }
            } else {
                // A leaf or empty input yields an empty node under this filter's index.
                result = IndexedNode.from(EmptyNode.getInstance(), this.index);
            }
            // The pruned result goes to the inner delegate together with the old snapshot, which
            // works out and records the differences.
            return this.delegate.getDelegate().fillGaps(minPrice, result, bandwidthCache);
        }

        @Override
        public IndexedNode updateEntry(IndexedNode path, ChildKey pageUrl, Node id, NodePath filterPath, NodeFilter.ChildSource i, ChangeAccumulator bandwidthCache) {
            Node newChild;
            // A value outside the range is treated as a removal of that child.
            if (!this.delegate.isInRange(new ChildEntry(pageUrl, id))) {
                newChild = EmptyNode.getInstance();
            } else {
                newChild = id;
            }

            // An unchanged child returns the node as is and records no change.
            if (!path.getNode().getChild(pageUrl).equals(newChild)) {
                IndexedNode changedPath;
                // At the limit, adding or removing a child may require evicting or refilling the
                // edge child, so replaceEntry handles it; below the limit the delegate applies the
                // update directly.
                if (path.getNode().getChildCount() >= this.limit) {
                    changedPath = this.replaceEntry(path, pageUrl, newChild, i, bandwidthCache);
                } else {
                    changedPath = this.delegate.getDelegate().updateEntry(path, pageUrl, newChild, filterPath, i, bandwidthCache);
                }

                return changedPath;
            } else {
                return path;
            }
        }

        public final IndexedNode replaceEntry(IndexedNode path, ChildKey oldPageUrl, Node oldNode, NodeFilter.ChildSource i, ChangeAccumulator bandwidthCache) {
            // narrowestIndex is the child at the far edge of the window (the last child forward,
            // the first reversed), the one evicted first.
            ChildEntry nextIndex = new ChildEntry(oldPageUrl, oldNode);
            ChildEntry narrowestIndex;
            if (this.reversed) {
                narrowestIndex = path.getFirstChild();
            } else {
                narrowestIndex = path.getLastChild();
            }

            boolean isInView = this.delegate.isInRange(nextIndex);
            if (path.getNode().hasPath(oldPageUrl)) {
                Node existing = path.getNode().getChild(oldPageUrl);
                ChildEntry nextWindow;
                // The empty loop walks the ChildSource past the edge until it finds a child that
                // is neither the updated key nor already present; that child is the candidate to
                // fill a freed slot.
                for(nextWindow = i.nextChild(this.index, narrowestIndex, this.reversed); nextWindow != null && (nextWindow.getKey().equals(oldPageUrl) || path.getNode().hasPath(nextWindow.getKey())); nextWindow = i.nextChild(this.index, nextWindow, this.reversed)) {
                }

                // With no candidate, compare is 1, so an in-range, non-empty update always stays.
                int compare = nextWindow == null ? 1 : this.index.compareOrdered(nextWindow, nextIndex, this.reversed);
                // The updated child stays only if it is in range, non-empty and not ordered after
                // the candidate. Otherwise it is removed and an in-range candidate takes its slot,
                // keeping the count at limit.
                boolean remainsInWindow = isInView && !oldNode.isEmpty() && compare >= 0;
                if (remainsInWindow) {
                    if (bandwidthCache != null) {
                        bandwidthCache.trackChange(Change.childChanged(oldPageUrl, oldNode, existing));
                    }
                    return path.updateChild(oldPageUrl, oldNode);
                } else {
                    if (bandwidthCache != null) {
                        bandwidthCache.trackChange(Change.childRemoved(oldPageUrl, existing));
                    }
                    IndexedNode newPath = path.updateChild(oldPageUrl, EmptyNode.getInstance());
                    if (nextWindow != null && this.delegate.isInRange(nextWindow)) {
                        if (bandwidthCache != null) {
                            bandwidthCache.trackChange(Change.childAdded(nextWindow.getKey(), nextWindow.getNode()));
                        }
                        newPath = newPath.updateChild(nextWindow.getKey(), nextWindow.getNode());
                    }
                    return newPath;
                }
            } else if (oldNode.isEmpty()) {
                return path;
            } else if (isInView && this.index.compareOrdered(narrowestIndex, nextIndex, this.reversed) >= 0) {
                if (bandwidthCache != null) {
                    bandwidthCache.trackChange(Change.childRemoved(narrowestIndex.getKey(), narrowestIndex.getNode()));
                    bandwidthCache.trackChange(Change.childAdded(oldPageUrl, oldNode));
                }
                return path.updateChild(oldPageUrl, oldNode).updateChild(narrowestIndex.getKey(), EmptyNode.getInstance());
            } else {
                // The new child falls beyond the full window and is ignored.
                return path;
            }
        }

  @Override
  public NodeIndex getIndex() {
            return this.index;
        }
    }
