/*
 * Applies a bitmap Transformation to an animated GIF drawable. The first frame is run through the
 * bitmap transformation, and the drawable receives that transformation and the transformed frame
 * through setFrameTransformation. The same resource is returned. Cache keys, equality and hash
 * code all come from the wrapped transformation, so wrappers around equal transformations compare
 * equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public class GifDrawableTransformation implements Transformation<GifDrawable> {
  public final Transformation<Bitmap> bitmapTransformation;

  public GifDrawableTransformation(Transformation<Bitmap> transformation) {
    // A null transformation fails here, at construction, rather than later during transform.
    bitmapTransformation = Preconditions.checkNotNull(transformation);
  }

  @NonNull
  @Override
  public Resource<GifDrawable> transform(
      @NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth,
      int outHeight) {
    GifDrawable drawable = resource.get();
    BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
    Bitmap firstFrame = drawable.getFirstFrame();

    // The first frame is wrapped in a pool-backed resource only so it can be passed to the bitmap
    // transformation.
    Resource<Bitmap> bitmapResource = new BitmapResource(firstFrame, bitmapPool);

    Resource<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
    // The temporary wrapper is recycled only when the transformation returned a different
    // resource. When it returned the same one, that bitmap is still needed below.
    if (!bitmapResource.equals(transformed)) {
      bitmapResource.recycle();
    }

    Bitmap transformedFrame = transformed.get();
    // The GIF resource itself is returned unchanged.
    drawable.setFrameTransformation(bitmapTransformation, transformedFrame);

    return resource;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    bitmapTransformation.updateDiskCacheKey(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GifDrawableTransformation) {
      GifDrawableTransformation other = (GifDrawableTransformation) o;
      return bitmapTransformation.equals(other.bitmapTransformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return bitmapTransformation.hashCode();
  }
}
