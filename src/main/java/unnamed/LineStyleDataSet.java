package unnamed;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/**
 * Line style dataset.
 */
public interface LineStyleDataSet<T extends Entry> extends ChartDataSet<T> {
    /**
     * Is the render cubic lines enabled?
     */
    boolean isDrawCubicEnabled();

    /**
     * Is the render stepped lines enabled?
     */
    boolean isDrawSteppedEnabled();

    /**
     * The effect that is used for a dashed line.
     */
    DashPathEffect getDashPathEffect();

    /**
     * The width of the drawn line.
     */
    float getLineWidth();
}
