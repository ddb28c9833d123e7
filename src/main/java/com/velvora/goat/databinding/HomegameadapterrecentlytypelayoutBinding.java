/*
 * Binds the recently played game item: a LinearLayoutCompat root wrapping a ConstraintLayout that
 * holds a logo, an earn tag image, a name and a tag text. bind checks the five children in order
 * and builds the binding only when all of them exist. Otherwise it throws with the resource name
 * of the missing ID. inflate just creates the layout and routes its root through bind.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sheep.wealth.ssab.R;

public final class HomegameadapterrecentlytypelayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The inner container found by R.id.ct_item; it is a different view, and a different type, from
   * the LinearLayoutCompat root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ShapeableImageView logoImage;

  /**
   * Uses the same ID, iv_share_item_earn_tag, as the share type item binding, so both layouts must
   * keep that exact name.
   */
  @NonNull
  public final ImageView earnTagImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  public HomegameadapterrecentlytypelayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ShapeableImageView logoImage,
      @NonNull ImageView earnTagImage, @NonNull TextView nameText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.logoImage = logoImage;
    this.earnTagImage = earnTagImage;
    this.nameText = nameText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomegameadapterrecentlytypelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, with layout params taken from
    // parent when one is given.
    View root = inflater.inflate(R.layout.homegameadapterrecentlytypelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomegameadapterrecentlytypelayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first child view that is missing.
    int id;
    // Example: if tv_tag is missing, the first four lookups succeed, id becomes R.id.tv_tag, and
    // the break carries that ID to the error message.
    missingId: {
      id = R.id.ct_item;
      ConstraintLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; otherwise this cast throws a ClassCastException.
      return new HomegameadapterrecentlytypelayoutBinding((LinearLayoutCompat) rootView, itemLayout,
          logoImage, earnTagImage, nameText, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
