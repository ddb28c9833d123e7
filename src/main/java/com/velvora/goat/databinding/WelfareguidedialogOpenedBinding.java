/*
 * Binds the welfareguidedialog_opened layout. inflate reads it detached and hands the root to
 * bind, which requires tv_coin_award, tv_title, tv_withdraw_bt and v_bg in that order before
 * building the binding. Callers get tvCoinAward and tvWithdrawBt as fields and the
 * ConstraintLayout root from getRoot.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sheep.wealth.ssab.R;

public final class WelfareguidedialogOpenedBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCoinAward;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvWithdrawBt;

  /**
   * Assigns only the root, tvCoinAward and tvWithdrawBt; no lookups happen here.
   */
  public WelfareguidedialogOpenedBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView tvCoinAward,
      @androidx.annotation.NonNull android.widget.TextView tvTitle,
      @androidx.annotation.NonNull android.widget.TextView tvWithdrawBt,
      @androidx.annotation.NonNull android.widget.ImageView vBg) {
    this.rootView = rootView;
    this.tvCoinAward = tvCoinAward;
    this.tvWithdrawBt = tvWithdrawBt;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, parent is still passed so the root's layout parameters are created
   * for it. With true, the root is also added to parent, which must then be non-null.
   */
  @androidx.annotation.NonNull
  public static WelfareguidedialogOpenedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welfareguidedialog_opened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with tv_coin_award and tv_title present but tv_withdraw_bt absent, the block is left
   * with id set to R.id.tv_withdraw_bt and v_bg is never looked up.
   */
  @androidx.annotation.NonNull
  public static WelfareguidedialogOpenedBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_coin_award;
      android.widget.TextView tvCoinAward = rootView.findViewById(id);
      if (tvCoinAward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_bt;
      android.widget.TextView tvWithdrawBt = rootView.findViewById(id);
      if (tvWithdrawBt == null) {
        break missingId;
      }

      id = R.id.v_bg;
      android.widget.ImageView vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new WelfareguidedialogOpenedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          tvCoinAward, tvTitle, tvWithdrawBt, vBg);
    }
    // Throws NullPointerException carrying the resolved name, so no partly filled binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
