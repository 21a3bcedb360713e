package unnamed;

/**
 * Exposes the wrapped field's values shifted by a fixed non-zero offset, within optional narrower
 * bounds.
 */
public class OffsetDateTimeField extends BaseDateTimeField {

    /**
     * The offset
     */
    public final int offset;

    /**
     * The min allowed, offset included
     */
    public final int minimum;

    /**
     * The max allowed, offset included
     */
    public final int maximum;

    /**
     * Constructor that uses the given field and its type
     * but adds the offset to its values.
     *
     * @param field  the underlying field
     * @param offset the offset, must not be zero
     */
    public OffsetDateTimeField(DateTimeField field, int offset) {
        this(field, (field == null ? null : field.getType()), offset, Integer.MIN_VALUE,
                Integer.MAX_VALUE);
    }

    /**
     * Constructor that uses the given field and type but adds the offset to
     * its values.
     *
     * @param field  the underlying field
     * @param type   the field type to use instead of the one defined by the field
     * @param offset the offset, must not be zero
     */
    public OffsetDateTimeField(DateTimeField field, DateTimeFieldType type, int offset) {
        this(field, type, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Constructor that uses the given field and type but adds the offset to
     * its values, and additionally, a new minimum and maximum bound.
     *
     * @param field    the underlying field
     * @param type     the field type to use instead of the one defined by the field
     * @param offset   the offset, must not be zero
     * @param minValue the new minimum allowed field value (including offset)
     * @param maxValue the new maximum allowed field value (including offset)
     */
    public OffsetDateTimeField(DateTimeField field, DateTimeFieldType type,
                               int offset, int minValue, int maxValue) {
        super(field, type);

        if (offset == 0) {
            throw new IllegalArgumentException("The offset cannot be zero");
        }

        this.offset = offset;

        // The given bounds can narrow the shifted range but never widen it. Example: a wrapped
        // range of 0..23 with offset 1 gives 1..24, and a minValue of 5 then gives 5..24.
        if (minValue < field.getMinimumValue() + offset) {
            minimum = field.getMinimumValue() + offset;
        } else {
            minimum = minValue;
        }
        if (maxValue > field.getMaximumValue() + offset) {
            maximum = field.getMaximumValue() + offset;
        } else {
            maximum = maxValue;
        }
    }

    @Override
    public long add(long instant, int value) {
        // Adding an amount does not involve the offset. The shifted value of the result is then
        // checked against the narrowed bounds, and an out-of-range result is rejected.
        long result = super.add(instant, value);
        // verify for the bounded
        FieldUtils.verifyValueBounds(this, get(result), minimum, maximum);
        return result;
    }

    @Override
    public int get(long instant) {
        // Every read adds the offset, so the result matches minimum and maximum.
        return super.get(instant) + offset;
    }

    @Override
    public DurationField h() {
        return C().h();
    }

    @Override
    public int getMaximumValue() {
        return maximum;
    }

    @Override
    public int getMinimumValue() {
        return minimum;
    }

    @Override
    public boolean isLeap(long instant) {
        return C().isLeap(instant);
    }

    @Override
    public long r(long instant) {
        return C().r(instant);
    }

    @Override
    public long s(long instant) {
        return C().s(instant);
    }

    @Override
    public long t(long instant) {
        return C().t(instant);
    }

    @Override
    public long u(long instant) {
        return C().u(instant);
    }

    @Override
    public long v(long instant) {
        return C().v(instant);
    }

    @Override
    public long w(long instant) {
        return C().w(instant);
    }

    /**
     * Set the specified amount of this field to the specified time instant,
     * after checking it against the bounds of this field.
     *
     * @param instant the time instant in millis to update.
     * @param value   value to set the field to.
     * @return the updated time instant.
     */
    @Override
    public long set(long instant, int value) {
        FieldUtils.verifyValueBounds(this, value, minimum, maximum);
        // The value is checked in shifted terms, then the offset is removed before delegating.
        // With offset 1, setting 24 stores 23.
        return super.set(instant, value - offset);
    }

}
