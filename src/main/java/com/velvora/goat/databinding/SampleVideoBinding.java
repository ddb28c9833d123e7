/*
 * Exposes an externally assigned RelativeLayout as its root, so getRoot returns null until
 * rootLayout is set.
 */
package com.velvora.goat.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SampleVideoBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
