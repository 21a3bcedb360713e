/*
 * Declares a comparable instant exposing a long millisecond value and a Joda-Time Chronology.
 */
package unnamed;

public interface ReadableInstant extends Comparable<ReadableInstant> {
    long getMillis();

    org.joda.time.Chronology getChronology();

}
