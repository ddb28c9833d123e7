/*
 * Exposes a ConstraintLayout root through ViewBinding. No constructor or factory here sets it, so
 * the field must be assigned before getRoot is called.
 */
package com.velvora.goat.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WithdrawGuideBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
