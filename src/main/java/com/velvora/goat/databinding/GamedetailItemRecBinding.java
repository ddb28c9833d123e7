/*
 * Binds one list row: a start button, a logo image and two text views inside a ConstraintLayout.
 * inflate builds the row unattached, optionally adds it to parent, then calls bind. bind looks up
 * btnStart, iv_logo, tvContent and tv_name in that order and throws a NullPointerException naming
 * the first id not found. Field names differ from the ids: logo comes from iv_logo, content from
 * tvContent and name from tv_name.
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

public final class GamedetailItemRecBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  /**
   * The parameters run logo, content, name, while the fields are declared content, logo, name.
   * bind passes arguments in parameter order. content and name are both TextViews, so swapping
   * them would still compile and silently mix the two up.
   */
  public GamedetailItemRecBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStart, @NonNull ImageView logo, @NonNull TextView content,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.content = content;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedetailItemRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.gamedetail_item_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetailItemRecBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = rootView.findViewById(R.id.btnStart);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = rootView.findViewById(R.id.iv_logo);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView content = rootView.findViewById(R.id.tvContent);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(R.id.tv_name);
      if (name == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws a ClassCastException otherwise.
      return new GamedetailItemRecBinding((ConstraintLayout) rootView, btnStart, logo, content,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
