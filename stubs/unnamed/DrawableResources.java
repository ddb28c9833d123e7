// Stand-in for Glide's package-private NonOwnedDrawableResource.newInstance (not public in Glide 4.16), which the app's
// copy of Glide's UnitDrawableDecoder (DrawableDecoder) calls: wraps a drawable the cache does not own.
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class DrawableResources {
    @SuppressWarnings("unchecked")
    public static Resource<Drawable> obtain(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        return new DrawableResource<Drawable>(drawable) {
            @Override
            public Class<Drawable> getResourceClass() {
                return (Class<Drawable>) drawable.getClass();
            }

            @Override
            public int getSize() {
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            }

            @Override
            public void recycle() {
            }
        };
    }
}
