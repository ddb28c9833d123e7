package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableDecoder implements FileModelLoader<Drawable, Drawable> {
    @Override
    public boolean handles(@NonNull Drawable source, @NonNull DecodeOptions options) {
        return true;
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(
            @NonNull Drawable source, int width, int height, @NonNull DecodeOptions options)
            {
        return DrawableResources.obtain(source);
    }
}
