package unnamed;

/**
 * Wraps another {@link DurationField} and forwards to it.
 */
public class FieldWrapper extends BaseField {

    public final DurationField field;

    /**
     * Creates a new FieldWrapper.
     *
     * @param field  the field to wrap, must not be null and must be supported
     * @param parent  passed on to the base field
     * @throws IllegalArgumentException if field is null or unsupported
     */
    public FieldWrapper(DurationField field, FieldType parent) {
        super(parent);
        if (field == null) {
            throw new IllegalArgumentException("The field must not be null");
        }
        if (!field.isSupported()) {
            throw new IllegalArgumentException("The field must be supported");
        }
        this.field = field;
    }

    /**
     * Gets the wrapped field.
     *
     * @return the wrapped field
     */
    public final DurationField getField() {
        return field;
    }

    @Override
    public boolean isFlagSet() {
        return field.isFlagSet();
    }

}
