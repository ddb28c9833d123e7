/*
 * Callback for a tap on an ImageView, given the tap's x and y coordinates.
 */
package unnamed;

import android.widget.ImageView;

public interface PhotoTapListener {
  void onPhotoTap(ImageView view, float x, float y);
}
