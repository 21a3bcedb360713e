/*
 * Callback pair for highlighting a chart entry and clearing the highlight.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface HighlightListener {
    public void highlightValue(Entry e, ChartHighlight highlight);
    public void clearHighlight();
}
