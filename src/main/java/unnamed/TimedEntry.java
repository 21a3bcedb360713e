/*
 * Immutable record that ties a key, a value, flags, a width and a height to an expiry timestamp,
 * which isExpired compares against a time the caller supplies.
 */
package unnamed;

public class TimedEntry implements Timed {

    public final EntryKey key;
    public final EntryValue value;
    public final PairFlags metadata;
    public final long expiresAt;
    public final int width, height;

    public TimedEntry(long expiresAt, EntryKey key, EntryValue value,
            PairFlags metadata, int width, int height) {

        this.expiresAt = expiresAt;
        this.key = key;
        this.value = value;
        this.metadata = metadata;
        this.width = width;
        this.height = height;
    }

    @Override
    public PairFlags getMetadata() {
        return metadata;
    }

    @Override
    public EntryValue getValue() {
        return value;
    }

    public EntryKey getKey() {
        return key;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    /**
     * The comparison is strict. With expiresAt 1000, a timestamp of 1000 is not expired and 1001
     * is. Units are whatever the caller used for expiresAt.
     */
    public boolean isExpired(long currentTimestamp) {
        return expiresAt < currentTimestamp;
    }

}
