package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceLoader<T> extends Encoder<Resource<T>> {

    /**
     * Gives the encode strategy for the given options; declared never to return null.
     */
    @NonNull
    EncodeStrategy load(@NonNull Options options);
}
