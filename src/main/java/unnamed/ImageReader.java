/*
 * Gives image decoding one interface over two sources: StreamReader wraps an InputStream in a
 * rewinder backed by pooled buffers, and ParcelFileReader wraps a file descriptor. Each read call
 * goes back to the start of its source before reading. That includes sniffing the type, reading
 * the orientation and decoding the full bitmap. Callers can therefore query type and orientation
 * and then decode from the same source in any order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Abstraction for reading an image from an {@link InputStream} or a {@link ParcelFileDescriptor}.
 */
public interface ImageReader {
  /**
   * May return null, as BitmapFactory does when the data cannot be decoded.
   */
  @Nullable
  Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

  ImageHeaderParser.ImageType getImageType() throws IOException;

  int getOrientation() throws IOException;

  /**
   * Lets an implementation stop enlarging the buffers it keeps for rewinding; the descriptor
   * reader keeps none.
   */
  void stopGrowingBuffers();

  final class StreamReader implements ImageReader {
    public final ArrayPool byteArrayPool;
    public final InputStreamRewinder bufferedStream;
    public final List<ImageHeaderParser> parsers;

    public StreamReader(InputStream is, List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
      // checkNotNull throws right away on a null pool or parser list, instead of failing later
      // inside a read.
      this.byteArrayPool = Preconditions.checkNotNull(byteArrayPool);
      this.parsers = Preconditions.checkNotNull(parsers);
      // Every rewindAndGet below hands back this wrapped stream positioned at its start again; its
      // buffers come from the shared pool.
      this.bufferedStream = new InputStreamRewinder(is, byteArrayPool);
    }

    @Nullable
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
      return BitmapFactory.decodeStream(bufferedStream.rewindAndGet(), null, options);
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      return com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, bufferedStream.rewindAndGet(), byteArrayPool);
    }

    @Override
    public int getOrientation() throws IOException {
      return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(parsers, bufferedStream.rewindAndGet(), byteArrayPool);
    }

    @Override
    public void stopGrowingBuffers() {
      // Delegates to the rewinder to freeze its mark limits, so the buffer it holds for rewinding
      // stops growing.
      bufferedStream.fixMarkLimits();
    }
  }

  /**
   * Marked for API 21 and up; on older releases only StreamReader can be used.
   */
  @RequiresApi(21)
  final class ParcelFileReader implements ImageReader {
    public final ArrayPool byteArrayPool;
    public final ParcelFileDescriptorRewinder rewinder;
    public final List<ImageHeaderParser> parsers;

    public ParcelFileReader(ParcelFileDescriptor parcelFileDescriptor,
        List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
      this.byteArrayPool = Preconditions.checkNotNull(byteArrayPool);
      this.parsers = Preconditions.checkNotNull(parsers);
      this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    @Nullable
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
      // Rewinds the descriptor first, so decoding starts at the beginning even after header reads
      // have moved its position.
      return BitmapFactory.decodeFileDescriptor(rewinder.rewindAndGet().getFileDescriptor(), null, options);
    }

    @Override
    public int getOrientation() throws IOException {
      // Passes the rewinder itself rather than a rewound stream, leaving the rewinding to the
      // parser utilities.
      return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(parsers, rewinder, byteArrayPool);
    }

    /**
     * No growing buffer exists here, since reads go through the file descriptor instead of a
     * buffered stream.
     */
    @Override
    public void stopGrowingBuffers() {
      // Do nothing.
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
      return com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, rewinder, byteArrayPool);
    }
  }
}
