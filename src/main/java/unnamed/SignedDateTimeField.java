/*
 * Wraps a base field so reads return its magnitude and writes keep its sign. get reports the
 * absolute value with a minimum of 0. set checks the new value against the range from 0 to the
 * wrapped maximum, and negates it when the current wrapped value is negative. add, the rounding
 * methods and the maximum pass straight through.
 */
package unnamed;

public class SignedDateTimeField extends BaseDateTimeField {
    public static final DateTimeField INSTANCE = new SignedDateTimeField();
    public SignedDateTimeField() {
        super(ChronologyRegistry.getInstance().getBaseField(), DateTimeFieldType.defaultType());
    }

    @Override
    public long add(long instant, int valueToAdd) {
        return getWrappedField().add(instant, valueToAdd);
    }

    @Override
    public int get(long instant) {
        int value = getWrappedField().get(instant);
        if (value < 0) {
            return -value;
        }
        return value;
    }

    @Override
    public int getMaximumValue() {
        return getWrappedField().getMaximumValue();
    }

    @Override
    public int getMinimumValue() {
        return 0;
    }

    @Override
    public DurationField getDurationField() {
        return ChronologyRegistry.getInstance().getBaseDurationField();
    }

    @Override
    public long roundFloor(long instant) {
        return getWrappedField().roundFloor(instant);
    }

    @Override
    public long roundCeiling(long instant) {
        return getWrappedField().roundCeiling(instant);
    }

    @Override
    public long roundHalfFloor(long instant) {
        return getWrappedField().roundHalfFloor(instant);
    }

    @Override
    public long set(long instant, int value) {
        FieldUtils.verifyValueBounds(this, value, 0, getMaximumValue());
        // For example, a wrapped value of -5 set to 3 stores -3, so the sign survives.
        if (getWrappedField().get(instant) < 0) {
            value = -value;
        }
        return super.set(instant, value);
    }
}
