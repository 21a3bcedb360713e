package unnamed;

/**
 * Fixes the encoder context type to ValueEncoderContext and adds no methods of its own.
 */
public interface TypedRequest<T> extends Encoder<T, ValueEncoderContext> {}
