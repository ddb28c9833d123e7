/*
 * Binds the homegamelist_type_recently layout. inflate builds the view tree from that resource and
 * hands it to bind. bind looks up the list and tv_title views by ID in that order. It either
 * returns a binding holding the ConstraintLayout root and the RecyclerView, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class HomegamelistTypeRecentlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  public HomegamelistTypeRecentlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomegamelistTypeRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. That way the parent
    // still supplies layout params, and bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.homegamelist_type_recently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomegamelistTypeRecentlyBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a break leaves the block with the ID of the missing view
    // still set.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // tv_title is also required: if the layout lacks it, bind throws here even though list was
      // found.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new HomegamelistTypeRecentlyBinding((ConstraintLayout) rootView, list, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
