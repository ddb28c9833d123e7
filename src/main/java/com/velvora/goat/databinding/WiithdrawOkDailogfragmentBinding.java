/*
 * Wraps the wiithdraw_ok_dailogfragment layout, whose root is a ConstraintLayout with no required
 * children. inflate reads it detached and optionally adds it to parent, and bind only checks and
 * casts the root.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sheep.wealth.ssab.R;

public final class WiithdrawOkDailogfragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public WiithdrawOkDailogfragmentBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @androidx.annotation.NonNull
  public static WiithdrawOkDailogfragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wiithdraw_ok_dailogfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WiithdrawOkDailogfragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // bind has no ids to check, so a null root is the only failure it reports, as
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new WiithdrawOkDailogfragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
  }
}
