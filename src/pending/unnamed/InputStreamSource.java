package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements ByteSource {
    public final InputStream input;
    public final IoTimeout timeout;

    public InputStreamSource(InputStream input, IoTimeout timeout) {
        KotlinRuntime.checkParameter(input, "input");
        KotlinRuntime.checkParameter(timeout, "timeout");
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public void close() throws IOException {
        this.input.close();
    }

    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException {
        KotlinRuntime.checkParameter(sink, "sink");
        // A zero count returns before the timeout check and never touches the sink.
        if (byteCount == 0) {
            return 0L;
        }
        if (!(byteCount >= 0)) {
            throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
        }
        try {
            this.timeout.throwIfReached();
            Segment2 writableSegment = sink.writableSegment(1);
            // Fills at most the free space in the tail segment (8192 bytes each), so a call may
            // return fewer bytes than asked.
            int min = (int) Math.min(byteCount, 8192 - writableSegment.limit);
            int read = this.input.read(writableSegment.data, writableSegment.limit, min);
            if (read == -1) {
                // At end of stream, a segment that is still empty is unlinked and recycled so the
                // buffer keeps no empty segment.
                if (writableSegment.pos == writableSegment.limit) {
                    sink.head = writableSegment.pop();
                    SegmentCache.INSTANCE.recycle(writableSegment);
                }
                return -1L;
            }
            writableSegment.limit += read;
            long j = read;
            sink.setSize$okio(sink.size() + j);
            return j;
        } catch (AssertionError e) {
            // I/O-related assertion errors become IOException; any other assertion error
            // propagates unchanged.
            if (AssertionErrors.isIoRelated(e)) {
                throw new IOException(e);
            }
            throw e;
        }
    }

    @Override
    public IoTimeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "source(" + this.input + ')';
    }
}
