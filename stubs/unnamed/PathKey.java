// Stand-in for firebase-database's path (firebase-database is not served by any reachable
// registry): an immutable list of keys from the root of the database, e.g. "show/42/messages".
// Part of the in-memory database in this folder.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PathKey {

    private final List<SegmentKey> segments;

    /** Parses a path string; empty segments ("a//b", leading or trailing '/') are dropped. */
    public PathKey(String pathString) {
        List<SegmentKey> list = new ArrayList<>();
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                list.add(SegmentKey.of(part));
            }
        }
        this.segments = Collections.unmodifiableList(list);
    }

    private PathKey(List<SegmentKey> segments) {
        this.segments = Collections.unmodifiableList(segments);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public int size() {
        return segments.size();
    }

    public SegmentKey get(int index) {
        return segments.get(index);
    }

    /** The last key, or null for the root. */
    public SegmentKey getLast() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    /** The path one level up, or null for the root. */
    public PathKey getParent() {
        if (segments.isEmpty()) {
            return null;
        }
        return new PathKey(new ArrayList<>(segments.subList(0, segments.size() - 1)));
    }

    public PathKey append(PathKey other) {
        List<SegmentKey> list = new ArrayList<>(segments);
        list.addAll(other.segments);
        return new PathKey(list);
    }

    public PathKey appendKey(SegmentKey key) {
        List<SegmentKey> list = new ArrayList<>(segments);
        list.add(key);
        return new PathKey(list);
    }

    /** True when this path is other or lies above it. */
    public boolean contains(PathKey other) {
        return segments.size() <= other.segments.size()
                && segments.equals(other.segments.subList(0, segments.size()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PathKey && segments.equals(((PathKey) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        if (segments.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (SegmentKey segment : segments) {
            builder.append('/').append(segment.asString());
        }
        return builder.toString();
    }
}
