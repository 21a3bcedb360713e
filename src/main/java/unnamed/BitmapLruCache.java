/*
 * Keeps bitmaps in memory under string keys, with the limit set by total bytes rather than by
 * entry count. Each put wraps the bitmap and its byte count in a BitmapEntry. The LruCache's
 * sizeOf override charges each entry by that count, so least-recently-used entries are evicted
 * once the sum passes the maximum. The Context constructor takes its budget from Picasso's
 * Utils.calculateMemoryCacheSize.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Utils;

public final class BitmapLruCache implements ImageCache {
  public final LruCache<String, BitmapLruCache.BitmapEntry> cache;

  public BitmapLruCache(@NonNull Context context) {
    this(Utils.calculateMemoryCacheSize(context));
  }

  @Override
  public int getMaxSize() {
    return cache.maxSize();
  }

  @Override
  public void put(@NonNull String key, @NonNull Bitmap bitmap) {
    if (key == null || bitmap == null) {
      throw new NullPointerException("key == null || bitmap == null");
    }

    int byteCount = Utils.getBitmapBytes(bitmap);
    // A bitmap larger than the whole budget is never stored, and any older entry under that key is
    // dropped so get cannot return a stale image. For example, with a max of 1,000,000 bytes, a
    // 1,200,000-byte bitmap only removes the key.
    if (byteCount > getMaxSize()) {
      cache.remove(key);
      return;
    }

    cache.put(key, new BitmapLruCache.BitmapEntry(bitmap, byteCount));
  }

  @Override
  @Nullable
  public Bitmap get(@NonNull String key) {
    BitmapLruCache.BitmapEntry entry = cache.get(key);
    return entry != null ? entry.bitmap : null;
  }

  @Override
  public int size() {
    // Because sizeOf is overridden, this is the sum of the cached byte counts, not the number of
    // entries.
    return cache.size();
  }

  public BitmapLruCache(int maxByteCount) {
    this.cache =
        new LruCache<String, BitmapLruCache.BitmapEntry>(maxByteCount) {
          @Override
          public int sizeOf(String key, BitmapLruCache.BitmapEntry value) {
            // The count is fixed when the entry is created, so an entry's size cannot change while
            // it is cached, which LruCache requires.
            return value.byteCount;
          }
        };
  }

  public static final class BitmapEntry {
    public final Bitmap bitmap;
    public final int byteCount;

    public BitmapEntry(Bitmap bitmap, int byteCount) {
      this.bitmap = bitmap;
      this.byteCount = byteCount;
    }
  }
}
