package unnamed;

import androidx.annotation.NonNull;

public interface ResourceLoader<T> extends ModelLoaderFactory<Resource<T>> {

    /**
     * Builds a fetcher configured by the given options; declared never to return null.
     */
    @NonNull
    DataFetcher load(@NonNull Options options);
}
