/*
 * Adds a BubbleData getter to the inherited data-provider contract.
 */
package unnamed;

public interface BubbleDataProvider extends BarLineScatterCandleBubbleDataProvider {

    BubbleData getBubbleData();
}
