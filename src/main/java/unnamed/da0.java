/*
 * An empty Glide TransitionOptions subclass whose self type makes chained calls return da0.
 */
package unnamed;

public final class da0<TranscodeType> extends com.bumptech.glide.TransitionOptions<da0<TranscodeType>, TranscodeType> {
}
