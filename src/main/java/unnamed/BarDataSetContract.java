/*
 * Describes a bar-chart data set over BarEntry values, with its stacking details, stack labels,
 * highlight color and bar border width.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;

public interface BarDataSetContract extends EntryDataSetContract<BarEntry> {

    boolean isStacked();

    int getStackSize();

    int getBarCount();

    int getStackCount();

    String[] getStackLabels();

    int getHighlightColor();

    float getBarBorderWidth();
}
