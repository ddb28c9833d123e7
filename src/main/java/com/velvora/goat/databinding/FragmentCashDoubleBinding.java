/*
 * Holds the views of the fragment_cash_double layout: the cash, profit and reward texts, the
 * ready-state images and labels, the back and go images, and the open-tip container. inflate
 * builds the view tree and passes it to bind, which checks sixteen child IDs in a fixed order.
 * bind then builds the binding only if all of them were found, keeping eleven as fields. Any gap
 * stops at the first missing ID and raises an exception naming it.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class FragmentCashDoubleBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind finds this under the ID cash_text, while gameProfit and ivBack are looked up by their own
   * spelling, so any rename in the layout must be matched in bind exactly.
   */
  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView gameProfit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgReady;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivHead;

  /**
   * Found under the ID l_open_tip. This is the only LinearLayout kept as a field; lContent is also
   * looked up as a LinearLayout but is not stored.
   */
  @NonNull
  public final LinearLayout lOpenTip;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView tvGetContent;

  @NonNull
  public final TextView tvReadyTime;

  @NonNull
  public final TextView tvReadyTip;

  /**
   * ivRule, lContent, lReady, rHead and toolbar are checked by bind but not kept.
   * Deleting any of them from the layout still makes bind throw.
   */
  public FragmentCashDoubleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cashText,
      @NonNull TextView gameProfit, @NonNull ImageView ivBack, @NonNull ImageView ivBgReady,
      @NonNull ImageView ivGo, @NonNull ImageView ivHead, @NonNull ImageView ivRule,
      @NonNull LinearLayout lContent, @NonNull LinearLayout lOpenTip,
      @NonNull ConstraintLayout lReady, @NonNull RelativeLayout rHead,
      @NonNull TextView rewardText, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvGetContent, @NonNull TextView tvReadyTime, @NonNull TextView tvReadyTip) {
    this.rootView = rootView;
    this.cashText = cashText;
    this.gameProfit = gameProfit;
    this.ivBack = ivBack;
    this.ivBgReady = ivBgReady;
    this.ivGo = ivGo;
    this.ivHead = ivHead;
    this.lOpenTip = lOpenTip;
    this.rewardText = rewardText;
    this.tvGetContent = tvGetContent;
    this.tvReadyTime = tvReadyTime;
    this.tvReadyTip = tvReadyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root LayoutParams from parent, which
    // the manual addView below then keeps.
    View root = inflater.inflate(R.layout.fragment_cash_double, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashDoubleBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cash_text;
      // findViewById casts to the declared type, so an ID that exists on a view of another class
      // throws ClassCastException instead of breaking out.
      TextView cashText = rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.gameProfit;
      TextView gameProfit = rootView.findViewById(id);
      if (gameProfit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgReady;
      ImageView ivBgReady = rootView.findViewById(id);
      if (ivBgReady == null) {
        break missingId;
      }

      id = R.id.ivGo;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivRule;
      ImageView ivRule = rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.lContent;
      LinearLayout lContent = rootView.findViewById(id);
      if (lContent == null) {
        break missingId;
      }

      id = R.id.l_open_tip;
      LinearLayout lOpenTip = rootView.findViewById(id);
      if (lOpenTip == null) {
        break missingId;
      }

      // lReady is a ConstraintLayout here, while the other containers are LinearLayout or
      // RelativeLayout. The layout must declare each ID on a view of exactly the matching class or
      // subclass.
      id = R.id.lReady;
      ConstraintLayout lReady = rootView.findViewById(id);
      if (lReady == null) {
        break missingId;
      }

      id = R.id.rHead;
      RelativeLayout rHead = rootView.findViewById(id);
      if (rHead == null) {
        break missingId;
      }

      id = R.id.reward_text;
      TextView rewardText = rootView.findViewById(id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGetContent;
      TextView tvGetContent = rootView.findViewById(id);
      if (tvGetContent == null) {
        break missingId;
      }

      id = R.id.tvReadyTime;
      TextView tvReadyTime = rootView.findViewById(id);
      if (tvReadyTime == null) {
        break missingId;
      }

      id = R.id.tvReadyTip;
      TextView tvReadyTip = rootView.findViewById(id);
      if (tvReadyTip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here, after all
      // sixteen lookups have already succeeded.
      return new FragmentCashDoubleBinding((ConstraintLayout) rootView, cashText, gameProfit, ivBack,
          ivBgReady, ivGo, ivHead, ivRule, lContent, lOpenTip, lReady, rHead, rewardText, toolbar,
          tvGetContent, tvReadyTime, tvReadyTip);
    }
    // For a missing tvReadyTip, the last check, the name ends in id/tvReadyTip, and every earlier
    // view was found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException means bind never returns a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
