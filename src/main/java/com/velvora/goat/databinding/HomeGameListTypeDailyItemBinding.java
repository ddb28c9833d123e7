/*
 * Holds typed references to the views of the daily game list item, a layout whose root is a
 * LinearLayoutCompat. inflate builds the layout and passes its root to bind. bind looks up
 * thirteen child views by ID in a fixed order and constructs the binding only when every lookup
 * succeeds. If one is absent, bind throws a NullPointerException naming the first missing ID, so a
 * layout that disagrees with this class fails when the binding is created rather than later, when
 * a field is used. Callers then read the public final fields directly.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.view.ListItemVideoView;
import com.velvora.goat.view.RippleTextView;
import com.sheep.wealth.ssab.R;

public final class HomeGameListTypeDailyItemBinding implements ViewBinding {
  /**
   * The layout's root view, which bind casts; every other field is a view found beneath it by ID.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView redPacketTagImage;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView playerCountText;

  @NonNull
  public final TextView rankTagText;

  @NonNull
  public final TextView secondaryTagText;

  @NonNull
  public final TextView starCountText;

  @NonNull
  public final RippleTextView startButton;

  @NonNull
  public final TextView withdrawTagText;

  /**
   * This view is looked up with an ID from another package's R class rather than this app's, so
   * the layout must declare it under that ID.
   */
  @NonNull
  public final ListItemVideoView videoView;

  /**
   * bind calls this only after every lookup has succeeded, so each argument is non-null; the
   * parameter order follows the lookup order in bind.
   */
  public HomeGameListTypeDailyItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardview, @NonNull ConstraintLayout container,
      @NonNull ImageView iconImage, @NonNull ImageView redPacketTagImage, @NonNull Space space,
      @NonNull TextView nameText, @NonNull TextView playerCountText,
      @NonNull TextView rankTagText, @NonNull TextView secondaryTagText,
      @NonNull TextView starCountText, @NonNull RippleTextView startButton,
      @NonNull TextView withdrawTagText, @NonNull ListItemVideoView videoView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.redPacketTagImage = redPacketTagImage;
    this.space = space;
    this.nameText = nameText;
    this.playerCountText = playerCountText;
    this.rankTagText = rankTagText;
    this.secondaryTagText = secondaryTagText;
    this.starCountText = starCountText;
    this.startButton = startButton;
    this.withdrawTagText = withdrawTagText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameListTypeDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to the parent's type.
    // attachToRoot is false, so the inflater returns the inflated root itself rather than the
    // parent, and attaching happens separately below.
    View root = inflater.inflate(R.layout.home_game_list_type_daily_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGameListTypeDailyItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first child view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it holds the ID that was not found.
    // Example: if tv_name is missing, the first five lookups succeed, id is set to R.id.tv_name,
    // findViewById returns null, and the block exits with that ID.
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_tag;
      ImageView redPacketTagImage = rootView.findViewById(id);
      if (redPacketTagImage == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_player_count;
      TextView playerCountText = rootView.findViewById(id);
      if (playerCountText == null) {
        break missingId;
      }

      id = R.id.tv_rank_tag;
      TextView rankTagText = rootView.findViewById(id);
      if (rankTagText == null) {
        break missingId;
      }

      id = R.id.tv_secondary_tag;
      TextView secondaryTagText = rootView.findViewById(id);
      if (secondaryTagText == null) {
        break missingId;
      }

      id = R.id.tv_starcount;
      TextView starCountText = rootView.findViewById(id);
      if (starCountText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      RippleTextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_tag;
      TextView withdrawTagText = rootView.findViewById(id);
      if (withdrawTagText == null) {
        break missingId;
      }

      // This is the only lookup in this method that takes its ID from a different package's R
      // class.
      id = com.nath.ads.R.id.videoView;
      ListItemVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat; any other root
      // type throws a ClassCastException even though all the lookups passed.
      return new HomeGameListTypeDailyItemBinding((LinearLayoutCompat) rootView, cardview,
          container, iconImage, redPacketTagImage, space, nameText, playerCountText, rankTagText,
          secondaryTagText, starCountText, startButton, withdrawTagText, videoView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the ID
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
