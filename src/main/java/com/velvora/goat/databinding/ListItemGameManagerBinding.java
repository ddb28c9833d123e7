/*
 * Binds list_item_game_manager, a ConstraintLayout row. The row holds a MaterialButton btnAction,
 * an ImageView btnMore, the ImageView ivIcon and three text views for name, size and time. inflate
 * builds the row and passes it to bind. bind checks the six IDs in field order and returns the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * absent one. The binding holds no other state beyond these view references.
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

public final class ListItemGameManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSize;

  @NonNull
  public final TextView tvGameTime;

  /**
   * Each argument is stored unchanged in a public final field, so callers reach the row's views
   * directly without further lookups.
   */
  public ListItemGameManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ImageView btnMore, @NonNull ImageView ivIcon,
      @NonNull TextView tvGameName, @NonNull TextView tvGameSize, @NonNull TextView tvGameTime) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnMore = btnMore;
    this.ivIcon = ivIcon;
    this.tvGameName = tvGameName;
    this.tvGameSize = tvGameSize;
    this.tvGameTime = tvGameTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGameManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so that bind receives the row root. It is added to the
    // parent only when the caller asks.
    View root = inflater.inflate(R.layout.list_item_game_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGameManagerBinding bind(@NonNull View rootView) {
    // id is updated before every lookup. Example: if btnAction and btnMore exist but ivIcon does
    // not, the break runs with id equal to R.id.ivIcon, and the message names ivIcon.
    int id;
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      // btnMore is assigned to an ImageView, so a view of another class under that ID throws
      // ClassCastException at this assignment.
      id = R.id.btnMore;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameSize;
      TextView tvGameSize = rootView.findViewById(id);
      if (tvGameSize == null) {
        break missingId;
      }

      id = R.id.tvGameTime;
      TextView tvGameTime = rootView.findViewById(id);
      if (tvGameTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed; a different root
      // type fails here.
      return new ListItemGameManagerBinding((ConstraintLayout) rootView, btnAction, btnMore, ivIcon,
          tvGameName, tvGameSize, tvGameTime);
    }
    // The numeric ID is resolved to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
