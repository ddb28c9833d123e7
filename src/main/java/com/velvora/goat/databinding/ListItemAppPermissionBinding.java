/*
 * Binds list_item_app_permission, a LinearLayout row with two MaterialTextViews, tvPermissionName
 * and tvPermissionContent. inflate builds the row and calls bind. bind finds content before name,
 * then either returns the binding or throws a NullPointerException naming the first missing ID.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.sheep.wealth.ssab.R;

public final class ListItemAppPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvPermissionContent;

  @NonNull
  public final MaterialTextView tvPermissionName;

  public ListItemAppPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvPermissionContent, @NonNull MaterialTextView tvPermissionName) {
    this.rootView = rootView;
    this.tvPermissionContent = tvPermissionContent;
    this.tvPermissionName = tvPermissionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps bind's argument the row root,
    // not the parent.
    View root = inflater.inflate(R.layout.list_item_app_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppPermissionBinding bind(@NonNull View rootView) {
    // id records each ID before its lookup, so the failure message always names the view that was
    // actually missing.
    int id;
    missingId: {
      // Content is checked first. If both views are missing, the message names
      // tvPermissionContent, because the first failure breaks out immediately.
      id = R.id.tvPermissionContent;
      MaterialTextView tvPermissionContent = rootView.findViewById(id);
      if (tvPermissionContent == null) {
        break missingId;
      }

      id = R.id.tvPermissionName;
      MaterialTextView tvPermissionName = rootView.findViewById(id);
      if (tvPermissionName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast.
      return new ListItemAppPermissionBinding((LinearLayout) rootView, tvPermissionContent,
          tvPermissionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
