/*
 * Same shape as the first guide binding, but its root is a TextView that callers must assign
 * before calling getRoot.
 */
package com.velvora.goat.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FloatMenuGuide2Binding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
