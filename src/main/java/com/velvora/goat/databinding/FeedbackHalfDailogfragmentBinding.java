/*
 * Gives callers direct handles on the views of the feedback_half_dailogfragment layout: six
 * checkboxes, the description field with its counter, the close and submit controls, and several
 * labels. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child by ID and throws if any is absent, so a binding only exists once every view was found.
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.sheep.wealth.ssab.R;

public final class FeedbackHalfDailogfragmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxCantWithdraw;

  @NonNull
  public final MaterialCheckBox checkboxGameBlock;

  @NonNull
  public final MaterialCheckBox checkboxGameBoring;

  @NonNull
  public final MaterialCheckBox checkboxGameCrash;

  @NonNull
  public final MaterialCheckBox checkboxNeedUpdate;

  @NonNull
  public final MaterialCheckBox checkboxToomuchAd;

  @NonNull
  public final EditText etProblemDesc;

  @NonNull
  public final TextView etProblemDescCount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDoNotNotify;

  /**
   * llKeyboardHelper and llToolbar are accepted so that bind can prove they exist, but they are
   * not stored, so callers must look them up again. The constructor stores its arguments without
   * checking them, so calling it directly skips the guarantees that bind gives.
   */
  public FeedbackHalfDailogfragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkboxCantWithdraw, @NonNull MaterialCheckBox checkboxGameBlock,
      @NonNull MaterialCheckBox checkboxGameBoring, @NonNull MaterialCheckBox checkboxGameCrash,
      @NonNull MaterialCheckBox checkboxNeedUpdate, @NonNull MaterialCheckBox checkboxToomuchAd,
      @NonNull EditText etProblemDesc, @NonNull TextView etProblemDescCount,
      @NonNull ImageView ivClose, @NonNull ShapeableImageView ivLogo,
      @NonNull LinearLayout llKeyboardHelper, @NonNull ConstraintLayout llToolbar,
      @NonNull ScrollView scrollView, @NonNull MaterialButton submit, @NonNull TextView title,
      @NonNull TextView tvDoNotNotify) {
    this.rootView = rootView;
    this.checkboxCantWithdraw = checkboxCantWithdraw;
    this.checkboxGameBlock = checkboxGameBlock;
    this.checkboxGameBoring = checkboxGameBoring;
    this.checkboxGameCrash = checkboxGameCrash;
    this.checkboxNeedUpdate = checkboxNeedUpdate;
    this.checkboxToomuchAd = checkboxToomuchAd;
    this.etProblemDesc = etProblemDesc;
    this.etProblemDescCount = etProblemDescCount;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.scrollView = scrollView;
    this.submit = submit;
    this.title = title;
    this.tvDoNotNotify = tvDoNotNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackHalfDailogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build LayoutParams from parent, so the
    // addView below keeps the layout's width and height. Passing true here would make inflate
    // return parent instead of the layout root.
    View root = inflater.inflate(R.layout.feedback_half_dailogfragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackHalfDailogfragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the ID of the
    // view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block; the return inside is reached only when
    // all sixteen lookups succeed.
    missingId: {
      id = R.id.checkbox_cant_withdraw;
      // findViewById searches rootView and its descendants. The checks run in this order, so when
      // several views are missing, only the first one in this sequence is reported.
      MaterialCheckBox checkboxCantWithdraw = rootView.findViewById(id);
      if (checkboxCantWithdraw == null) {
        break missingId;
      }

      id = R.id.checkbox_game_block;
      MaterialCheckBox checkboxGameBlock = rootView.findViewById(id);
      if (checkboxGameBlock == null) {
        break missingId;
      }

      id = R.id.checkbox_game_boring;
      MaterialCheckBox checkboxGameBoring = rootView.findViewById(id);
      if (checkboxGameBoring == null) {
        break missingId;
      }

      id = R.id.checkbox_game_crash;
      MaterialCheckBox checkboxGameCrash = rootView.findViewById(id);
      if (checkboxGameCrash == null) {
        break missingId;
      }

      id = R.id.checkbox_need_update;
      MaterialCheckBox checkboxNeedUpdate = rootView.findViewById(id);
      if (checkboxNeedUpdate == null) {
        break missingId;
      }

      id = R.id.checkbox_toomuch_ad;
      MaterialCheckBox checkboxToomuchAd = rootView.findViewById(id);
      if (checkboxToomuchAd == null) {
        break missingId;
      }

      id = R.id.et_problem_desc;
      EditText etProblemDesc = rootView.findViewById(id);
      if (etProblemDesc == null) {
        break missingId;
      }

      id = R.id.et_problem_desc_count;
      TextView etProblemDescCount = rootView.findViewById(id);
      if (etProblemDescCount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ShapeableImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_keyboard_helper;
      LinearLayout llKeyboardHelper = rootView.findViewById(id);
      if (llKeyboardHelper == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      ConstraintLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      // This ID and the one for title come from cn.udesk.R rather than the app's R class, but the
      // search is still made in this layout's own tree.
      id = cn.udesk.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = cn.udesk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_do_not_notify;
      TextView tvDoNotNotify = rootView.findViewById(id);
      if (tvDoNotNotify == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FeedbackHalfDailogfragmentBinding((ConstraintLayout) rootView,
          checkboxCantWithdraw, checkboxGameBlock, checkboxGameBoring, checkboxGameCrash,
          checkboxNeedUpdate, checkboxToomuchAd, etProblemDesc, etProblemDescCount, ivClose, ivLogo,
          llKeyboardHelper, llToolbar, scrollView, submit, title, tvDoNotNotify);
    }
    // getResourceName turns the numeric ID back into its full name, so a missing submit button
    // gives a message that ends in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
