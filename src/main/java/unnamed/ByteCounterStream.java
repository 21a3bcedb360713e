/*
 * Counts the bytes written and keeps none of them. Single-byte writes add one, whole-array writes
 * add the array length, and ranged writes add len once the bounds check passes.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public final class ByteCounterStream extends OutputStream {

    public long byteCount = 0L;

    public long getCount(){
        return byteCount;
    }

    @Override
    public void write(int b) { byteCount++; }

    @Override
    public void write(@NonNull byte[] b) {
        byteCount += b.length;
    }

    @Override
    public void write(@NonNull byte[] b, int off, int len) {
        // The off + len < 0 test catches int overflow. For example, off 10 and len
        // Integer.MAX_VALUE wrap to a negative sum, which the > b.length test alone would let
        // through.
        if (off < 0 || off > b.length || len < 0 ||
            off + len > b.length || off + len < 0)
            throw new IndexOutOfBoundsException();

        byteCount += len;
    }
}
