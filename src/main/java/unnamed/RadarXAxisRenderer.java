/*
 * Draws the x-axis labels around a radar chart. For each index it formats a label, turns the index
 * into an angle from the slice angle plus the chart rotation, and projects a point just outside
 * the web from the chart center. The label is then drawn centered on that point. `ChartPoint`
 * objects come from a pool and are returned after the loop.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.RadarChart;

/**
 * Class for rendering the x-labels of the RadarChart.
 */
public class RadarXAxisRenderer extends AxisLabelRenderer
{

    /** the RadarChart this renderer renders */
    public RadarChart chart;

    public RadarXAxisRenderer(BaseFragment3 XAxis, ElevationConfig transformer, RadarChart chart)
    {
        super(XAxis, transformer, null);
        this.chart = chart;
    }

    @Override
    public void drawLabels(Canvas c)
    {

        if (axis.isEnabled() && axis.isDrawLabelsEnabled()) {

            final float labelRotationAngleDegrees = axis.getElevation();
            // Anchor (0.5, 0.25): the label is centered horizontally and positioned a quarter of
            // the way down its height.
            final ChartPoint drawLabelAnchor = ChartPoint.obtain(0.5f, 0.25f);

            labelPaint.setTypeface(axis.getTypeface());
            labelPaint.setTextSize(axis.getTextSize());
            labelPaint.setColor(axis.getTextColor());

            float sliceangle = chart.getSliceAngle();

            // calculate the factor that is needed for transforming the value to
            // pixels
            float factor = chart.getFactor();

            ChartPoint center = chart.getCenterOffsets();
            ChartPoint pOut = ChartPoint.obtain(0, 0);
            for (int i = 0; i < chart.getData().l().H0(); i++) {

                AxisLabelFormatter formatter = axis.getValueFormatter();

                String label = formatter.getFormattedValue(i, axis);

                // Example: a slice angle of 72 and rotation of 270 put index 2 at (144 + 270) %
                // 360 = 54 degrees.
                float angle = (sliceangle * i + chart.getRotationAngle()) % 360f;

                // The radius is the full Y range in pixels plus half of `axis.minLines`, which
                // keeps labels outside the outermost ring.
                ChartUtils.getPosition(
                        center, (chart.getYRange() *
                                factor + axis.minLines / 2f), angle,
                        pOut);

                // Shifted up by half of `axis.spanCount` before drawing.
                drawLabel(c, label, pOut.x, pOut.y - axis.spanCount / 2.f, drawLabelAnchor, labelRotationAngleDegrees);
            }

            // All three pooled points go back to the pool, including the one returned by
            // `getCenterOffsets`.
            ChartPoint.recycle(center);
            ChartPoint.recycle(pOut);
            ChartPoint.recycle(drawLabelAnchor);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }
}
