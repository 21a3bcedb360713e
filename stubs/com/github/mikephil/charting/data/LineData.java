// Stand-in for MPAndroidChart's LineData (not served): the data sets a line chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<>();
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public void addDataSet(ILineDataSet dataSet) {
        if (dataSet != null) {
            dataSets.add(dataSet);
        }
    }

    /**
     * The entry a highlight points at: in its data set, the entry at its x with its y, else the
     * first entry at its x; null when there is none.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataSetIndex() < 0 || highlight.getDataSetIndex() >= dataSets.size()) {
            return null;
        }
        ILineDataSet set = dataSets.get(highlight.getDataSetIndex());
        Entry atX = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            if (entry.getX() == highlight.getX()) {
                if (entry.getY() == highlight.getY() || Float.isNaN(highlight.getY())) {
                    return entry;
                }
                if (atX == null) {
                    atX = entry;
                }
            }
        }
        return atX;
    }
}
