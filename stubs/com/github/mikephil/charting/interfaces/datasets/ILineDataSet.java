// Stand-in for MPAndroidChart's ILineDataSet (not served): a line data set as the chart and
// LineData see it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    Entry getEntryForIndex(int index);

    int getEntryCount();

    /** The colour of the line from the entry at index to the next one. */
    int getColor(int index);

    float getLineWidth();

    int getHighLightColor();
}
