// Stand-in for MPAndroidChart's IMarker (not served): what the chart shows at a highlighted value;
// it is refreshed with the entry and highlight before being shown.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {

    void refreshContent(Entry e, Highlight highlight);
}
