/*
 * Binds the leveldetail_fragment layout, whose root is a LinearLayoutCompat. bind looks up
 * eighteen views by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. When all are found, it passes them to the constructor. The
 * constructor keeps the toolbar, the ShapeableImageView head, the progress bar, the RippleTextView
 * tvStart and five text views in public final fields. inflate is the usual entry point: it builds
 * the tree and delegates to bind.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.view.RippleTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.sheep.wealth.ssab.R;

public final class LeveldetailFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAlreaadyWithdraw;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelProgress;

  @NonNull
  public final RippleTextView tvStart;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWelfareBt;

  /**
   * Parameters follow the same order as the lookups in bind. Adding or removing a view means
   * changing this list and the constructor call at the end of bind together.
   */
  public LeveldetailFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout ctInfo, @NonNull ImageView iv,
      @NonNull ShapeableImageView ivHead, @NonNull ImageView ivTaskItemLogin,
      @NonNull ProgressBar processBar, @NonNull ConstraintLayout taskItemLogin,
      @NonNull ConstraintLayout taskItemWelfare, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvAlreaadyWithdraw, @NonNull TextView tvBtTaskItemLogin,
      @NonNull TextView tvHint, @NonNull TextView tvLevel, @NonNull TextView tvLevelProgress,
      @NonNull RippleTextView tvStart, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTaskItemLogin, @NonNull TextView tvUsername,
      @NonNull TextView tvWelfareBt) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.processBar = processBar;
    this.toolbar = toolbar;
    this.tvAlreaadyWithdraw = tvAlreaadyWithdraw;
    this.tvLevel = tvLevel;
    this.tvLevelProgress = tvLevelProgress;
    this.tvStart = tvStart;
    this.tvUsername = tvUsername;
    this.tvWelfareBt = tvWelfareBt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LeveldetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so bind always gets the LinearLayoutCompat root rather
    // than the parent.
    View root = inflater.inflate(R.layout.leveldetail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeveldetailFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently tried. Example: if every view up to tv_level is present
    // but tv_level_progress is not, the break runs with id equal to R.id.tv_level_progress. The
    // exception then names that view, not any later one.
    int id;
    missingId: {
      // Every lookup is required, including containers and labels that get no public field here.
      // Removing any of these IDs from the layout makes bind throw.
      id = R.id.ct_info;
      ConstraintLayout ctInfo = rootView.findViewById(id);
      if (ctInfo == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_task_item_login;
      ImageView ivTaskItemLogin = rootView.findViewById(id);
      if (ivTaskItemLogin == null) {
        break missingId;
      }

      // findViewById is generic, so the cast happens at this assignment. A view under process_bar
      // that is not a ProgressBar throws ClassCastException here rather than reaching the
      // constructor.
      id = R.id.process_bar;
      ProgressBar processBar = rootView.findViewById(id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.task_item_login;
      ConstraintLayout taskItemLogin = rootView.findViewById(id);
      if (taskItemLogin == null) {
        break missingId;
      }

      id = R.id.task_item_welfare;
      ConstraintLayout taskItemWelfare = rootView.findViewById(id);
      if (taskItemWelfare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The lookup matches only if the layout declares an ID with exactly this spelling.
      id = R.id.tv_alreaady_withdraw;
      TextView tvAlreaadyWithdraw = rootView.findViewById(id);
      if (tvAlreaadyWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_bt_task_item_login;
      TextView tvBtTaskItemLogin = rootView.findViewById(id);
      if (tvBtTaskItemLogin == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_progress;
      TextView tvLevelProgress = rootView.findViewById(id);
      if (tvLevelProgress == null) {
        break missingId;
      }

      // tv_start must be a RippleTextView or a subclass of it, because the assignment casts to
      // that type.
      id = R.id.tv_start;
      RippleTextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_task_item_login;
      TextView tvTitleTaskItemLogin = rootView.findViewById(id);
      if (tvTitleTaskItemLogin == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_welfare_bt;
      TextView tvWelfareBt = rootView.findViewById(id);
      if (tvWelfareBt == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, which fails for any other root type after all
      // eighteen lookups.
      return new LeveldetailFragmentBinding((LinearLayoutCompat) rootView, ctInfo, iv, ivHead,
          ivTaskItemLogin, processBar, taskItemLogin, taskItemWelfare, toolbar, tvAlreaadyWithdraw,
          tvBtTaskItemLogin, tvHint, tvLevel, tvLevelProgress, tvStart, tvTitle,
          tvTitleTaskItemLogin, tvUsername, tvWelfareBt);
    }
    // getResourceName converts the numeric ID into its resource name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
