package unnamed;

public class DividedDateTimeField extends BaseDateTimeField {

    public final int iDivisor, iMin, iMax;
    public final DurationField iDurationField;
    public final DurationField iRangeField;

    /**
     * Construct a DividedDateTimeField by wrapping and dividing another,
     * using its range duration field.
     *
     * @param field           the field being wrapped
     * @param type            the field type this field will wrap
     * @param divisor         the divisor
     */
    public DividedDateTimeField(final DateTimeField field, final DateTimeFieldType type, int divisor) {
        this(field, field.getRangeDurationField(), type, divisor);
    }

    /**
     * Construct a DividedDateTimeField by wrapping and dividing another.
     *
     * @param field           the field being wrapped
     * @param rangeField      the range duration field
     * @param type            the field type this field will wrap
     * @param divisor         the divisor
     */
    public DividedDateTimeField(final DateTimeField field, final DurationField rangeField,
                         final DateTimeFieldType type, int divisor) {
        super(field, type);

        // A divisor of 1 would leave values unchanged, and a divisor of 0 or less cannot divide.
        if (divisor < 2) {
            throw new IllegalArgumentException("The divisor must be at least 2");
        }

        DurationField unitField = field.getDurationField();

        // A wrapped field without a unit duration gives this field none either.
        if (unitField == null) {
            iDurationField = null;
        } else {
            iDurationField = new ScaledDurationField
                    (unitField, type.getDurationType(), divisor);
        }

        iRangeField = rangeField;
        iDivisor = divisor;

        int i = field.getMinimumValue();
        // Floor division, because Java truncates toward zero. With divisor 10, -1 gives -1 and -11
        // gives -2.
        int min = i >= 0 ? i / divisor : ((i + 1) / divisor - 1);

        i = field.getMaximumValue();
        int max = i >= 0 ? i / divisor : ((i + 1) / divisor - 1);

        iMin = min;
        iMax = max;
    }

    @Override
    public int get(long instant) {
        // Same floor division as the constructor. With divisor 100, 1987 gives 19 and -1 gives -1.
        int rem = getWrappedField().get(instant);
        if (rem >= 0) {
            return rem / iDivisor;
        } else {
            return ((rem + 1) / iDivisor) - 1;
        }
    }

    @Override
    public long add(long instant, int months) {
        // One unit here is divisor units of the wrapped field, so adding 2 with divisor 100 adds
        // 200.
        return getWrappedField().add(instant, months * iDivisor);
    }



    @Override
    public DurationField getDurationField() {
        return iDurationField;
    }

    @Override
    public int getMinimumValue() {
        return iMin;
    }

    @Override
    public int getMaximumValue() {
        return iMax;
    }

    @Override
    public DurationField getRangeDurationField() {
        // Falls back to the superclass when no range field was given.
        if (iRangeField != null) {
            return iRangeField;
        }
        return super.getRangeDurationField();
    }

    @Override
    public long roundFloor(long instant) {
        DateTimeField field = getWrappedField();
        // Zeroes the remainder, then floors the wrapped field. 1987 with divisor 100 becomes 1900.
        return field.roundFloor(field.set(instant, get(instant) * iDivisor));
    }

    @Override
    public long roundCeiling(long instant) {
        return set(instant, get(getWrappedField().roundCeiling(instant)));
    }

    @Override
    public long set(long instant, int value) {
        // Keeps the wrapped value's remainder and replaces the quotient. Setting 20 on 1987 with
        // divisor 100 gives 2087.
        FieldUtils.verifyValueBounds(this, value, iMin, iMax);

        int remainder = wrapRemainder(getWrappedField().get(instant));
        return getWrappedField().set(instant, value * iDivisor + remainder);
    }

    /**
     * @param remainder the value.
     * @return the remainder MOD divisor normalized.
     */
    public final int wrapRemainder(int remainder) {
        // The remainder is non-negative for negative input too. With divisor 10, -1 gives 9 and
        // -12 gives 8.
        if (remainder >= 0) {
            return remainder % iDivisor;
        } else {
            return (iDivisor - 1) + ((remainder + 1) % iDivisor);
        }
    }
}
