/*
 * Glide target that shows a loaded Drawable in its ImageView.
 */
package unnamed;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {

    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }
    @Override
    public void setResource(@Nullable Drawable resource) {
        // A null resource clears the image shown in the view.
        view.setImageDrawable(resource);
    }
}
