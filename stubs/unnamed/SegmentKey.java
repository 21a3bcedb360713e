// Stand-in for firebase-database's child key (firebase-database is not served by any reachable
// registry): one segment of a PathKey. Part of the in-memory database in this folder.
package unnamed;

public final class SegmentKey implements Comparable<SegmentKey> {

    private final String key;

    private SegmentKey(String key) {
        this.key = key;
    }

    public static SegmentKey of(String key) {
        return new SegmentKey(key);
    }

    public String asString() {
        return key;
    }

    /** Keys order as strings, so pushed keys order by the time they were made. */
    @Override
    public int compareTo(SegmentKey other) {
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SegmentKey && key.equals(((SegmentKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
