/*
 * Adapts a java.io InputStream to an okio Source: each read checks the timeout, then fills at most
 * the free space of the sink's writable tail segment straight from the stream and grows the buffer
 * size by the bytes read.
 */
package unnamed;

import okio.Buffer;
import okio.Source;
import okio.Timeout;
import okio.Segment;
import okio.SegmentPool;
import okio.Okio;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements Source {
    public final InputStream input;
    public final Timeout timeout;

    public InputStreamSource(InputStream input, Timeout timeout) {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public void close() throws IOException {
        this.input.close();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (byteCount == 0) {
            return 0L;
        }
        if (!(byteCount >= 0)) {
            throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
        }
        try {
            this.timeout.throwIfReached();
            Segment writableSegment = sink.writableSegment$okio(1);
            // Caps the read to the room left in the 8192-byte segment, so one call may return
            // fewer bytes than requested; for example, with limit 8000 and a request of 500, at
            // most 192 bytes are read.
            int min = (int) Math.min(byteCount, 8192 - writableSegment.limit);
            int read = this.input.read(writableSegment.data, writableSegment.limit, min);
            if (read == -1) {
                // At end of stream, a segment that was taken for this read but holds no data is
                // unlinked from the head and returned to the pool.
                if (writableSegment.pos == writableSegment.limit) {
                    sink.head = writableSegment.pop();
                    SegmentPool.recycle(writableSegment);
                }
                return -1L;
            }
            writableSegment.limit += read;
            long j = read;
            sink.setSize$okio(sink.size() + j);
            return j;
        } catch (AssertionError e) {
            // Only the Android getsockname assertion becomes an IOException; other assertion
            // errors propagate.
            if (Okio.isAndroidGetsocknameError(e)) {
                throw new IOException(e);
            }
            throw e;
        }
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "source(" + this.input + ')';
    }
}
