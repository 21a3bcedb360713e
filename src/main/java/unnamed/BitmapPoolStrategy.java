/*
 * Declares how a bitmap pool stores, looks up, evicts and sizes bitmaps, and how it describes them
 * for logging.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/** 圖片存放策略 */
public interface BitmapPoolStrategy {
  void put(Bitmap bitmap);
  @Nullable Bitmap get(int width, int height, Bitmap.Config config);
  @Nullable Bitmap removeLast();
  String logBitmap(Bitmap bitmap);
  String logBitmap(int width, int height, Bitmap.Config config);
  int getSize(Bitmap bitmap);
}
