package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.File;

/**
 * Encodes a {@link BitmapDrawable} by wrapping its {@link Bitmap} and delegating to a bitmap
 * encoder.
 */
public class BitmapDrawableEncoder implements ResourceLoader<BitmapDrawable> {
  public final BitmapPool bitmapPool;
  public final ResourceLoader<Bitmap> bitmapEncoder;

  public BitmapDrawableEncoder(BitmapPool bitmapPool, ResourceLoader<Bitmap> encoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = encoder;
  }

  @NonNull
  @Override
  public EncodeStrategy load(@NonNull Options options) {
    // The encode strategy is delegated unchanged to the bitmap encoder.
    return bitmapEncoder.load(options);
  }

  @Override
  public boolean encode(@NonNull Resource<BitmapDrawable> data, @NonNull File file, @NonNull Options options) {
    BitmapDrawable drawable = data.get();
    // The bitmap is wrapped in a pooled resource so the bitmap encoder can write it; its result is
    // returned as is.
    return bitmapEncoder.encode(new BitmapResource(drawable.getBitmap(), bitmapPool), file, options);
  }
}
