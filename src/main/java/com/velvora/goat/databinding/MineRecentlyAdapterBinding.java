package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sheep.wealth.ssab.R;

/**
 * Holds one recently played game of the profile page.
 */
public final class MineRecentlyAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameLogo;

  @NonNull
  public final ImageView ivShareItemEarnTag;

  @NonNull
  public final TextView tvAppName;

  public MineRecentlyAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGameLogo,
      @NonNull ImageView ivShareItemEarnTag,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivGameLogo = ivGameLogo;
    this.ivShareItemEarnTag = ivShareItemEarnTag;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineRecentlyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_recently_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRecentlyAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_game_logo;
      ImageView ivGameLogo = rootView.findViewById(id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.iv_share_item_earn_tag;
      ImageView ivShareItemEarnTag = rootView.findViewById(id);
      if (ivShareItemEarnTag == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      return new MineRecentlyAdapterBinding((LinearLayout) rootView, ivGameLogo, ivShareItemEarnTag, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
