/*
 * Exposes a NestedScrollView as a binding root; rootView starts null and getRoot returns whatever
 * was last assigned to it.
 */
package com.velvora.goat.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentGameDetailContentScrollBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
