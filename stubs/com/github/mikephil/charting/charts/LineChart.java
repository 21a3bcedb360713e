// Stand-in for MPAndroidChart's LineChart (MPAndroidChart is not served by any reachable
// registry): a plain view that keeps its data, axes, legend, description, marker and settings,
// and its highlighted value. Highlighting (by call or by a tap, which picks the entry of the first
// data set nearest to the tapped x) tells the value-selected listener; the marker is refreshed
// for the highlight when the view draws. It draws plainly: each data set as a line in its colours,
// the enabled axes' labels (the x axis' at most its label count, spread over its range and kept
// inside the view), and the highlighted value (a line across the plot in the set's highlight
// colour and a dot on the value).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    private Entry highlightedEntry;
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private float extraBottomOffset;
    private float downX;
    private float downY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These four flags and the two below are stored but never read: this chart draws no grid
     * background or borders and cannot drag, scale or double-tap to zoom, all of which
     * MPAndroidChart's chart does when they are enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /**
     * The description is kept but never drawn here, while MPAndroidChart draws an enabled
     * description on the chart.
     */
    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis is kept but never drawn or used for scaling here; MPAndroidChart draws an
     * enabled right axis.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The legend is kept but never drawn here, unlike MPAndroidChart, which draws an enabled
     * legend.
     */
    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        highlightedEntry = null;
        invalidate();
    }

    public LineData getLineData() {
        return data;
    }

    /**
     * Highlights the value h points at, or clears the highlight when h is null or points at no
     * entry; with callListener the listener is told either way.
     */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry entry = (h != null && data != null) ? data.getEntryForHighlight(h) : null;
        if (entry == null) {
            highlighted = null;
            highlightedEntry = null;
        } else {
            highlighted = h;
            highlightedEntry = entry;
            h.setDraw(xToPixel(h.getX()), 0f);
        }
        if (callListener && selectionListener != null) {
            if (highlighted == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, h);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null) {
            drawChart(canvas);
        }
        // Only refreshContent is called; the marker itself is never drawn on the canvas, whereas
        // MPAndroidChart draws the marker at the highlight after refreshing it.
        if (marker != null && highlighted != null && highlightedEntry != null) {
            highlighted.setDraw(xToPixel(highlighted.getX()), 0f);
            marker.refreshContent(highlightedEntry, highlighted);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    onTap(event.getX());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A tap on the highlighted x clears the highlight; elsewhere it highlights the nearest entry. */
    private void onTap(float pixelX) {
        if (data.getDataSets().isEmpty()) {
            return;
        }
        // Only the first data set is searched, and only by x distance; MPAndroidChart's
        // highlighter picks the closest value across all data sets.
        ILineDataSet set = data.getDataSets().get(0);
        float value = pixelToX(pixelX);
        Entry nearest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            if (nearest == null || Math.abs(entry.getX() - value) < Math.abs(nearest.getX() - value)) {
                nearest = entry;
            }
        }
        if (nearest == null) {
            return;
        }
        if (highlighted != null && highlighted.getX() == nearest.getX()) {
            highlightValue(null, true);
        } else {
            highlightValue(new Highlight(nearest.getX(), nearest.getY(), 0), true);
        }
    }

    private void drawChart(Canvas canvas) {
        float top = plotTop();
        float bottom = plotBottom();
        if (axisLeft.isEnabled()) {
            Paint label = labelPaint(axisLeft);
            float[] range = range(axisLeft, false);
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float value = range[0] + (range[1] - range[0]) * i / Math.max(1, axisLeft.getLabelCount() - 1);
                canvas.drawText(axisLeft.getFormattedLabel(value), 0, yToPixel(value) + label.getTextSize() / 3, label);
            }
        }
        if (xAxis.isEnabled()) {
            Paint label = labelPaint(xAxis);
            label.setTextAlign(Paint.Align.CENTER);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? bottom + dp(xAxis.getYOffset()) + label.getTextSize() : top - dp(xAxis.getYOffset());
            float[] range = range(xAxis, true);
            // At most the label count, whole granularity steps apart, each label kept inside the view.
            float step = Math.max(xAxis.getGranularity(), 0.01f);
            step *= Math.max(1f, (float) Math.ceil((range[1] - range[0]) / xAxis.getLabelCount() / step));
            float x = (float) Math.ceil(range[0]);
            for (int i = 0; i < xAxis.getLabelCount() && x <= range[1]; i++, x += step) {
                String text = xAxis.getFormattedLabel(x);
                float half = label.measureText(text) / 2;
                canvas.drawText(text, Math.max(half, Math.min(xToPixel(x), getWidth() - half)), y, label);
            }
        }
        canvas.save();
        canvas.clipRect(plotLeft(), top, getWidth(), bottom);
        paint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            paint.setStrokeWidth(dp(set.getLineWidth()));
            for (int i = 0; i + 1 < set.getEntryCount(); i++) {
                Entry from = set.getEntryForIndex(i);
                Entry to = set.getEntryForIndex(i + 1);
                paint.setColor(set.getColor(i));
                canvas.drawLine(xToPixel(from.getX()), yToPixel(from.getY()), xToPixel(to.getX()), yToPixel(to.getY()), paint);
            }
        }
        if (highlighted != null) {
            ILineDataSet set = data.getDataSets().get(highlighted.getDataSetIndex());
            float x = xToPixel(highlightedEntry.getX());
            paint.setStrokeWidth(dp(1));
            paint.setColor(set.getHighLightColor());
            canvas.drawLine(x, top, x, bottom, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i) == highlightedEntry) {
                    paint.setColor(set.getColor(i));
                }
            }
            canvas.drawCircle(x, yToPixel(highlightedEntry.getY()), dp(4), paint);
        }
        canvas.restore();
    }

    /** Sizes and offsets are given in dp, as MPAndroidChart takes them. */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private Paint labelPaint(AxisBase axis) {
        Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
        label.setColor(axis.getTextColor());
        label.setTextSize(dp(axis.getTextSize()));
        return label;
    }

    /** The plot starts right of the left axis' labels. */
    private float plotLeft() {
        if (!axisLeft.isEnabled()) {
            return 0f;
        }
        Paint label = labelPaint(axisLeft);
        float[] range = range(axisLeft, false);
        return Math.max(label.measureText(axisLeft.getFormattedLabel(range[0])),
                label.measureText(axisLeft.getFormattedLabel(range[1]))) + dp(axisLeft.getXOffset());
    }

    /** The x axis' labels take a line above or below the plot. */
    private float xLabelSpace() {
        return xAxis.isEnabled() ? labelPaint(xAxis).getTextSize() * 1.3f + dp(xAxis.getYOffset()) : 0f;
    }

    private float plotTop() {
        return xAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabelSpace() : dp(axisLeft.getTextSize()) / 2;
    }

    private float plotBottom() {
        return getHeight() - dp(extraBottomOffset)
                - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabelSpace() : 0f);
    }

    private float yToPixel(float y) {
        float[] range = range(axisLeft, false);
        if (!(range[1] > range[0])) {
            return plotBottom();
        }
        return plotBottom() - (y - range[0]) / (range[1] - range[0]) * (plotBottom() - plotTop());
    }

    private float[] xRange() {
        return range(xAxis, true);
    }

    /** The axis' range, or where it is unset the data's range of x (or y) values. */
    private float[] range(AxisBase axis, boolean x) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        if ((Float.isNaN(min) || Float.isNaN(max)) && data != null) {
            float dataMin = Float.MAX_VALUE;
            float dataMax = -Float.MAX_VALUE;
            for (ILineDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.getEntryForIndex(i);
                    dataMin = Math.min(dataMin, x ? entry.getX() : entry.getY());
                    dataMax = Math.max(dataMax, x ? entry.getX() : entry.getY());
                }
            }
            if (Float.isNaN(min)) {
                min = dataMin;
            }
            if (Float.isNaN(max)) {
                max = dataMax;
            }
        }
        return new float[]{min, max};
    }

    private float xToPixel(float x) {
        float[] range = xRange();
        if (!(range[1] > range[0])) {
            return 0f;
        }
        return plotLeft() + (x - range[0]) / (range[1] - range[0]) * (getWidth() - plotLeft());
    }

    private float pixelToX(float pixel) {
        float[] range = xRange();
        if (!(range[1] > range[0]) || getWidth() <= plotLeft()) {
            return range[0];
        }
        return range[0] + (pixel - plotLeft()) / (getWidth() - plotLeft()) * (range[1] - range[0]);
    }
}
