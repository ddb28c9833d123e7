/*
 * Binds the share section of the home game list: a ConstraintLayout root holding a RecyclerView, a
 * title row and a "more" TextView. bind finds these three children by ID, in that order, before
 * constructing. inflate only creates the layout and hands it to bind.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class HomeGameListTypeShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The nested list found by R.id.list; nothing here sets its adapter or layout manager, so
   * callers must supply both.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView moreText;

  public HomeGameListTypeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull LinearLayoutCompat titleLayout,
      @NonNull TextView moreText) {
    this.rootView = rootView;
    this.listView = listView;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameListTypeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the section root; attaching is done by the
    // addView call below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_game_list_type_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGameListTypeShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first child view that is missing.
    int id;
    // The lookups run in the order list, ll_title, tv_more; the first one that returns null ends
    // the block with id set to that view's ID.
    missingId: {
      id = R.id.list;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new HomeGameListTypeShareBinding((ConstraintLayout) rootView, listView, titleLayout,
          moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
