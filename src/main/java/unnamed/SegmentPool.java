/*
 * Keeps freed okio segments on a singly linked free list guarded by the class lock: take pops one
 * off or makes a new one, and recycle pushes one back.
 */
package unnamed;

import okio.Segment;

/**
 * Pool of reusable 8 KiB segments, holding at most 64 KiB.
 */
public final class SegmentPool {
    /**
     * Bytes held in the pool, a multiple of 8192 from 0 to 65536; read and write it only under the
     * class lock.
     */
    public static long byteCount;
    public static Segment head;

    public static Segment take() {
        synchronized (SegmentPool.class) {
            Segment segment = head;
            if (segment != null) {
                head = segment.next;
                segment.next = null;
                byteCount -= 8192;
                return segment;
            }
            return new Segment();
        }
    }

    public static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        // Shared segments are dropped and not pooled, since other segments or byte strings may
        // still use their array.
        if (segment.shared) {
            return;
        }
        synchronized (SegmentPool.class) {
            long j = byteCount;
            if (j + 8192 > 65536) {
                return;
            }
            byteCount = j + 8192;
            segment.next = head;
            segment.limit = 0;
            segment.pos = 0;
            head = segment;
        }
    }
}
