package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

/**
 * A {@link BitmapResource} reference for a Bitmap that uses a {@link BitmapPool} to return the
 * Bitmap to the pool.
 */
public class BitmapResource implements Resource<Bitmap>, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    /**
     * Returns a {@link BitmapResource} wrapping the given Bitmap and BitmapPool when bitmap is
     * not null or null if bitmap is null.
     *
     * @param bitmap     The bitmap to wrap.
     * @param bitmapPool The pool to return the Bitmap to on release.
     */
    @Nullable
    public static BitmapResource wrap(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        // A null bitmap gives a null result rather than an exception. The constructor itself
        // rejects null.
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    /**
     * Constructor for BitmapResource
     *
     * @param bitmap     A Bitmap.
     * @param bitmapPool A non-null {@link BitmapPool}.
     */
    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        this.bitmap = Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
    }

    @Override
    public int getSize() {
        // Computed from the bitmap on every call, not cached.
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public void initialize() {
        // Lets the platform build its drawing caches before the bitmap is first drawn.
        bitmap.prepareToDraw();
    }

    @Override
    @NonNull
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public void recycle() {
        // Hands the bitmap to the pool. get() still returns the same object afterwards, so callers
        // must stop using it once it is recycled.
        bitmapPool.put(bitmap);
    }
}
