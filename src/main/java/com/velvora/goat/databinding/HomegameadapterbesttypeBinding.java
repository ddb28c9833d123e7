/*
 * Binds the "best" type game entry: a LinearLayoutCompat row with a shapeable logo, a name, tag
 * texts and a start button. inflate builds the layout and defers to bind. bind checks eight
 * children by ID in order and throws on the first one missing, naming it. The tag container and
 * split image are among the required children, so removing either one from the layout makes bind
 * throw.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.view.RippleTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sheep.wealth.ssab.R;

public final class HomegameadapterbesttypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * A Material ShapeableImageView, so its corner and outline shape are controlled through its
   * shape appearance rather than through the image itself.
   */
  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankTagText;

  @NonNull
  public final TextView secondaryTagText;

  @NonNull
  public final RippleTextView startButton;

  /**
   * bind supplies these in its lookup order, and only once all eight lookups have succeeded, so
   * none is null.
   */
  public HomegameadapterbesttypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView logoImage, @NonNull LinearLayout tagLayout, @NonNull Space space,
      @NonNull ImageView split, @NonNull TextView nameText, @NonNull TextView rankTagText,
      @NonNull TextView secondaryTagText, @NonNull RippleTextView startButton) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.space = space;
    this.nameText = nameText;
    this.rankTagText = rankTagText;
    this.secondaryTagText = secondaryTagText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomegameadapterbesttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached, so bind receives the
    // LinearLayoutCompat row itself.
    View root = inflater.inflate(R.layout.homegameadapterbesttype, parent, false);
    // Requesting attachment with a null parent makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomegameadapterbesttypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first child view that is missing.
    int id;
    // Example: a layout without the split image passes iv_logo, ll_tags and space, then breaks
    // with id equal to R.id.split, and the thrown message ends with that resource's full name.
    missingId: {
      id = R.id.iv_logo;
      ShapeableImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.split;
      ImageView split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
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

      id = R.id.tv_start;
      RippleTextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      // The row root must be a LinearLayoutCompat; another root type causes a ClassCastException
      // after the lookups pass.
      return new HomegameadapterbesttypeBinding((LinearLayoutCompat) rootView, logoImage, tagLayout,
          space, split, nameText, rankTagText, secondaryTagText, startButton);
    }
    // Reached only by a break; the resource name is the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
