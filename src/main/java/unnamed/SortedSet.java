/*
 * Wraps a persistent RedBlackTree with Void values as an immutable set whose elements are the
 * tree's keys. add and remove return a new set over whatever tree the tree operation yields, so
 * existing sets never change. Iteration goes through SetIterator, which unwraps each map entry to
 * its key. Equality and hash code are those of the underlying tree.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** An immutable sorted set implementation, backed by an immutable RedBlackTree. */
public class SortedSet<T> implements Iterable<T> {

    public final RedBlackTree<T, Void> tree;

    public SortedSet(List<T> elems, Comparator<T> comparator) {
        // Builds the tree from the list with an empty value map and the identity translator, so
        // each element becomes its own key, ordered by the comparator.
        this.tree = RedBlackTree.RedBlackTreeBuilder.build(elems, Collections.emptyMap(),
                RedBlackTree.RedBlackTreeBuilder.identityTranslator(),
                comparator);
    }


    public SortedSet(RedBlackTree<T, Void> tree) {
        this.tree = tree;
    }

    public Iterator<T> ascendingIterator() {
        return new SetIterator<>(tree.ascendingIterator());
    }

    public T first() {
        return tree.firstKey();
    }

    public T last() {
        return tree.lastKey();
    }
    public T get(T element) {
        return tree.lookupKey(element);
    }
    public SortedSet<T> add(T element) {
        // Inserts with a null value, because a Void value carries nothing.
        return new SortedSet<T>(tree.insert(element, null ));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SortedSet)) return false;

        SortedSet<?> sortedSet = (SortedSet<?>) o;

        return tree.equals(sortedSet.tree);
    }

    public SortedSet<T> remove(T element) {
        RedBlackTree<T, Void> updated = tree.remove(element);
        // When removal returns the very same tree instance, the element was absent, so this set is
        // returned instead of a new wrapper.
        if (updated == this.tree) return this;
        else return new SortedSet<>(updated);
    }

    @Override
    public int hashCode() {
        return tree.hashCode();
    }

    @Override
    public Iterator<T> iterator() {
        return new SetIterator<>(tree.iterator());
    }

    public static class SetIterator<T> implements Iterator<T> {
        public final Iterator<Map.Entry<T, Void>> delegate;

        public SetIterator(Iterator<Map.Entry<T, Void>> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public T next() {
            // Drops the Void value of each entry and yields only the key.
            return delegate.next().getKey();
        }

        @Override
        public void remove() {
            delegate.remove();
        }
    }
}
