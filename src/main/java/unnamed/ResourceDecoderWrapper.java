/*
 * Adapts a decoder that yields Bitmaps into a Glide ResourceDecoder that yields BitmapDrawables.
 * handles answers entirely from the wrapped decoder. decode runs that decoder with the same
 * source, size and options, then wraps its result with the stored Resources in a
 * LazyBitmapDrawableResource, whose drawable is created only when requested.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;

public class ResourceDecoderWrapper<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final Resources resources;
    public final ResourceDecoder<DataType, Bitmap> decoder;

    public ResourceDecoderWrapper(@NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> decoder) {
        // Preconditions.checkNotNull throws on a null argument, so a missing Resources or decoder
        // fails at construction rather than at the first decode.
        this.resources = Preconditions.checkNotNull(resources);
        this.decoder = Preconditions.checkNotNull(decoder);
    }

    @Override
    public boolean handles(@NonNull DataType source, @NonNull Options options) throws IOException {
        return this.decoder.handles(source, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(@NonNull DataType source, int width, int height, @NonNull Options options) throws IOException {
        Resource<Bitmap> bitmapResource = this.decoder.decode(source, width, height, options);
        // The inner decoder's result, null or not, is passed on to LazyBitmapDrawableResource.obtain
        // unchecked.
        return LazyBitmapDrawableResource.obtain(this.resources, bitmapResource);
    }
}
