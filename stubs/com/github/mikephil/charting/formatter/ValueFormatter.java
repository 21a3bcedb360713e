// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is not served by any reachable
// registry): turns an axis value into its label; plain numbers by default.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
