/*
 * Binds the welfaretaskcompleted_dialog layout. inflate reads it without attaching, adds it to
 * parent on request and passes the root to bind. bind requires starCoin, tv_coin_award and tv_hint
 * in that order, and the binding exposes all three plus the ConstraintLayout root.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sheep.wealth.ssab.R;

public final class WelfaretaskcompletedDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView starCoin;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCoinAward;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvHint;

  /**
   * Stores every argument as is; bind is the path that verifies each one was found.
   */
  public WelfaretaskcompletedDialogBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView starCoin,
      @androidx.annotation.NonNull android.widget.TextView tvCoinAward,
      @androidx.annotation.NonNull android.widget.TextView tvHint) {
    this.rootView = rootView;
    this.starCoin = starCoin;
    this.tvCoinAward = tvCoinAward;
    this.tvHint = tvHint;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true with a null parent fails at addView.
   */
  @androidx.annotation.NonNull
  public static WelfaretaskcompletedDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welfaretaskcompleted_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The starCoin id is camel case while the other ids use underscores, so the lookup must use
   * R.id.starCoin exactly. The first null result ends the search and fixes the reported id;
   * rootView is cast only after all three are found.
   */
  @androidx.annotation.NonNull
  public static WelfaretaskcompletedDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.starCoin;
      android.widget.ImageView starCoin = rootView.findViewById(id);
      if (starCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_award;
      android.widget.TextView tvCoinAward = rootView.findViewById(id);
      if (tvCoinAward == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      android.widget.TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new WelfaretaskcompletedDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          starCoin, tvCoinAward, tvHint);
    }
    // Resolves the numeric id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
