/*
 * View binding for a game entry: inflate reads the layout and bind looks up nine views by ID
 * (logo, info and tags containers, size, name, player count, rank and secondary tags, start text),
 * then wraps them with the ConstraintLayout root. Any missing view stops the lookup and throws a
 * NullPointerException carrying that view's resource name. The two LinearLayout containers must
 * exist but are not kept as fields.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.view.RippleTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sheep.wealth.ssab.R;

public final class BestmoreadapterGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView apkSize;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playerCount;

  @NonNull
  public final TextView rankTag;

  @NonNull
  public final TextView secondaryTag;

  @NonNull
  public final RippleTextView startText;

  /**
   * Argument order differs from field order: logo, then the two containers, then the text views;
   * positional callers must follow it.
   */
  public BestmoreadapterGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView logo, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout tagsLayout, @NonNull TextView apkSize, @NonNull TextView name,
      @NonNull TextView playerCount, @NonNull TextView rankTag, @NonNull TextView secondaryTag,
      @NonNull RippleTextView startText) {
    this.rootView = rootView;
    this.logo = logo;
    this.apkSize = apkSize;
    this.name = name;
    this.playerCount = playerCount;
    this.rankTag = rankTag;
    this.secondaryTag = secondaryTag;
    this.startText = startText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestmoreadapterGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind sees the unattached root; passing true then adds
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.bestmoreadapter_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestmoreadapterGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom; if tv_name and tv_start are both missing, id stops at tv_name
      // and only that name is reported.
      id = R.id.iv_logo;
      ShapeableImageView logo = (ShapeableImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout tagsLayout = (LinearLayout) rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_apk_size;
      TextView apkSize = (TextView) rootView.findViewById(id);
      if (apkSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_player_count;
      TextView playerCount = (TextView) rootView.findViewById(id);
      if (playerCount == null) {
        break missingId;
      }

      id = R.id.tv_rank_tag;
      TextView rankTag = (TextView) rootView.findViewById(id);
      if (rankTag == null) {
        break missingId;
      }

      id = R.id.tv_secondary_tag;
      TextView secondaryTag = (TextView) rootView.findViewById(id);
      if (secondaryTag == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // The start view must be a RippleTextView; another type throws ClassCastException instead of
      // the missing-view exception.
      RippleTextView startText = (RippleTextView) rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      return new BestmoreadapterGameBinding((ConstraintLayout) rootView, logo, infoLayout,
          tagsLayout, apkSize, name, playerCount, rankTag, secondaryTag, startText);
    }
    // The numeric ID is turned into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
