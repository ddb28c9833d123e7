/*
 * Forwards single taps to an optional dismiss callback: both the raw tap-up and the later
 * confirmed single tap call dismiss, and both return true, so the detector counts the tap as
 * handled even without a callback.
 */
package com.velvora.goat.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import org.jetbrains.annotations.Nullable;

import unnamed.DismissCallback;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
  public final @Nullable DismissCallback<?> callback;

  public GestureListener(@Nullable DismissCallback<?> callback) {
    this.callback = callback;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    if (callback != null) {
      callback.dismiss();
    }
    return true;
  }

  @Override
  public boolean onSingleTapUp(MotionEvent e) {
    if (callback != null) {
      callback.dismiss();
    }
    return true;
  }
}
