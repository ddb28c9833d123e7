/*
 * Wraps a CardView-rooted layout containing a single image, so callers get that ImageView without
 * a lookup. inflate creates the layout, and bind checks for the one child and casts the root.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class HomegameadapteractstypeLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Found by the resource ID iv; the field name differs from the ID, so search the layout for iv,
   * not iconImage.
   */
  @NonNull
  public final ImageView iconImage;

  public HomegameadapteractstypeLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomegameadapteractstypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching, so the CardView root is
    // what bind receives.
    View root = inflater.inflate(R.layout.homegameadapteractstype_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomegameadapteractstypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block either returns the binding or exits with id equal to
    // R.id.iv.
    missingId: {
      id = R.id.iv;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The layout root must be a CardView; any other type throws a ClassCastException here.
      return new HomegameadapteractstypeLayoutBinding((CardView) rootView, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
