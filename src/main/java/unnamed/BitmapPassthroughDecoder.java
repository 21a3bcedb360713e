package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/** Passes Bitmap data through unchanged. */
public final class BitmapPassthroughDecoder implements ResourceDecoder<Bitmap, Bitmap> {

  /**
   * Accepts every Bitmap whatever the options, so this decoder never declines a source.
   */
  @Override
  public boolean handles(@NonNull Bitmap source, @NonNull Options options) {
    return true;
  }

  @Override
  public Resource<Bitmap> decode(
      @NonNull Bitmap source, int width, int height, @NonNull Options options) {
    // Width, height and options are ignored; the given Bitmap is wrapped as is, with no scaling.
    return new BitmapResource(source);
  }

  /**
   * Wrapper class for simple resources.
   */
  public static final class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;

    public BitmapResource(@NonNull Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @Override
    public int getSize() {
      return Util.getBitmapByteSize(bitmap);
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
      return Bitmap.class;
    }

    /** Returns the contained resource, not asynchronous so available immediately. */
    @NonNull
    @Override
    public Bitmap get() {
      return bitmap;
    }

    /**
     * The wrapped Bitmap is never recycled here, even when this resource is released.
     */
    @Override
    public void recycle() {
      // nothing to do here, not managed by this class
    }
  }
}
