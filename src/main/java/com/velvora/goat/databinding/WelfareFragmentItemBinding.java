/*
 * Binds one task row. bind takes the row's root view, looks up its required children by id in a
 * fixed order and builds the binding, or throws naming the first missing id. The root itself must
 * be a RippleCardView, and it is exposed twice, as rootView and as ivTaskNewUser, so both fields
 * refer to the same object. WelfareFragmentBinding calls bind once for each included row.
 */
package com.velvora.goat.databinding;

import android.view.View;

import com.sheep.wealth.ssab.R;

/**
 * Holds references into a single row; one instance exists per task row of the welfare screen, each
 * with its own views.
 */
public final class WelfareFragmentItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final com.velvora.goat.view.RippleCardView rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView iv;

  /**
   * Same object as rootView; bind takes it from the root rather than by lookup.
   */
  @androidx.annotation.NonNull
  public final com.velvora.goat.view.RippleCardView ivTaskNewUser;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvBt;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCoinMax;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCountdown;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvHint;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvProcess;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  public WelfareFragmentItemBinding(@androidx.annotation.NonNull com.velvora.goat.view.RippleCardView rootView,
      @androidx.annotation.NonNull android.widget.ImageView iv,
      @androidx.annotation.NonNull android.widget.ImageView ivStar,
      @androidx.annotation.NonNull com.velvora.goat.view.RippleCardView ivTaskNewUser,
      @androidx.annotation.NonNull android.widget.TextView tvBt,
      @androidx.annotation.NonNull android.widget.TextView tvCoinMax,
      @androidx.annotation.NonNull android.widget.TextView tvCountdown,
      @androidx.annotation.NonNull android.widget.TextView tvHint,
      @androidx.annotation.NonNull android.widget.TextView tvProcess,
      @androidx.annotation.NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivTaskNewUser = ivTaskNewUser;
    this.tvBt = tvBt;
    this.tvCoinMax = tvCoinMax;
    this.tvCountdown = tvCountdown;
    this.tvHint = tvHint;
    this.tvProcess = tvProcess;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public com.velvora.goat.view.RippleCardView getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a RippleCardView; each lookup searches rootView and its descendants.
   */
  @androidx.annotation.NonNull
  public static WelfareFragmentItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      android.widget.ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_star;
      android.widget.ImageView ivStar = rootView.findViewById(id);
      if (ivStar == null) {
        break missingId;
      }

      // The root fills this role itself, so no findViewById is done and id still holds
      // R.id.iv_star. A root of another type throws ClassCastException here, after iv and iv_star
      // were found and before tv_bt is checked.
      com.velvora.goat.view.RippleCardView ivTaskNewUser = (com.velvora.goat.view.RippleCardView) rootView;

      id = R.id.tv_bt;
      android.widget.TextView tvBt = rootView.findViewById(id);
      if (tvBt == null) {
        break missingId;
      }

      id = R.id.tv_coin_max;
      android.widget.TextView tvCoinMax = rootView.findViewById(id);
      if (tvCoinMax == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      android.widget.TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      android.widget.TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_process;
      android.widget.TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WelfareFragmentItemBinding((com.velvora.goat.view.RippleCardView) rootView, iv,
          ivStar, ivTaskNewUser, tvBt, tvCoinMax, tvCountdown, tvHint, tvProcess, tvTitle);
    }
    // The id reported is the first in order whose lookup returned null, so with iv and iv_star
    // present but tv_bt absent the message names tv_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
