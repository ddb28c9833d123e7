/*
 * Binds the share type game item: a ConstraintLayout root with a shapeable logo, an earn tag
 * image, a name and a star count text. inflate creates the layout and delegates to bind. bind
 * resolves the four children by ID in order and throws a NullPointerException naming the first one
 * it cannot find. The earn tag and star count IDs are also used by other item bindings in this
 * package.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.sheep.wealth.ssab.R;

public final class HomegameadaptersharetypeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView logoImage;

  /**
   * Found by iv_share_item_earn_tag, the same ID the recently played item binding looks up.
   */
  @NonNull
  public final ImageView earnTagImage;

  @NonNull
  public final TextView nameText;

  /**
   * Found by tv_starcount, the ID the daily and recommended list item bindings use for their star
   * count text.
   */
  @NonNull
  public final TextView starCountText;

  public HomegameadaptersharetypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView logoImage, @NonNull ImageView earnTagImage,
      @NonNull TextView nameText, @NonNull TextView starCountText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.earnTagImage = earnTagImage;
    this.nameText = nameText;
    this.starCountText = starCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomegameadaptersharetypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params; it is attached below only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.homegameadaptersharetype_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomegameadaptersharetypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first child view that is missing.
    int id;
    // Example: if tv_name is missing, iv_logo and iv_share_item_earn_tag are found, id is set to
    // R.id.tv_name, and the block exits with that ID.
    missingId: {
      id = R.id.iv_logo;
      ShapeableImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_share_item_earn_tag;
      ImageView earnTagImage = rootView.findViewById(id);
      if (earnTagImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_starcount;
      TextView starCountText = rootView.findViewById(id);
      if (starCountText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new HomegameadaptersharetypeLayoutBinding((ConstraintLayout) rootView, logoImage,
          earnTagImage, nameText, starCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
