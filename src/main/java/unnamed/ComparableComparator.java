/*
 * Comparator that orders values by their own compareTo, shared as one raw singleton.
 */
package unnamed;

import java.util.Comparator;

public class ComparableComparator<A extends Comparable<A>> implements Comparator<A> {
    public static ComparableComparator INSTANCE = new ComparableComparator();

    /**
     * The class argument only fixes the type parameter; the same instance is always returned.
     */
    public static <T extends Comparable<T>> ComparableComparator<T> getInstance(Class<T> ignored) {
        return INSTANCE;
    }

    public int compare(A o1, A o2) {
        return o1.compareTo(o2);
    }
}
