/*
 * getRoot hands back the ImageView stored in the public, non-final rootView field, which this
 * class never assigns itself.
 */
package com.velvora.goat.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GuideHandsBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
