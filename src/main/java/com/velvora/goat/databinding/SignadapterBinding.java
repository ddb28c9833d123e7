/*
 * Binds the signadapter layout, whose top view is a LinearLayoutCompat, to typed references for
 * one container, two images, two texts and a spacer view. inflate always inflates detached,
 * optionally attaches the result to the parent, and defers to bind. bind checks six ids in order:
 * ct_parent, iv, iv_signed, tv_coin, tv_title and v_space. It throws a NullPointerException naming
 * the first absent id, so a returned binding has every field set.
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

import com.sheep.wealth.ssab.R;

public final class SignadapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout ctParent;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSigned;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSpace;

  /**
   * Both ImageViews and both TextViews share types, so bind must pass them in this exact order to
   * avoid silently swapping iv with iv_signed or tv_coin with tv_title.
   */
  public SignadapterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout ctParent, @NonNull ImageView iv, @NonNull ImageView ivSigned,
      @NonNull TextView tvCoin, @NonNull TextView tvTitle, @NonNull View vSpace) {
    this.rootView = rootView;
    this.ctParent = ctParent;
    this.iv = iv;
    this.ivSigned = ivSigned;
    this.tvCoin = tvCoin;
    this.tvTitle = tvTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SignadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned root as the LinearLayoutCompat itself, which bind
    // then casts.
    View root = inflater.inflate(R.layout.signadapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignadapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives all six lookups one exit, after which id identifies the view that
    // was not found.
    missingId: {
      id = R.id.ct_parent;
      ConstraintLayout ctParent = rootView.findViewById(id);
      if (ctParent == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_signed;
      ImageView ivSigned = rootView.findViewById(id);
      if (ivSigned == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_space;
      // A plain View lookup, so any view type with the v_space id passes.
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayoutCompat.
      return new SignadapterBinding((LinearLayoutCompat) rootView, ctParent, iv, ivSigned,
          tvCoin, tvTitle, vSpace);
    }
    // For example, if ct_parent and iv are found but iv_signed is missing, id still equals
    // iv_signed's id and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
