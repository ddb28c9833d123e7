/*
 * Binds the fragment_cash_double_default layout, exposing the back image and the two tip texts.
 * inflate builds the tree and hands it to bind, which checks five IDs in order and constructs the
 * binding only when all five are present. Otherwise it throws with the name of the first missing
 * ID.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class FragmentCashDoubleDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDefaultNextTip;

  @NonNull
  public final TextView tvDefaultTip;

  /**
   * ivWithDraw and toolbar are required by bind but not stored, so callers must find them again.
   * Removing either from the layout still makes bind throw.
   */
  public FragmentCashDoubleDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivWithDraw, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvDefaultNextTip, @NonNull TextView tvDefaultTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvDefaultNextTip = tvDefaultNextTip;
    this.tvDefaultTip = tvDefaultTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashDoubleDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The LayoutParams come from parent, but the view is not added to it; the addView below adds
    // it only on request.
    View root = inflater.inflate(R.layout.fragment_cash_double_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashDoubleDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If both ivBack and toolbar are missing, the
      // message names ivBack.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWithDraw;
      ImageView ivWithDraw = rootView.findViewById(id);
      if (ivWithDraw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDefaultNextTip;
      TextView tvDefaultNextTip = rootView.findViewById(id);
      if (tvDefaultNextTip == null) {
        break missingId;
      }

      id = R.id.tvDefaultTip;
      TextView tvDefaultTip = rootView.findViewById(id);
      if (tvDefaultTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentCashDoubleDefaultBinding((ConstraintLayout) rootView, ivBack, ivWithDraw,
          toolbar, tvDefaultNextTip, tvDefaultTip);
    }
    // id still holds the failed lookup's ID, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
