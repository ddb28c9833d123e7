/*
 * View binding for the reward-limit layout: inflate reads the layout, and bind checks five views
 * by ID in a fixed order (content card, image, reward tip, start button, title) before wrapping
 * the ConstraintLayout root. Only the start button and title are kept as fields for callers.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.udesk.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityRewardLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final TextView titleText;

  /**
   * The card, image and tip arguments are not stored, yet bind still requires them, so removing
   * any from the layout makes bind throw.
   */
  public ActivityRewardLimitBinding(@NonNull ConstraintLayout rootView, @NonNull CardView content,
      @NonNull ImageView ivImage, @NonNull LinearLayout rewardTip,
      @NonNull MaterialButton startButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it; a true attachToParent then
    // adds it and needs a non-null parent.
    View root = inflater.inflate(com.sheep.wealth.ssab.R.layout.activity_reward_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardLimitBinding bind(@NonNull View rootView) {
    int id;
    // The order decides the message: if both ivImage and tvTitle are missing, id stops at ivImage
    // and only ivImage is named.
    missingId: {
      id = R.id.content;
      CardView content = (CardView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = com.sheep.wealth.ssab.R.id.ivImage;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.sheep.wealth.ssab.R.id.rewardTip;
      LinearLayout rewardTip = (LinearLayout) rootView.findViewById(id);
      if (rewardTip == null) {
        break missingId;
      }

      // The view found under the startGame ID is stored as startButton.
      id = com.sheep.wealth.ssab.R.id.startGame;
      MaterialButton startButton = (MaterialButton) rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = com.sheep.wealth.ssab.R.id.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityRewardLimitBinding((ConstraintLayout) rootView, content, ivImage,
          rewardTip, startButton, titleText);
    }
    // getResourceName converts the failing numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
