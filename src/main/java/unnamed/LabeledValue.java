/*
 * Immutable pair of an int value and its string label; the constructor takes the value first.
 */
package unnamed;

public class LabeledValue {

    public final String label;
    public final int value;

    public LabeledValue(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
