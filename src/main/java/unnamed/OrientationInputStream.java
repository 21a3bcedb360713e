/*
 * Wraps an input stream so that its first two bytes pass through, then a fixed 29-byte header and
 * one orientation byte are served, and then the rest of the wrapped stream follows. bytesRead is
 * the position in this combined output, and both read methods choose their source from it, so
 * reads must go in order.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Inserts an EXIF segment carrying the given orientation right after the first two bytes of the
 * wrapped stream.
 */
public final class OrientationInputStream extends FilterInputStream {

  /**
   * These 29 bytes are served at output positions 2 to 30.
   */
  public static final byte[] exifHeader = {
      (byte) 0xFF, (byte) 0xFFE1, 0, 28, 0x45, 0x78, 0x69, 0x66, 0, 0,
      0x4D, 0x4D, 0, 0, 0, 0, 0, 0x8, 0, 0x1, 0x1, 0x12, 0, 0x2, 0, 0, 0, 0x1, 0
  };
  public static final int exifHeaderLength = exifHeader.length;
  /**
   * This is 31, the header length plus the two leading bytes, and the orientation byte sits at
   * this position.
   */
  public static final int exifSegmentLength = exifHeaderLength + 2;
  public final byte orientation;
  public int bytesRead;

  public OrientationInputStream(InputStream in, int orientation) {
    super(in);
    // Accepts values from -1 through 8; any other value fails here, before a single byte is read.
    if (orientation < -1 || orientation > 0x8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = (byte) orientation;
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public void mark(int readLimit) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void reset() {
    throw new UnsupportedOperationException();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long skipped = super.skip(byteCount);
    if (skipped > 0)
      bytesRead += skipped;
    return skipped;
  }

  @Override
  public int read() throws IOException {
    int result;
    if (bytesRead < 0x2 || bytesRead > exifSegmentLength) {
      result = super.read();
    } else if (bytesRead == exifSegmentLength) {
      result = orientation;
    } else {
      result = exifHeader[bytesRead - 2] & 0xFF;
    }
    if (result != -1) {
      bytesRead++;
    }
    return result;
  }

  @Override
  public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int result;
    if (bytesRead > exifSegmentLength) {
      result = super.read(buffer, byteOffset, byteCount);
    } else if (bytesRead == exifSegmentLength) {
      buffer[byteOffset] = orientation;
      result = 1;
    } else if (bytesRead < 0x2) {
      // Reads only up to the end of the two leading bytes, so the next call starts at the header.
      int jpegStartBytes = 2 - bytesRead;
      result = super.read(buffer, byteOffset, jpegStartBytes);
    } else {
      // Example: at position 2 with 100 bytes requested, 29 header bytes are copied and the
      // position moves to 31, so the next call returns only the orientation byte.
      int length = Math.min(exifSegmentLength - bytesRead, byteCount);
      System.arraycopy(exifHeader, bytesRead - 0x2, buffer, byteOffset, length);
      result = length;
    }
    if (result > 0) {
      bytesRead += result;
    }
    return result;
  }
}
