/*
 * Binds the welfare screen's layout to typed references. inflate reads the welfare_fragment layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order, then
 * either builds the binding or throws naming the first id it could not find. Seven task rows are
 * nested WelfareFragmentItemBinding objects, each bound from its own subtree by that class's bind,
 * so a missing view inside a row fails before later top-level ids are checked. The result keeps
 * only view references and is read through its public final fields and getRoot.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sheep.wealth.ssab.R;

/**
 * Exposes the views of one inflated welfare screen; every field is set once in the constructor and
 * points into the tree under rootView.
 */
public final class WelfareFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to this type, so the layout's root must be a
   * LinearLayoutCompat.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @androidx.annotation.NonNull
  public final com.velvora.goat.view.RippleCardView cardviewPlayGame;

  @androidx.annotation.NonNull
  public final com.velvora.goat.view.RippleCardView cardviewPlaytime;

  @androidx.annotation.NonNull
  public final com.velvora.goat.view.RippleCardView cardviewSign;

  /**
   * Each task field wraps one included row; its getRoot is the row's RippleCardView, found under
   * this screen's root by the row's id.
   */
  @androidx.annotation.NonNull
  public final com.velvora.goat.databinding.WelfareFragmentItemBinding taskNewUser;

  @androidx.annotation.NonNull
  public final com.velvora.goat.databinding.WelfareFragmentItemBinding taskNewUserFinish;

  @androidx.annotation.NonNull
  public final com.velvora.goat.databinding.WelfareFragmentItemBinding taskPlayTime;

  @androidx.annotation.NonNull
  public final com.velvora.goat.databinding.WelfareFragmentItemBinding taskShare;

  @androidx.annotation.NonNull
  public final com.velvora.goat.databinding.WelfareFragmentItemBinding taskSign;

  @androidx.annotation.NonNull
  public final com.velvora.goat.databinding.WelfareFragmentItemBinding taskSpecifyPlayCount;

  @androidx.annotation.NonNull
  public final com.velvora.goat.databinding.WelfareFragmentItemBinding taskSpecifyWithdrawTime;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @androidx.annotation.NonNull
  public final com.velvora.goat.view.RippleTextView tvBtWithdraw;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCoinToRmb;

  @androidx.annotation.NonNull
  public final com.sunfusheng.marqueeview.MarqueeView tvMsgRoll;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvStarCoinBalance;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTodayHasEarn;

  /**
   * Stores the references it is passed without looking anything up or checking them; bind is the
   * path that verifies each one was found first.
   */
  public WelfareFragmentBinding(@androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @androidx.annotation.NonNull com.velvora.goat.view.RippleCardView cardviewPlayGame,
      @androidx.annotation.NonNull com.velvora.goat.view.RippleCardView cardviewPlaytime,
      @androidx.annotation.NonNull com.velvora.goat.view.RippleCardView cardviewSign,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout ctActs,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout ctTitle,
      @androidx.annotation.NonNull com.velvora.goat.view.ViewPagerIndicator indicator,
      @androidx.annotation.NonNull android.widget.ImageView ivMyCoinIcon,
      @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 list,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat llNotice,
      @androidx.annotation.NonNull android.widget.ImageView noticeIcon,
      @androidx.annotation.NonNull com.velvora.goat.databinding.WelfareFragmentItemBinding taskNewUser,
      @androidx.annotation.NonNull com.velvora.goat.databinding.WelfareFragmentItemBinding taskNewUserFinish,
      @androidx.annotation.NonNull com.velvora.goat.databinding.WelfareFragmentItemBinding taskPlayTime,
      @androidx.annotation.NonNull com.velvora.goat.databinding.WelfareFragmentItemBinding taskShare,
      @androidx.annotation.NonNull com.velvora.goat.databinding.WelfareFragmentItemBinding taskSign,
      @androidx.annotation.NonNull com.velvora.goat.databinding.WelfareFragmentItemBinding taskSpecifyPlayCount,
      @androidx.annotation.NonNull com.velvora.goat.databinding.WelfareFragmentItemBinding taskSpecifyWithdrawTime,
      @androidx.annotation.NonNull com.google.android.material.appbar.MaterialToolbar toolbar,
      @androidx.annotation.NonNull com.velvora.goat.view.RippleTextView tvBtWithdraw,
      @androidx.annotation.NonNull android.widget.TextView tvCoinToRmb,
      @androidx.annotation.NonNull com.sunfusheng.marqueeview.MarqueeView tvMsgRoll,
      @androidx.annotation.NonNull android.widget.TextView tvMyCoinTitle,
      @androidx.annotation.NonNull android.widget.TextView tvStarCoinBalance,
      @androidx.annotation.NonNull android.widget.TextView tvTodayHasEarn) {
    this.rootView = rootView;
    this.cardviewPlayGame = cardviewPlayGame;
    this.cardviewPlaytime = cardviewPlaytime;
    this.cardviewSign = cardviewSign;
    this.taskNewUser = taskNewUser;
    this.taskNewUserFinish = taskNewUserFinish;
    this.taskPlayTime = taskPlayTime;
    this.taskShare = taskShare;
    this.taskSign = taskSign;
    this.taskSpecifyPlayCount = taskSpecifyPlayCount;
    this.taskSpecifyWithdrawTime = taskSpecifyWithdrawTime;
    this.toolbar = toolbar;
    this.tvBtWithdraw = tvBtWithdraw;
    this.tvCoinToRmb = tvCoinToRmb;
    this.tvMsgRoll = tvMsgRoll;
    this.tvStarCoinBalance = tvStarCoinBalance;
    this.tvTodayHasEarn = tvTodayHasEarn;
  }

  /**
   * Returns the same view bind received, typed as the layout's root class.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the view afterwards, so the binding always receives the
   * new layout's root rather than the parent. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @androidx.annotation.NonNull
  public static WelfareFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself while still using parent, when
    // given, to build its layout parameters; with true it would return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.welfare_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById, trying each id in the listed order;
   * the first null stops the search. Example: if cardview_play_game and cardview_playtime are
   * found but cardview_sign is not, id holds R.id.cardview_sign when the block is left, and
   * nothing after it is looked up. If every view is found but rootView is not a
   * LinearLayoutCompat, the final cast throws ClassCastException instead.
   */
  @androidx.annotation.NonNull
  public static WelfareFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardview_play_game;
      com.velvora.goat.view.RippleCardView cardviewPlayGame = rootView.findViewById(id);
      if (cardviewPlayGame == null) {
        break missingId;
      }

      id = R.id.cardview_playtime;
      com.velvora.goat.view.RippleCardView cardviewPlaytime = rootView.findViewById(id);
      if (cardviewPlaytime == null) {
        break missingId;
      }

      id = R.id.cardview_sign;
      com.velvora.goat.view.RippleCardView cardviewSign = rootView.findViewById(id);
      if (cardviewSign == null) {
        break missingId;
      }

      id = R.id.ct_acts;
      androidx.constraintlayout.widget.ConstraintLayout ctActs = rootView.findViewById(id);
      if (ctActs == null) {
        break missingId;
      }

      id = R.id.ct_title;
      androidx.constraintlayout.widget.ConstraintLayout ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      com.velvora.goat.view.ViewPagerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_my_coin_icon;
      android.widget.ImageView ivMyCoinIcon = rootView.findViewById(id);
      if (ivMyCoinIcon == null) {
        break missingId;
      }

      id = R.id.list;
      androidx.viewpager2.widget.ViewPager2 list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      androidx.appcompat.widget.LinearLayoutCompat llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      android.widget.ImageView noticeIcon = rootView.findViewById(id);
      if (noticeIcon == null) {
        break missingId;
      }

      // Included rows are looked up as plain View because their type is handled by
      // WelfareFragmentItemBinding.bind, which casts the row root to RippleCardView.
      id = R.id.task_new_user;
      View taskNewUser = rootView.findViewById(id);
      if (taskNewUser == null) {
        break missingId;
      }
      // Binding the row here, before the next id is tried, means a row missing one of its own
      // children throws from the nested bind with that child's id, not with a later top-level id.
      com.velvora.goat.databinding.WelfareFragmentItemBinding binding_taskNewUser = com.velvora.goat.databinding.WelfareFragmentItemBinding.bind(taskNewUser);

      id = R.id.task_new_user_finish;
      View taskNewUserFinish = rootView.findViewById(id);
      if (taskNewUserFinish == null) {
        break missingId;
      }
      com.velvora.goat.databinding.WelfareFragmentItemBinding binding_taskNewUserFinish = com.velvora.goat.databinding.WelfareFragmentItemBinding.bind(taskNewUserFinish);

      id = R.id.task_play_time;
      View taskPlayTime = rootView.findViewById(id);
      if (taskPlayTime == null) {
        break missingId;
      }
      com.velvora.goat.databinding.WelfareFragmentItemBinding binding_taskPlayTime = com.velvora.goat.databinding.WelfareFragmentItemBinding.bind(taskPlayTime);

      id = R.id.task_share;
      View taskShare = rootView.findViewById(id);
      if (taskShare == null) {
        break missingId;
      }
      com.velvora.goat.databinding.WelfareFragmentItemBinding binding_taskShare = com.velvora.goat.databinding.WelfareFragmentItemBinding.bind(taskShare);

      id = R.id.task_sign;
      View taskSign = rootView.findViewById(id);
      if (taskSign == null) {
        break missingId;
      }
      com.velvora.goat.databinding.WelfareFragmentItemBinding binding_taskSign = com.velvora.goat.databinding.WelfareFragmentItemBinding.bind(taskSign);

      id = R.id.task_specify_play_count;
      View taskSpecifyPlayCount = rootView.findViewById(id);
      if (taskSpecifyPlayCount == null) {
        break missingId;
      }
      com.velvora.goat.databinding.WelfareFragmentItemBinding binding_taskSpecifyPlayCount = com.velvora.goat.databinding.WelfareFragmentItemBinding.bind(taskSpecifyPlayCount);

      id = R.id.task_specify_withdraw_time;
      View taskSpecifyWithdrawTime = rootView.findViewById(id);
      if (taskSpecifyWithdrawTime == null) {
        break missingId;
      }
      com.velvora.goat.databinding.WelfareFragmentItemBinding binding_taskSpecifyWithdrawTime = com.velvora.goat.databinding.WelfareFragmentItemBinding.bind(taskSpecifyWithdrawTime);

      id = R.id.toolbar;
      com.google.android.material.appbar.MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bt_withdraw;
      com.velvora.goat.view.RippleTextView tvBtWithdraw = rootView.findViewById(id);
      if (tvBtWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_coin_to_rmb;
      android.widget.TextView tvCoinToRmb = rootView.findViewById(id);
      if (tvCoinToRmb == null) {
        break missingId;
      }

      id = R.id.tv_msg_roll;
      com.sunfusheng.marqueeview.MarqueeView tvMsgRoll = rootView.findViewById(id);
      if (tvMsgRoll == null) {
        break missingId;
      }

      id = R.id.tv_my_coin_title;
      android.widget.TextView tvMyCoinTitle = rootView.findViewById(id);
      if (tvMyCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_star_coin_balance;
      android.widget.TextView tvStarCoinBalance = rootView.findViewById(id);
      if (tvStarCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_today_has_earn;
      android.widget.TextView tvTodayHasEarn = rootView.findViewById(id);
      if (tvTodayHasEarn == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all NonNull arguments hold.
      return new WelfareFragmentBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          cardviewPlayGame, cardviewPlaytime, cardviewSign, ctActs, ctTitle, indicator, ivMyCoinIcon,
          list, llNotice, noticeIcon, binding_taskNewUser, binding_taskNewUserFinish,
          binding_taskPlayTime, binding_taskShare, binding_taskSign, binding_taskSpecifyPlayCount,
          binding_taskSpecifyWithdrawTime, toolbar, tvBtWithdraw, tvCoinToRmb, tvMsgRoll,
          tvMyCoinTitle, tvStarCoinBalance, tvTodayHasEarn);
    }
    // getResourceName turns the numeric id into the package:type/entry name of the missing view,
    // so the message points at the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, and callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
