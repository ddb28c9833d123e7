/*
 * Binds list_item_game_profit, a ConstraintLayout row with a MaterialButton btnStart, an ImageView
 * logo and two text views for name and profit. inflate builds the row and calls bind. bind looks
 * up btnStart, iv_logo, tv_name and tvProfit in that order, and either returns the binding or
 * throws a NullPointerException naming the first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.sheep.wealth.ssab.R;

public final class ListItemGameProfitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfit;

  public ListItemGameProfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStart, @NonNull ImageView ivLogo, @NonNull TextView tvName,
      @NonNull TextView tvProfit) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvProfit = tvProfit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGameProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind works on the row root while the parent
    // still sets layout params.
    View root = inflater.inflate(R.layout.list_item_game_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGameProfitBinding bind(@NonNull View rootView) {
    // Example: with btnStart and iv_logo present but tv_name absent, id is R.id.tv_name at the
    // break, so the message names tv_name.
    int id;
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      // The IDs mix snake_case and camelCase; each lookup matches only the exact ID declared in
      // the layout.
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new ListItemGameProfitBinding((ConstraintLayout) rootView, btnStart, ivLogo, tvName,
          tvProfit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
