/*
 * Binds the signtaskcompleted_dialog layout, whose top view is a ConstraintLayout, to a close
 * image and four text views. inflate always inflates without attaching, adds the result to the
 * parent only if asked, and passes it to bind. bind searches for iv_close, tv_bt, tv_coin_award,
 * tv_hint_1 and tv_hint_2 in that order. It throws a NullPointerException naming the first that is
 * absent, so a returned binding never has a null field.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class SigntaskcompletedDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvCoinAward;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  /**
   * Four parameters are TextViews, so bind's argument order must match this signature exactly, or
   * for example tvHint1 and tvHint2 would be swapped unnoticed.
   */
  public SigntaskcompletedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvBt, @NonNull TextView tvCoinAward,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBt = tvBt;
    this.tvCoinAward = tvCoinAward;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigntaskcompletedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ConstraintLayout itself rather than the parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.signtaskcompleted_dialog, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true, so that combination needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigntaskcompletedDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error report with id still
    // set.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bt;
      TextView tvBt = rootView.findViewById(id);
      if (tvBt == null) {
        break missingId;
      }

      id = R.id.tv_coin_award;
      TextView tvCoinAward = rootView.findViewById(id);
      if (tvCoinAward == null) {
        break missingId;
      }

      // tv_hint_1 and tv_hint_2 are separate required ids; a layout with only one of them fails at
      // the missing one.
      id = R.id.tv_hint_1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new SigntaskcompletedDialogBinding((ConstraintLayout) rootView, ivClose, tvBt,
          tvCoinAward, tvHint1, tvHint2);
    }
    // For example, if iv_close and tv_bt are found but tv_coin_award is not, the message names
    // tv_coin_award.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
