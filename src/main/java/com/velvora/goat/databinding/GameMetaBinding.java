/*
 * Binds a title and value pair of TextViews inside a LinearLayout root. inflate builds the layout
 * without attaching it, adds it to parent only on request, and passes it to bind. bind requires
 * tvMetaTitle and then tvMetaValue, and fails with a NullPointerException naming the first one
 * absent.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class GameMetaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMetaTitle;

  @NonNull
  public final TextView tvMetaValue;

  public GameMetaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMetaTitle,
      @NonNull TextView tvMetaValue) {
    this.rootView = rootView;
    this.tvMetaTitle = tvMetaTitle;
    this.tvMetaValue = tvMetaValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.game_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMetaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvMetaTitle;
      TextView tvMetaTitle = rootView.findViewById(R.id.tvMetaTitle);
      if (tvMetaTitle == null) {
        break missingId;
      }

      id = R.id.tvMetaValue;
      TextView tvMetaValue = rootView.findViewById(R.id.tvMetaValue);
      if (tvMetaValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new GameMetaBinding((LinearLayout) rootView, tvMetaTitle, tvMetaValue);
    }
    // Example: if the title is found but the value is missing, id was last set to R.id.tvMetaValue
    // before the break. The message then ends with that id's resource name, of the form
    // package:id/tvMetaValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
