package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An {@link java.io.OutputStream} that buffers writes in a byte array taken from an
 * {@link ArrayPool} and returns the array to the pool when closed.
 * <p>
 * Note - this class is not thread safe and should only be used when writes to the stream will
 * only ever be done on one thread.
 */
public final class PooledOutputStream extends OutputStream {

    @NonNull
    public final OutputStream out;

    public ArrayPool pool;
    public byte[] buffer;

    public int bufferedCount;

    public PooledOutputStream(
            @NonNull OutputStream out,
            @NonNull ArrayPool pool) {
        this(out, pool, 65536);
    }

    @VisibleForTesting
    public PooledOutputStream(
            @NonNull OutputStream out,
            ArrayPool pool,
            int bufferSize) {
        this.out = out;
        this.pool = pool;

        // The length of this array is the buffering capacity for every write path below.
        this.buffer = pool.get(bufferSize, byte[].class);
    }


    @Override
    public void write(@NonNull byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(@NonNull byte[] buffer, int offset, int count) throws IOException {
        int sourceOffset = 0;
        do {
            int bytesToWrite = count - sourceOffset;
            int currentOffset = offset + sourceOffset;
            // Only while the buffer is empty can a chunk of at least one buffer's size go straight
            // to out without reordering bytes. This skips a copy.
            if (bufferedCount == 0 && bytesToWrite >= this.buffer.length) {
                out.write(buffer, currentOffset, bytesToWrite);
                return;
            }

            int freeBytes = this.buffer.length - bufferedCount;
            int bytesToBufferCount = Math.min(bytesToWrite, freeBytes);
            System.arraycopy(buffer, currentOffset, this.buffer, bufferedCount, bytesToBufferCount);
            bufferedCount += bytesToBufferCount;
            sourceOffset += bytesToBufferCount;

            // Flushing after each copy leaves free space for the next pass, so the loop always
            // makes progress.
            flushBufferIfFull();
        } while (sourceOffset < count);
    }

    @Override
    public void write(int byteValue) throws IOException {
        // No bounds check is needed, because every write flushes a full buffer before returning.
        // After release() the buffer is null and this throws.
        buffer[bufferedCount++] = (byte) byteValue;
        flushBufferIfFull();
    }

    public final void flushBufferIfFull() throws IOException {
        if (bufferedCount == buffer.length) {
            flushBuffer();
        }
    }

    public final void flushBuffer() throws IOException {
        if (bufferedCount > 0) {
            out.write(buffer, 0, bufferedCount);
            bufferedCount = 0;
        }
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        out.flush();
    }

    @Override
    public void close() throws IOException {
        try {
            flush();
        } finally {
            // Make sure the delegate gets closed even if the flush fails to avoid leaking
            // file descriptors.
            out.close();
        }
        // The array goes back to the pool only after the delegate has closed.
        release();
    }

    public final void release() {
        // The null check makes release() idempotent, so an array is never put back into the pool
        // twice.
        if (buffer != null) {
            pool.put(buffer);
            buffer = null;
        }
    }
}
