/*
 * Immutable holder for two boolean values that are fixed at construction.
 */
package unnamed;

public class PairFlags {
    public final boolean first;
    public final boolean second;

    public PairFlags(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
