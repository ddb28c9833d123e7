/*
 * Gives typed access to the views of the withdraw_fragment layout. Its ConstraintLayout root holds
 * a header image, two balance texts, three hint rows and their texts, a RecyclerView, a privacy
 * image and text, a description text and a RippleTextView button. inflate builds the view tree and
 * forwards its root to bind. bind looks up every required ID in a fixed order, then either
 * constructs the binding or throws a NullPointerException naming the first ID it could not find.
 * Once constructed, every field is final and refers to a view inside that one tree.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.view.RippleTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.sheep.wealth.ssab.R;

public final class WithdrawFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivPrivacyCheck;

  @NonNull
  public final LinearLayoutCompat llHintSub1;

  @NonNull
  public final LinearLayoutCompat llHintSub2;

  @NonNull
  public final LinearLayoutCompat llHintSub3;

  @NonNull
  public final RecyclerView recyclerViewWithDraw;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCointBalance;

  @NonNull
  public final TextView tvCointBalanceRmb;

  @NonNull
  public final TextView tvHintSub1;

  @NonNull
  public final TextView tvHintSub2;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final TextView tvWithdrawDesc;

  @NonNull
  public final RippleTextView tvWxWithdrawBtn;

  /**
   * userId and userheadLevel are looked up under tv_user_id and tv_userhead_level, so these field
   * names differ from their layout IDs.
   */
  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userheadLevel;

  // llCoinBalanceTitle and tvHintSub3 are passed in but not kept.
  public WithdrawFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull ImageView ivPrivacyCheck,
      @NonNull LinearLayoutCompat llCoinBalanceTitle, @NonNull LinearLayoutCompat llHintSub1,
      @NonNull LinearLayoutCompat llHintSub2, @NonNull LinearLayoutCompat llHintSub3,
      @NonNull RecyclerView recyclerViewWithDraw, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCointBalance, @NonNull TextView tvCointBalanceRmb,
      @NonNull TextView tvHintSub1, @NonNull TextView tvHintSub2, @NonNull TextView tvHintSub3,
      @NonNull TextView tvHintTitle, @NonNull AppCompatTextView tvPrivacy,
      @NonNull TextView userId, @NonNull TextView userheadLevel,
      @NonNull TextView tvWithdrawDesc, @NonNull RippleTextView tvWxWithdrawBtn) {
    // Parameters are positional, and many share the type TextView, so swapping two of them still
    // compiles but binds the wrong views. bind passes them in this signature's order, which places
    // tvWithdrawDesc and tvWxWithdrawBtn after userheadLevel.
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPrivacyCheck = ivPrivacyCheck;
    this.llHintSub1 = llHintSub1;
    this.llHintSub2 = llHintSub2;
    this.llHintSub3 = llHintSub3;
    this.recyclerViewWithDraw = recyclerViewWithDraw;
    this.toolbar = toolbar;
    this.tvCointBalance = tvCointBalance;
    this.tvCointBalanceRmb = tvCointBalanceRmb;
    this.tvHintSub1 = tvHintSub1;
    this.tvHintSub2 = tvHintSub2;
    this.tvHintTitle = tvHintTitle;
    this.tvPrivacy = tvPrivacy;
    this.userId = userId;
    this.userheadLevel = userheadLevel;
    this.tvWithdrawDesc = tvWithdrawDesc;
    this.tvWxWithdrawBtn = tvWxWithdrawBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs. The
    // parent only contributes layout parameters. parent may be null only when attachToParent is
    // false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.withdraw_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so after a break, id holds exactly the
      // ID that failed. The order here decides which ID is reported when several are missing. For
      // example, with both tv_hint_title and tv_privacy absent, the message names tv_hint_title.
      id = R.id.iv_head;
      // findViewById takes its type from the variable, so a view with this ID but of an unrelated
      // class throws ClassCastException at this assignment instead of reaching the null check.
      ShapeableImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_privacy_check;
      ImageView ivPrivacyCheck = rootView.findViewById(id);
      if (ivPrivacyCheck == null) {
        break missingId;
      }

      // ll_coin_balance_title, and tv_hint_sub_3 further down, are still required. If either is
      // absent, bind throws even though the binding exposes neither view.
      id = R.id.ll_coin_balance_title;
      LinearLayoutCompat llCoinBalanceTitle = rootView.findViewById(id);
      if (llCoinBalanceTitle == null) {
        break missingId;
      }

      id = R.id.ll_hint_sub_1;
      LinearLayoutCompat llHintSub1 = rootView.findViewById(id);
      if (llHintSub1 == null) {
        break missingId;
      }

      id = R.id.ll_hint_sub_2;
      LinearLayoutCompat llHintSub2 = rootView.findViewById(id);
      if (llHintSub2 == null) {
        break missingId;
      }

      id = R.id.ll_hint_sub_3;
      LinearLayoutCompat llHintSub3 = rootView.findViewById(id);
      if (llHintSub3 == null) {
        break missingId;
      }

      id = R.id.recyclerViewWithDraw;
      RecyclerView recyclerViewWithDraw = rootView.findViewById(id);
      if (recyclerViewWithDraw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coint_balance;
      TextView tvCointBalance = rootView.findViewById(id);
      if (tvCointBalance == null) {
        break missingId;
      }

      id = R.id.tv_coint_balance_rmb;
      TextView tvCointBalanceRmb = rootView.findViewById(id);
      if (tvCointBalanceRmb == null) {
        break missingId;
      }

      id = R.id.tv_hint_sub_1;
      TextView tvHintSub1 = rootView.findViewById(id);
      if (tvHintSub1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_sub_2;
      TextView tvHintSub2 = rootView.findViewById(id);
      if (tvHintSub2 == null) {
        break missingId;
      }

      id = R.id.tv_hint_sub_3;
      TextView tvHintSub3 = rootView.findViewById(id);
      if (tvHintSub3 == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = rootView.findViewById(id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.tv_userhead_level;
      TextView userheadLevel = rootView.findViewById(id);
      if (userheadLevel == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_desc;
      TextView tvWithdrawDesc = rootView.findViewById(id);
      if (tvWithdrawDesc == null) {
        break missingId;
      }

      id = R.id.tv_wx_withdraw_btn;
      RippleTextView tvWxWithdrawBtn = rootView.findViewById(id);
      if (tvWxWithdrawBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new WithdrawFragmentBinding((ConstraintLayout) rootView, ivHead, ivPrivacyCheck,
          llCoinBalanceTitle, llHintSub1, llHintSub2, llHintSub3, recyclerViewWithDraw, toolbar,
          tvCointBalance, tvCointBalanceRmb, tvHintSub1, tvHintSub2, tvHintSub3, tvHintTitle,
          tvPrivacy, userId, userheadLevel, tvWithdrawDesc, tvWxWithdrawBtn);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // the readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
