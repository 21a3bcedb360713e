/*
 * Wraps an encoder, the data to encode and its options as a disk cache writer, so the cache can
 * supply a target file and learn from the returned boolean whether encoding into it worked.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;

public class FileDataFilter<DataType> implements com.bumptech.glide.load.engine.cache.DiskCache.Writer {
    public final Encoder<DataType> decoder;
    public final DataType data;
    public final Options options;

    public FileDataFilter(Encoder<DataType> decoder, DataType data, Options options) {
        this.decoder = decoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean write(@NonNull File file) {
        return decoder.encode(data, file, options);
    }
}
