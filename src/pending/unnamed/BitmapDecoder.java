package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapDecoder implements FileModelLoader<FrameDecoder, Bitmap> {

    public final BitmapPool bitmapPool;

    public BitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull FrameDecoder source, int width, int height,
                                   @NonNull LoadOptions options) {
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }

    @Override
    public boolean handles(@NonNull FrameDecoder source, @NonNull LoadOptions options) {
        return true;
    }
}
