/*
 * Frame layout that hands every touch event to a GestureDetectorCompat driven by a
 * GestureListener, so a tap anywhere on it or its children calls the optional dismiss callback.
 */
package com.velvora.goat.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DismissCallback;

public final class TapDismissView extends FrameLayout {
  public final @NotNull GestureListener listener;
  public final @NotNull GestureDetectorCompat gestureDetector;

  public TapDismissView(@NotNull Context context) {
    this(context, null);
  }

  public TapDismissView(@NotNull Context context, @Nullable DismissCallback<?> callback) {
    super(context);

    listener = new GestureListener(callback);
    gestureDetector = new GestureDetectorCompat(context, listener);
  }


  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // An event the detector reports as handled goes no further. Because onSingleTapUp returns
    // true, the up event of a plain tap never reaches children; other events dispatch normally.
    if (gestureDetector.onTouchEvent(event)) {
      return true;
    }
    return super.dispatchTouchEvent(event);
  }
}
