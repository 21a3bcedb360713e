package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Simple wrapper for an {@link InputStream} that uses a global pool of the simple input stream
 * wrappers. Ensures that {@link #read()} and {@link #read(byte[], int, int)} never throw.
 * Also tracks the last occurring exception
 *
 */
public class PooledInputStream extends InputStream {
	
	//region Fields
	
	// Static --------------------------------------------------------------------------------------

	/**
	 * Pool of reusable wrappers
	 */
	public static final Queue<PooledInputStream> pool = Util.createQueue(0);
	
	// Instance ------------------------------------------------------------------------------------
	
	/**
	 * The wrapped input stream
	 */
	public InputStream data;
	
	/**
	 * And the last thrown exception
	 */
	public IOException exception;
	
	//endregion Fields
	
	//region Static Methods
	
	/**
	 * Returns an instance of this wrapped input stream.  Returns from the pool if available or
	 * creates a new one on the fly
	 *
	 * @param inputStream the stream to wrap
	 * @return a wrapper around the given stream
	 */
	@NonNull
	public static PooledInputStream obtain(@NonNull final InputStream inputStream) {
		// Both poll and offer lock on the shared pool, so no two threads touch the queue at once.
		PooledInputStream result = null;
		
		// Pull from the global pool
		synchronized (PooledInputStream.pool) {
			result = PooledInputStream.pool.poll();
		}
		
		// poll returns null when the pool is empty, so a fresh wrapper is made.
		if (result == null) {
			result = new PooledInputStream();
		}
		
		// Attach the wrapped stream
		result.setInputStream(inputStream);
		
		return result;
	}
	
	//endregion Static Methods
	
	//region Overrides
	
	@Override
	public int available() throws IOException {
		// Only the read and skip methods swallow IOException; available, close, mark and reset
		// still throw it.
		return this.data.available();
	}
	
	@Nullable
	public IOException getException() {
		return this.exception;
	}
	
	@Override
	public void close() throws IOException {
		this.data.close();
	}
	
	public void setInputStream(@NonNull final InputStream inputStream) {
		this.data = inputStream;
	}
	
	@Override
	public void mark(final int readLimit) {
		this.data.mark(readLimit);
	}
	
	@Override
	public boolean markSupported() {
		return this.data.markSupported();
	}
	
	@Override
	public int read(final byte[] buffer) {
		// A failed read returns -1, the same value as end of stream. Callers must check
		// getException to tell the two apart. A later successful read does not clear the stored
		// exception.
		int result = -1;
		
		try {
			result = this.data.read(buffer);
		}
		catch (final IOException e) {
			this.exception = e;
		}
		
		return result;
	}
	
	@Override
	public int read() {
		int result = -1;
		
		try {
			result = this.data.read();
		}
		catch (final IOException e) {
			this.exception = e;
		}
		
		return result;
	}
	
	@Override
	public int read(final byte[] buffer, final int byteOffset, final int byteCount) {
		int result = -1;
		
		try {
			result = this.data.read(buffer, byteOffset, byteCount);
		}
		catch (final IOException e) {
			this.exception = e;
		}
		
		return result;
	}
	
	/**
	 * Uses the giant pooled queue to recycle the instances of the wrapped input streams
	 */
	public void release() {
		// These are cleared so a reused wrapper cannot report an earlier stream's error. Any call
		// after release meets a null data and throws. The wrapped stream is not closed here.
		this.exception = null;
		this.data = null;
		
		synchronized (PooledInputStream.pool) {
			PooledInputStream.pool.offer(this);
		}
	}
	
	@Override
	public synchronized void reset() throws IOException {
		this.data.reset();
	}
	
	@Override
	public long skip(final long byteCount) {
		// A failed skip reports 0 bytes skipped and stores the exception.
		long result = 0;
		
		try {
			result = this.data.skip(byteCount);
		}
		catch (final IOException e) {
			this.exception = e;
		}
		
		return result;
	}
	
	//endregion Overrides
	
}
