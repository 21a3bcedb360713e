package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * An interface for writing and reading to and from an on disk cache.
 */
public interface DiskCache {

  /**
   * Callback that is handed a file for a cache entry.
   */
  interface FileValidator {
    /**
     * Handles the given file and returns whether it was accepted.
     */
    boolean accept(@NonNull File file);
  }

  /**
   * Factory for creating new disk cache instances.
   *
   *     The result may be null.
   */
  interface DiskCacheFactory {
    /**
     * Null means no cache was built, and callers must check before use.
     */
    @Nullable
    DiskCache build();
  }

  /**
   * Saves an entry for the given key, using the given validator.
   */
  void saveFile(Key key, DiskCache.FileValidator fileValidator);

  /**
   * Returns the cache file associated with the given key, or null if no file exists.
   */
  @Nullable
  File getCachedFile(Key cacheKey2);
}
