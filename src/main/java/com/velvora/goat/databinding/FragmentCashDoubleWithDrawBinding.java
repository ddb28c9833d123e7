/*
 * Holds the views of the fragment_cash_double_with_draw layout that callers fill or react to: the
 * protocol checkbox and its text, the back and withdraw images, the head image, the user name and
 * level, and the coin amount. inflate builds the tree and passes it to bind, which checks thirteen
 * IDs in order. bind keeps eight of them as fields and throws at the first missing one.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class FragmentCashDoubleWithDrawBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivWithDraw;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserheadLevel;

  @NonNull
  public final TextView tvWithDrawCoin;

  /**
   * Declared as AppCompatTextView, so the view with this ID in the layout must be of that class or
   * a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvWithdrawProtocol;

  /**
   * ivBgCash, lContent, rHead, toolbar and tvReadyTime are checked by bind but not stored. Callers
   * needing them must look them up again, and removing any of them from the layout still makes
   * bind throw.
   */
  public FragmentCashDoubleWithDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbProtocol, @NonNull ImageView ivBack, @NonNull ImageView ivBgCash,
      @NonNull ImageView ivHead, @NonNull ImageView ivWithDraw, @NonNull ConstraintLayout lContent,
      @NonNull RelativeLayout rHead, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvReadyTime, @NonNull TextView tvUserName,
      @NonNull TextView tvUserheadLevel, @NonNull TextView tvWithDrawCoin,
      @NonNull AppCompatTextView tvWithdrawProtocol) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivWithDraw = ivWithDraw;
    this.tvUserName = tvUserName;
    this.tvUserheadLevel = tvUserheadLevel;
    this.tvWithDrawCoin = tvWithDrawCoin;
    this.tvWithdrawProtocol = tvWithdrawProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashDoubleWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams without attaching the view; the addView below attaches it only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_cash_double_with_draw, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashDoubleWithDrawBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.cbProtocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgCash;
      ImageView ivBgCash = rootView.findViewById(id);
      if (ivBgCash == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivWithDraw;
      ImageView ivWithDraw = rootView.findViewById(id);
      if (ivWithDraw == null) {
        break missingId;
      }

      // lContent is a ConstraintLayout in this layout, while the cash double binding looks up the
      // same ID as a LinearLayout. Each layout's view class must match the type used in its own
      // bind.
      id = R.id.lContent;
      ConstraintLayout lContent = rootView.findViewById(id);
      if (lContent == null) {
        break missingId;
      }

      id = R.id.rHead;
      RelativeLayout rHead = rootView.findViewById(id);
      if (rHead == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReadyTime;
      TextView tvReadyTime = rootView.findViewById(id);
      if (tvReadyTime == null) {
        break missingId;
      }

      // IDs with underscores, such as tv_user_name and tv_userhead_level, are looked up by that
      // spelling, while their fields are camel-cased.
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userhead_level;
      TextView tvUserheadLevel = rootView.findViewById(id);
      if (tvUserheadLevel == null) {
        break missingId;
      }

      id = R.id.tvWithDrawCoin;
      TextView tvWithDrawCoin = rootView.findViewById(id);
      if (tvWithDrawCoin == null) {
        break missingId;
      }

      id = R.id.tvWithdrawProtocol;
      AppCompatTextView tvWithdrawProtocol = rootView.findViewById(id);
      if (tvWithdrawProtocol == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the constructor then stores only eight of the
      // thirteen views it receives.
      return new FragmentCashDoubleWithDrawBinding((ConstraintLayout) rootView, cbProtocol, ivBack,
          ivBgCash, ivHead, ivWithDraw, lContent, rHead, toolbar, tvReadyTime, tvUserName,
          tvUserheadLevel, tvWithDrawCoin, tvWithdrawProtocol);
    }
    // For a missing cbProtocol, the first check, the message ends in id/cbProtocol, and no further
    // lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind either return a binding whose fields are all non-null
    // or return nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
