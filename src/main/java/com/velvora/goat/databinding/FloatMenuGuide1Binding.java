/*
 * Exposes a ConstraintLayout as the binding root; rootView has no constructor or lookup, so
 * getRoot returns null until a caller assigns it.
 */
package com.velvora.goat.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FloatMenuGuide1Binding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
