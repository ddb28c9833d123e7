/*
 * Gives typed access to the child views of one row layout showing a rank number, user avatar and
 * cover, playing tag, game logo and earnings. inflate builds the view tree detached and hands it
 * to bind, and bind can also be called on an existing tree. bind either returns a binding whose
 * fields all point into that tree or throws naming the first required id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sheep.wealth.ssab.R;

public final class RankeranadapterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind reuses the root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivGameLogo;

  @NonNull
  public final ImageView ivHeadCover;

  @NonNull
  public final ImageView ivPlayingTag;

  @NonNull
  public final ShapeableImageView ivUserHead;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvUsername;

  public RankeranadapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView ivGameLogo,
      @NonNull ImageView ivHeadCover, @NonNull ImageView ivPlayingTag,
      @NonNull ShapeableImageView ivUserHead, @NonNull LinearLayout lEarn,
      @NonNull TextView tvEarn, @NonNull TextView tvRankNum, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.container = container;
    this.ivGameLogo = ivGameLogo;
    this.ivHeadCover = ivHeadCover;
    this.ivPlayingTag = ivPlayingTag;
    this.ivUserHead = ivUserHead;
    this.tvEarn = tvEarn;
    this.tvRankNum = tvRankNum;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankeranadapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false still lets parent supply layout params. The view is
    // then added by hand only when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rankeranadapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankeranadapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's top-level view is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first null. If both iv_playing_tag and tv_earn
      // are absent, the block exits holding iv_playing_tag and only that id is reported.
      id = R.id.iv_game_logo;
      ShapeableImageView ivGameLogo = rootView.findViewById(id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.iv_head_cover;
      ImageView ivHeadCover = rootView.findViewById(id);
      if (ivHeadCover == null) {
        break missingId;
      }

      id = R.id.iv_playing_tag;
      ImageView ivPlayingTag = rootView.findViewById(id);
      if (ivPlayingTag == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ShapeableImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      // Checked like the others, so removing l_earn from the layout makes bind throw.
      id = R.id.l_earn;
      LinearLayout lEarn = rootView.findViewById(id);
      if (lEarn == null) {
        break missingId;
      }

      id = R.id.tv_earn;
      TextView tvEarn = rootView.findViewById(id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = rootView.findViewById(id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new RankeranadapterItemBinding((ConstraintLayout) rootView, container, ivGameLogo,
          ivHeadCover, ivPlayingTag, ivUserHead, lEarn, tvEarn, tvRankNum, tvUsername);
    }
    // Converts the numeric id to its package:type/entry name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
