/*
 * Binds the recommended game list item, whose root is a ConstraintLayout, to typed fields. inflate
 * creates the layout and delegates to bind. bind resolves eleven children by ID in order, from the
 * card view through the video view, and passes them to the constructor only if all of them exist.
 * A missing child ends the labelled block early and produces a NullPointerException naming that
 * child's resource. Every exposed field is final and set once in the constructor.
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

import com.velvora.goat.view.ListItemVideoView;
import com.velvora.goat.view.RippleTextView;
import com.sheep.wealth.ssab.R;

public final class HomeGameListTypeRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the ID item_root, whereas rootView is the view that was handed to bind and is
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout titleLayout;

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
  public final ListItemVideoView videoView;

  /**
   * Arguments come from bind in its lookup order and are all non-null, because bind constructs
   * only after every lookup has passed.
   */
  public HomeGameListTypeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardview, @NonNull ConstraintLayout itemRoot, @NonNull ImageView iconImage,
      @NonNull LinearLayout titleLayout, @NonNull TextView nameText,
      @NonNull TextView playerCountText, @NonNull TextView rankTagText,
      @NonNull TextView secondaryTagText, @NonNull TextView starCountText,
      @NonNull RippleTextView startButton, @NonNull ListItemVideoView videoView) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.iconImage = iconImage;
    this.titleLayout = titleLayout;
    this.nameText = nameText;
    this.playerCountText = playerCountText;
    this.rankTagText = rankTagText;
    this.secondaryTagText = secondaryTagText;
    this.starCountText = starCountText;
    this.startButton = startButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameListTypeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root receives matching layout params, but does not attach it,
    // so the returned view is the item root itself.
    View root = inflater.inflate(R.layout.home_game_list_type_recommend, parent, false);
    // attachToParent set to true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGameListTypeRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first child view that is missing.
    int id;
    // Example: if ll_title is missing, the cardview, item_root and iv_icon lookups pass, id
    // becomes R.id.ll_title, findViewById returns null, and the break leaves that ID in place for
    // the message.
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.item_root;
      ConstraintLayout itemRoot = rootView.findViewById(id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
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

      // Takes its ID from another package's R class, so the layout's video view must carry that ID
      // rather than one from this app's resources.
      id = com.nath.ads.R.id.videoView;
      ListItemVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with a ClassCastException if the layout root is of
      // another type.
      return new HomeGameListTypeRecommendBinding((ConstraintLayout) rootView, cardview, itemRoot,
          iconImage, titleLayout, nameText, playerCountText, rankTagText, secondaryTagText,
          starCountText, startButton, videoView);
    }
    // getResourceName gives the full resource name of the ID the block stopped at, so the
    // exception points directly to the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
