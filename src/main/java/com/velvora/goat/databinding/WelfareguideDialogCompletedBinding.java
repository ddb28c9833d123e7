/*
 * Binds the welfareguide_dialog_completed layout. inflate reads it detached, optionally adds it to
 * parent and passes the root to bind, which checks the bg, bt_open and tv_go_to_welfare ids in
 * that order. Only btOpen and tvGoToWelfare are exposed as fields beside the root.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sheep.wealth.ssab.R;

public final class WelfareguideDialogCompletedBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView btOpen;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvGoToWelfare;

  public WelfareguideDialogCompletedBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView bg,
      @androidx.annotation.NonNull android.widget.ImageView btOpen,
      @androidx.annotation.NonNull android.widget.TextView tvGoToWelfare) {
    this.rootView = rootView;
    this.btOpen = btOpen;
    this.tvGoToWelfare = tvGoToWelfare;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @androidx.annotation.NonNull
  public static WelfareguideDialogCompletedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welfareguide_dialog_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView's subtree. If bg is absent the search stops at once and the message
   * names bg even when the other two exist. A root that is not a ConstraintLayout throws
   * ClassCastException at the constructor call.
   */
  @androidx.annotation.NonNull
  public static WelfareguideDialogCompletedBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg;
      android.widget.ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bt_open;
      android.widget.ImageView btOpen = rootView.findViewById(id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.tv_go_to_welfare;
      android.widget.TextView tvGoToWelfare = rootView.findViewById(id);
      if (tvGoToWelfare == null) {
        break missingId;
      }

      return new WelfareguideDialogCompletedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          bg, btOpen, tvGoToWelfare);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
