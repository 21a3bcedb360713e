package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link ModelLoader} that translates http and https uris into url models and passes them
 * on to a url loader.
 */
public class UriModelLoader implements ModelLoader<Uri, InputStream> {
    /**
     * Matching is exact and case-sensitive. "HTTP" is not matched, and a uri with no scheme gives
     * null, which the set never contains.
     */
    public static final Set<String> httpSchemes =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<UrlModel, InputStream> urlLoader;

    public UriModelLoader(ModelLoader<UrlModel, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return httpSchemes.contains(uri.getScheme());
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
            @NonNull Options options) {
        // The whole uri string becomes the url model. Size and options are forwarded unchanged.
        return urlLoader.buildLoadData(new UrlModel(uri.toString()), width, height, options);
    }

    /**
     * Factory for loading {@link InputStream}s from Uris.
     */
    public static class Factory implements ModelLoaderFactory2<Uri, InputStream> {
        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> b(ModelRegistry registry) {
            // Each call wraps the loader obtained from registry.d for UrlModel to InputStream.
            return new UriModelLoader(registry.d(UrlModel.class, InputStream.class));
        }
    }
}
