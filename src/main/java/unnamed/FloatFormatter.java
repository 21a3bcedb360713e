/*
 * Formats chart float values with grouping separators and a fixed count of decimal places chosen
 * once at construction.
 */
package unnamed;

import java.text.DecimalFormat;

public class FloatFormatter extends ValueFormatter{

    public int precision;
    public DecimalFormat decimalFormat;



    public FloatFormatter(int precision) {
        this.precision = precision;

        // Builds the fractional part of the pattern: precision 2 gives ".00", so the pattern is
        // "###,###,###,##0.00" and 1234.5 prints as "1,234.50" under comma-grouping symbols;
        // precision 0 or below adds nothing and values print as whole numbers.
        StringBuffer dec = new StringBuffer();
        for (int i = 0; i < precision; i++) {
            if (i == 0) {
                dec.append(".");
            }
            dec.append("0");
        }

        decimalFormat = new DecimalFormat("###,###,###,##0" + dec.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value);
    }


    public int getPrecision() {
        return precision;
    }
}
