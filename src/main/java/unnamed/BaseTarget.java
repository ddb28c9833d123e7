package unnamed;

import com.bumptech.glide.request.target.Target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A base {@link Target2} that allows subclasses to optionally override only the desired lifecycle
 * methods.
 * 用于 Target 的默认封装
 */
@SuppressWarnings("deprecation")
@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
