/*
 * Reads image metadata and pixels from one source through two interchangeable readers, one over an
 * InputStream and one over a ParcelFileDescriptor. Every read rewinds the source first, so
 * getOrientation, getImageType and decode can be called in any order and more than once on the
 * same data. Header parsing goes through ImageHeaderParserUtils with the supplied parsers and
 * pooled byte arrays, while decoding goes straight to BitmapFactory.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.util.Preconditions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface ImageReader {
    int getOrientation() throws IOException;

    @Nullable
    Bitmap decode(BitmapFactory.Options options) throws IOException;

    void cleanup();

    ImageHeaderParser.ImageType getImageType() throws IOException;

    /**
     * Wraps the stream in an InputStreamRewinder, which buffers it with arrays from the pool so
     * earlier bytes can be read again.
     */
    final class InputStreamImageReader implements ImageReader {
        public final InputStreamRewinder rewinder;
        public final ArrayPool arrayPool;
        public final List<ImageHeaderParser> parsers;

        public InputStreamImageReader(InputStream is, List<ImageHeaderParser> parsers,
            ArrayPool byteArrayPool) {
            // Both dependencies are checked before being stored, so a bad call fails here with a
            // NullPointerException rather than during a later read; the stream itself is not
            // checked.
            Preconditions.checkNotNull(byteArrayPool);
            this.arrayPool = (ArrayPool) byteArrayPool;
            Preconditions.checkNotNull(parsers);
            this.parsers = (List) parsers;
            this.rewinder = new InputStreamRewinder(is, byteArrayPool);
        }

        @Override
        public int getOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(this.parsers, this.rewinder.rewindAndGet(), this.arrayPool);
        }

        @Override
        @Nullable
        public Bitmap decode(BitmapFactory.Options options) throws IOException {
            return BitmapFactory.decodeStream(this.rewinder.rewindAndGet(), null, options);
        }

        @Override
        public void cleanup() {
            // Limits the rewinder's buffer to its current size so later reads stop enlarging it.
            this.rewinder.fixMarkLimits();
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(this.parsers, this.rewinder.rewindAndGet(), this.arrayPool);
        }
    }

    /**
     * Limited to API 21 and above, as is the ParcelFileDescriptorRewinder it uses.
     */
    @RequiresApi(21)
    final class ParcelFileDescriptorImageReader implements ImageReader {
        public final ArrayPool arrayPool;
        public final ParcelFileDescriptorRewinder rewinder;
        public final List<ImageHeaderParser> parsers;

        public ParcelFileDescriptorImageReader(ParcelFileDescriptor parcelFileDescriptor,
            List<ImageHeaderParser> parsers, ArrayPool byteArrayPool) {
            Preconditions.checkNotNull(byteArrayPool);
            this.arrayPool = (ArrayPool) byteArrayPool;
            Preconditions.checkNotNull(parsers);
            this.parsers = (List) parsers;
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public int getOrientation() throws IOException {
            // The parsers receive the rewinder itself rather than a stream, so the descriptor can
            // be rewound before each parser tries it.
            return ImageHeaderParserUtils.getOrientation(this.parsers, this.rewinder, this.arrayPool);
        }

        @Override
        @Nullable
        public Bitmap decode(BitmapFactory.Options options) throws IOException {
            // Decodes from the raw descriptor after rewinding it to the start, without any pooled
            // buffer.
            return BitmapFactory.decodeFileDescriptor(this.rewinder.rewindAndGet().getFileDescriptor(), null,
                options);
        }

        /**
         * This reader holds no buffer, so there is nothing to cap here.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(this.parsers, this.rewinder, this.arrayPool);
        }
    }
}
