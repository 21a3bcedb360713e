// Stand-in for MPAndroidChart's LineDataSet (not served): keeps the entries of one line and its
// style settings (colours, fill, values, widths, dashes, circles, highlight line).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private int highLightColor = 0xFFBBAA73;
    private float[] highlightDash;
    private boolean drawFilled;
    private float lineWidth = 2.5f;
    private float[] lineDash;
    private int circleHoleColor = 0xFFFFFFFF;
    private float circleRadius = 8f;
    private boolean drawCircleHole = true;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public List<Entry> getValues() {
        return values;
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    /**
     * Kept as given; MPAndroidChart limits the width to at most 10 and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /**
     * Only the three numbers are kept; MPAndroidChart builds a DashPathEffect from them.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        lineDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    /**
     * MPAndroidChart converts the radius from dp and ignores values below 1; this stub keeps it
     * unchanged.
     */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }
}
