/*
 * Holds typed references into the app-bar content block of the game detail screen, whose root is a
 * CollapsibleToolbar. There is no inflate here: FragmentGameDetailBinding finds this block by id
 * and passes it to bind. bind looks up seventeen children in order and throws on the first absent
 * one. Several fields are named differently from the ids they come from, so bind is where each
 * field is matched to its layout id.
 */
package com.velvora.goat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.view.CollapsibleToolbar;
import com.velvora.goat.view.DetailVideoView;
import com.velvora.goat.view.SpaceRatingBar;
import com.sheep.wealth.ssab.R;

public final class FragmentGameDetailAppBarContentBinding implements ViewBinding {
  @NonNull
  public final CollapsibleToolbar rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final SpaceRatingBar rating;

  @NonNull
  public final LinearLayout tip;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final TextView score;

  @NonNull
  public final DetailVideoView videoView;

  @NonNull
  public final ImageView withDrawTipIcon;

  @NonNull
  public final TextView withDrawTipTitle;

  /**
   * Twelve child views are stored. contentBackground, ivBackNoBg, ivShareNoBg, rankLayout and
   * videoViewParent must exist for bind to succeed but are not kept, and root repeats rootView.
   */
  public FragmentGameDetailAppBarContentBinding(@NonNull CollapsibleToolbar rootView,
      @NonNull View contentBackground, @NonNull ImageView backIcon, @NonNull ImageView ivBackNoBg,
      @NonNull ImageView icon, @NonNull ImageView shareIcon, @NonNull ImageView ivShareNoBg,
      @NonNull CollapsibleToolbar root, @NonNull ImageView preview,
      @NonNull LinearLayout rankLayout, @NonNull SpaceRatingBar rating, @NonNull LinearLayout tip,
      @NonNull TextView gameName, @NonNull TextView gameSize, @NonNull TextView score,
      @NonNull DetailVideoView videoView, @NonNull RelativeLayout videoViewParent,
      @NonNull ImageView withDrawTipIcon, @NonNull TextView withDrawTipTitle) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.icon = icon;
    this.shareIcon = shareIcon;
    this.preview = preview;
    this.rating = rating;
    this.tip = tip;
    this.gameName = gameName;
    this.gameSize = gameSize;
    this.score = score;
    this.videoView = videoView;
    this.withDrawTipIcon = withDrawTipIcon;
    this.withDrawTipTitle = withDrawTipTitle;
  }

  @Override
  @NonNull
  public CollapsibleToolbar getRoot() {
    return rootView;
  }

  /**
   * This class has no inflate counterpart, so the view passed in must already be inflated.
   * FragmentGameDetailBinding.bind supplies it from its own tree.
   */
  @NonNull
  public static FragmentGameDetailAppBarContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was missing. Only after all
    // seventeen are found is the binding built.
    missingId: {
      id = R.id.contentBackground;
      View contentBackground = rootView.findViewById(id);
      if (contentBackground == null) {
        break missingId;
      }

      // Field names are shorter than their ids: backIcon comes from ivBack, icon from ivIcon and
      // shareIcon from ivShare. Renaming an id in the layout means updating the matching line
      // here, not the field.
      id = R.id.ivBack;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivBackNoBg;
      ImageView ivBackNoBg = rootView.findViewById(id);
      if (ivBackNoBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.ivShareNoBg;
      ImageView ivShareNoBg = rootView.findViewById(id);
      if (ivShareNoBg == null) {
        break missingId;
      }

      // The root is cast to CollapsibleToolbar here, and this reference is passed twice to the
      // constructor, as rootView and as root. A non-matching root throws ClassCastException only
      // if the six lookups above succeeded.
      CollapsibleToolbar root = (CollapsibleToolbar) rootView;

      id = R.id.preview;
      ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rankLayout;
      LinearLayout rankLayout = rootView.findViewById(id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      SpaceRatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tip;
      LinearLayout tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // gameName, gameSize and score likewise drop the tv prefix of their ids tvGameName,
      // tvGameSize and tvScore.
      id = R.id.tvGameName;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.tvGameSize;
      TextView gameSize = rootView.findViewById(id);
      if (gameSize == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // The videoView id is taken from another package's R class, unlike its neighbours, and the
      // found view must be a DetailVideoView or the assignment throws ClassCastException.
      id = com.nath.ads.R.id.videoView;
      DetailVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The id is spelled videoViewparent with a lowercase p, while the local variable uses
      // videoViewParent. The layout must use the id's spelling for this lookup to succeed.
      id = R.id.videoViewparent;
      RelativeLayout videoViewParent = rootView.findViewById(id);
      if (videoViewParent == null) {
        break missingId;
      }

      id = R.id.withDrawTipIcon;
      ImageView withDrawTipIcon = rootView.findViewById(id);
      if (withDrawTipIcon == null) {
        break missingId;
      }

      id = R.id.withDrawTipTitle;
      TextView withDrawTipTitle = rootView.findViewById(id);
      if (withDrawTipTitle == null) {
        break missingId;
      }

      return new FragmentGameDetailAppBarContentBinding(root,
          contentBackground, backIcon, ivBackNoBg, icon, shareIcon, ivShareNoBg, root,
          preview, rankLayout, rating, tip, gameName, gameSize, score, videoView, videoViewParent,
          withDrawTipIcon, withDrawTipTitle);
    }
    // Reached only through a break. getResourceName converts the failed id into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
