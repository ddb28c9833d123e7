package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Inserts a fixed EXIF segment carrying one orientation tag right after the first two bytes of the
 * wrapped stream, which stay unchanged.
 */
public final class ExifOrientationStream extends FilterInputStream {

    public static final byte[] EXIF_HEADER = new byte[]{
            (byte) 0xFF, (byte) 0xE1, // Segment Marker.
            0x00, 0x1C, // Segment Length.
            0x45, 0x78, 0x69, 0x66, 0x00, 0x00, // Start of EXIF File Identifier Code.
            0x4D, 0x4D, 0x00, 0x2A, // Big Endian Indicator and File Type Marker.
            0x00, 0x00, 0x00, 0x08, // Offset to the first IFD.
            0x00, 0x01, // Number of Directory Entries.
            0x01, 0x12, // Orientation Tag.
            0x00, 0x02, // Field type.
            0x00, 0x00, 0x00, 0x01, // Number of components in the data.
            0x00 // The orientation code, to be added.
    };

    /**
     * HEADER_LENGTH is 29, so positions 2 to 30 serve the header and position 31 the orientation
     * byte.
     */
    public static final int HEADER_LENGTH = EXIF_HEADER.length;
    // The first two bytes come from the wrapped stream; the orientation byte follows the header.
    public static final int PREFIX_LENGTH = HEADER_LENGTH + 2;

    public final byte orientation;
    // Start with the position of the first byte we haven't read/replaced.
    public int position;

    public ExifOrientationStream(InputStream is, int orientation) {
        super(is);
        // Accepts -1 through 8; the value is kept as one byte.
        if (orientation < -1 || orientation > 8) {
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
    public int read() throws IOException {
        final int result;
        // Positions 0-1 and those after PREFIX_LENGTH come from the wrapped stream; in between,
        // bytes are served without reading it.
        if (position >= 2 && position <= PREFIX_LENGTH) {
            if (position == PREFIX_LENGTH) {
                result = orientation;
            } else {
                // Next byte of the injected header.
                result = EXIF_HEADER[position - 2] & 0xFF;
            }
        } else {
            result = super.read();
        }

        if (result != -1) {
            position++;
        }
        return result;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skipped = super.skip(byteCount);
        if (skipped > 0) {
            position += skipped;
        }
        return skipped;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        final int numBytesRead;
        if (position > PREFIX_LENGTH) {
            numBytesRead = super.read(buffer, byteOffset, byteCount);
        } else if (position == PREFIX_LENGTH) {
            // Serves only the orientation byte even if more room is left; the next call continues
            // from the wrapped stream.
            buffer[byteOffset] = orientation;
            numBytesRead = 1;
        } else if (position < 2) {
            // Asks for at most the rest of the first two bytes, so the header always starts at
            // position 2.
            numBytesRead = super.read(buffer, byteOffset, 2 - position);
        } else {
            // Copies as much header as fits: at position 10 with room for 100, it copies 21 bytes,
            // covering positions 10 to 30.
            int numHeaderBytesToRead = Math.min(PREFIX_LENGTH - position, byteCount);
            System.arraycopy(EXIF_HEADER, position - 2, buffer, byteOffset, numHeaderBytesToRead);
            numBytesRead = numHeaderBytesToRead;
        }

        // End of stream (-1) leaves position unchanged.
        if (numBytesRead > 0) {
            position += numBytesRead;
        }
        return numBytesRead;
    }
}
