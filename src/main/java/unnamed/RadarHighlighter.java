/*
 * Works out which radar entry a touch selects. For one x index it builds a highlight for each data
 * set that holds the screen point of that entry's vertex. It then keeps the highlight whose y
 * value is nearest to the touch's distance from the centre, measured in value units.
 */
package unnamed;

import com.github.mikephil.charting.charts.RadarChart;

import java.util.List;

/**
 * Defines how highlights are determined on the RadarChart.
 */
public class RadarHighlighter extends ChartHighlighter<RadarChart> {

    public RadarHighlighter(RadarChart chart)
    {
        super(chart);
    }

    @Override
    public Highlight getHighlight(int xIndex, float x, float y) {
        List<Highlight> allHighlights = getEntriesForXIndex(xIndex);
        float distance = Float.MAX_VALUE;
        Highlight closestHighlight = null;
        // Dividing the pixel distance by the chart's factor puts it in the units of the entry y
        // values; a touch 80 px from the centre with a factor of 10 gives 8.
        float distanceToChartCenter = ((RadarChart)chart).distanceToCenter(x, y) / ((RadarChart)chart).getFactor();
        for(int i = 0; i < allHighlights.size(); i++) {
            Highlight ih = allHighlights.get(i);
            float cdistance = Math.abs(ih.getY() - distanceToChartCenter);
            // Strict less-than keeps the earlier data set on a tie; with no data sets the result
            // stays null.
            if(cdistance < distance) {
                closestHighlight = ih;
                distance = cdistance;
            }
        }
        return closestHighlight;
    }

    /**
     * Returns the inherited highlightBuffer, which is cleared and refilled on every call, so a
     * caller that keeps the list past the next call must copy it.
     */
    public List<Highlight> getEntriesForXIndex(int xIndex)
    {
        // collect one highlight per data set at the given x index
        highlightBuffer.clear();

        float phaseX = chart.getAnimator().getPhaseX();
        float phaseY = chart.getAnimator().getPhaseY();

        float sliceangle = ((RadarChart)chart).getSliceAngle();

        float factor = ((RadarChart)chart).getFactor();

        ChartPoint pOut = ChartPoint.getInstance(0f, 0f);
        for (int i = 0; i < chart.getData().getDataSetCount(); i++) {

            IDataSet dataSet = ((RadarData)chart.getData()).getDataSetByIndex(i);

            Entry entry = dataSet.getEntryForIndex(xIndex);

            float y = (entry.getY() - chart.getYChartMin());

            ChartPoint p = ((RadarChart)chart).getCenterOffsets();

            float objectFactor = y * factor * phaseY;

            // Angle is the rotation plus slice angle times index times phaseX; rotation 270, slice
            // angle 72, index 2 and phaseX 1 give 414. Radius is (y minus the chart minimum) times
            // factor times phaseY.
            Utils.getPosition(p,
                    objectFactor,
                    ((RadarChart)chart).getRotationAngle() + (sliceangle * xIndex * phaseX),
                    pOut);

            highlightBuffer.add(new Highlight(
                    xIndex, entry.getY(), pOut.x, pOut.y, i, dataSet.getAxisDependency()));
        }

        return highlightBuffer;
    }
}
