/*
 * Gives typed access to one search result row holding a logo, name, APK size, player count, rank
 * and secondary tags, and a RippleTextView start control. inflate creates the row detached and
 * passes it to bind, which looks up nine children by id in a fixed order. bind returns a binding
 * whose fields all point into that tree, or throws naming the first missing id.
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

public final class SearchResultAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final TextView tvApkSize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayerCount;

  @NonNull
  public final TextView tvRankTag;

  @NonNull
  public final TextView tvSecondaryTag;

  @NonNull
  public final RippleTextView tvStart;

  /**
   * Built by bind from views it has already checked for null, so each field below is non-null on
   * that path.
   */
  public SearchResultAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivLogo, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llTags, @NonNull TextView tvApkSize, @NonNull TextView tvName,
      @NonNull TextView tvPlayerCount, @NonNull TextView tvRankTag,
      @NonNull TextView tvSecondaryTag, @NonNull RippleTextView tvStart) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvApkSize = tvApkSize;
    this.tvName = tvName;
    this.tvPlayerCount = tvPlayerCount;
    this.tvRankTag = tvRankTag;
    this.tvSecondaryTag = tvSecondaryTag;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the row's layout params. addView then
    // attaches the row only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ShapeableImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // ll_info and ll_tags must both be present for bind to succeed.
      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_apk_size;
      TextView tvApkSize = rootView.findViewById(id);
      if (tvApkSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_player_count;
      TextView tvPlayerCount = rootView.findViewById(id);
      if (tvPlayerCount == null) {
        break missingId;
      }

      // If tv_rank_tag is absent, tv_secondary_tag and tv_start are never looked up and the error
      // names tv_rank_tag.
      id = R.id.tv_rank_tag;
      TextView tvRankTag = rootView.findViewById(id);
      if (tvRankTag == null) {
        break missingId;
      }

      id = R.id.tv_secondary_tag;
      TextView tvSecondaryTag = rootView.findViewById(id);
      if (tvSecondaryTag == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // The generic findViewById result is cast to RippleTextView on assignment, so a different
      // view type under tv_start throws ClassCastException.
      RippleTextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      return new SearchResultAdapterBinding((ConstraintLayout) rootView, ivLogo, llInfo, llTags,
          tvApkSize, tvName, tvPlayerCount, tvRankTag, tvSecondaryTag, tvStart);
    }
    // Resolves the id left in place when the block was exited into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
