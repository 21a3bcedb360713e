package unnamed;

import java.util.List;

/**
 * Merges highlights from every data group of a combined chart, and tags each one with the index of
 * the group it came from.
 */
public class CombinedHighlighter extends BaseHighlighter<CombinedDataProvider>{

    /**
     * highlighter for the bar data, null when there is no bar data
     */
    public BarHighlighter barHighlighter;

    /**
     * barDataProvider must be non-null. Its bar data is checked once, here, to decide whether bar
     * groups get the screen-position lookup.
     */
    public CombinedHighlighter(CombinedDataProvider chart, BarDataProvider barDataProvider) {
        super(chart);

        // if there is BarData, create a BarHighlighter
        barHighlighter = barDataProvider.getBarData() == null ? 
                null : new BarHighlighter(barDataProvider);
    }

    @Override
    public List<Highlight> getHighlightsAt(float xVal, float x, float y) {

        // The same list is reused, so the next call clears the result of this one.
        highlights.clear();

        List<ScalableBase> datasets = chart.getCombinedData().getAllData();

        for (int i = 0; i < datasets.size(); i++) {

            ChartDataGroup dataSet = datasets.get(i);

            // bar data is handled by the bar highlighter
            if (barHighlighter != null && dataSet instanceof ScalableItem) {

                // set the highlight index (which DataSet within the
                // CombinedData?)
                Highlight h = barHighlighter.getHighlight(x, y);

                if (h != null) {
                    // The data index is the position i in getAllData().
                    h.setDataIndex(i);
                    highlights.add(h);
                }
            } else {

                int count = dataSet.getDataSetCount();

                for (int j = 0; j < count; j++) {

                    HighlightableDataSet entries = datasets.get(i).getDataSetByIndex(j);

                    // don't include DataSets that cannot be highlighted
                    if (!entries.isHighlightEnabled())
                        continue;

                    // Non-bar sets are matched on xVal with CLOSEST rounding. j is the set's index
                    // within its group.
                    List<Highlight> highs = buildHighlights(entries, j,
                            xVal, EntryDataSet.Rounding.CLOSEST);

                    for (Highlight high : highs) {
                        high.setDataIndex(i);
                        highlights.add(high);
                    }
                }
            }
        }

        return highlights;
    }
}
