/*
 * Keeps an ordered list of Glide transcoders keyed by source and target class, and finds one for a
 * requested conversion. Every method synchronizes on the registry, so registration and lookup
 * share one consistent list. A lookup first checks whether the source class already is the target
 * type. Otherwise it scans entries in registration order.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    public final List<Entry2<?, ?>> entries = new ArrayList<>();

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(
            @NonNull Class<Z> dataClass,
            @NonNull Class<R> transcodeClass) {
        // Example: data Bitmap with target Object needs no conversion, so the pass-through unit
        // transcoder is returned.
        if (transcodeClass.isAssignableFrom(dataClass)) {
            return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
        }
        // The first match in registration order wins, so earlier registrations take priority over
        // later ones.
        for (Entry2<?, ?> entry : entries) {
            if (entry.handles(dataClass, transcodeClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + dataClass
                + " to " + transcodeClass);
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<Z> dataClass,
            @NonNull Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();

        if (transcodeClass.isAssignableFrom(dataClass)) {
            transcodeClasses.add(transcodeClass);
            return transcodeClasses;
        }
        // Adds the requested target once for each matching entry. When nothing matches it returns
        // an empty list instead of throwing.
        for (Entry2<?, ?> entry : entries) {
            if (entry.handles(dataClass, transcodeClass)) {
                transcodeClasses.add(transcodeClass);
            }
        }
        return transcodeClasses;
    }

    public synchronized <Z, R> void register(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass,
                                             @NonNull ResourceTranscoder<Z, R> transcoder) {
        entries.add(new Entry2<>(dataClass, transcodeClass, transcoder));
    }

    public static final class Entry2<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> transcodeClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry2(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass,
                      @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodeClass = transcodeClass;
            this.transcoder = transcoder;
        }

        public boolean handles(
                @NonNull Class<?> requestedDataClass, @NonNull Class<?> requestedTranscodeClass) {
            // The registered source must be a supertype of the requested one, and the requested
            // target a supertype of the registered one. For example, an entry for Bitmap to
            // BitmapDrawable serves a request for Bitmap to Drawable.
            return dataClass.isAssignableFrom(requestedDataClass)
                    && requestedTranscodeClass.isAssignableFrom(transcodeClass);
        }
    }
}
