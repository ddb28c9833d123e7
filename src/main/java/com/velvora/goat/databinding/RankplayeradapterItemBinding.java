/*
 * Gives typed access to one list row showing a game logo, a rank shown as both image and text, a
 * game name and info, and a RippleTextView start control. inflate creates the row detached and
 * delegates to bind. bind resolves six children by id in a fixed order and either returns a
 * binding over that one tree or throws naming the first missing id.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.view.RippleTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sheep.wealth.ssab.R;

public final class RankplayeradapterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivGameLogo;

  @NonNull
  public final ImageView ivRankNum;

  @NonNull
  public final TextView tvGameInfo;

  @NonNull
  public final TextView tvGamename;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final RippleTextView tvStart;

  public RankplayeradapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView ivGameLogo,
      @NonNull ImageView ivRankNum, @NonNull TextView tvGameInfo, @NonNull TextView tvGamename,
      @NonNull TextView tvRankNum, @NonNull RippleTextView tvStart) {
    this.rootView = rootView;
    this.container = container;
    this.ivGameLogo = ivGameLogo;
    this.ivRankNum = ivRankNum;
    this.tvGameInfo = tvGameInfo;
    this.tvGamename = tvGamename;
    this.tvRankNum = tvRankNum;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankplayeradapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the row's layout params. The row is added
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.rankplayeradapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankplayeradapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the top-level view is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_game_logo;
      ShapeableImageView ivGameLogo = rootView.findViewById(id);
      if (ivGameLogo == null) {
        break missingId;
      }

      // Both iv_rank_num and tv_rank_num are required, so a layout lacking either one makes bind
      // throw.
      id = R.id.iv_rank_num;
      ImageView ivRankNum = rootView.findViewById(id);
      if (ivRankNum == null) {
        break missingId;
      }

      id = R.id.tv_game_info;
      TextView tvGameInfo = rootView.findViewById(id);
      if (tvGameInfo == null) {
        break missingId;
      }

      id = R.id.tv_gamename;
      TextView tvGamename = rootView.findViewById(id);
      if (tvGamename == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = rootView.findViewById(id);
      if (tvRankNum == null) {
        break missingId;
      }

      // findViewById's generic result is cast to RippleTextView on assignment, so a plain TextView
      // under tv_start fails with ClassCastException.
      id = R.id.tv_start;
      RippleTextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      return new RankplayeradapterItemBinding((ConstraintLayout) rootView, container, ivGameLogo,
          ivRankNum, tvGameInfo, tvGamename, tvRankNum, tvStart);
    }
    // Resolves the id held when the block was left. For example, it is tv_game_info if the logo
    // and rank image were found but tv_game_info was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
