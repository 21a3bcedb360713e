package unnamed;

/**
 * Passes itself as e32's first type argument and adds no members.
 */
public final class da0<TranscodeType> extends e32<da0<TranscodeType>, TranscodeType> {
}
