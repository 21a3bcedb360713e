/*
 * Wraps an input stream and, once mark is called, caps how many bytes can be read or skipped until
 * reset. Integer.MIN_VALUE in limit means no cap. read, skip and available clamp each request
 * against limit, and consumeLimit subtracts what was actually transferred.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** 有輸入限制的串流 */
public class LimitedInputStream extends FilterInputStream {

    /** 限制大小 */
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
    }

    /** 回傳串流可讀取的限制大小 */
    @Override
    public int available() throws IOException {
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        }
        // For example, with limit 10 and 50 bytes ready, available reports 10.
        return Math.min(limit, super.available());
    }

    /** 回傳要處理的資料大小: 比較限制大小 */
    public final long clampToLimit(long dataSize) {
        // A return of -1 means the budget is used up: read then reports end of stream and skip
        // reports 0.
        if (limit == 0) { // 設置限制大小為 0, 無需再處理
            return -1;
        } else if (limit == Integer.MIN_VALUE) { // 無設置限制大小, 無需再檢查
            return dataSize;
        }

        long result = dataSize;
        if (dataSize > limit) { // 要處理的資料已超過大小限制
            result = limit;
        }
        return result;
    }

    /** 更新限制的大小 */
    public final void consumeLimit(long consumed) {
        // A -1 from the wrapped read means end of stream and consumes nothing.
        if (limit == Integer.MIN_VALUE || consumed == -1) {
            return;
        }
        limit -= consumed;
    }

    @Override
    public synchronized void mark(int i) {
        super.mark(i);
        // The read-ahead size becomes the byte budget, so mark(8) allows 8 more bytes before read
        // returns -1.
        limit = i;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int result = super.read();
        consumeLimit(1);
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Rewinding to the mark lifts the cap.
        limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long byteToSkip = clampToLimit(byteCount);
        if (byteToSkip == -1) {
            return 0;
        }
        long skipped = super.skip(byteToSkip);
        consumeLimit(skipped);
        return skipped;
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int byteCount) throws IOException {
        int byteToRead = (int) clampToLimit(byteCount);
        if (byteToRead == -1) {
            return -1;
        }
        int result = super.read(buffer, offset, byteToRead);
        consumeLimit(result);
        return result;
    }
}
