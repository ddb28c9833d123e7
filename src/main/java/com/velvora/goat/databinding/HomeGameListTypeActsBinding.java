/*
 * Binds a section made of a ViewPager2 and a page indicator under a ConstraintLayout root. inflate
 * creates it without attaching, optionally adds it to parent, and calls bind. bind requires
 * indicator, list and ll_title in that order and throws a NullPointerException naming the first
 * missing id. The ll_title view is passed to the constructor but not kept in any field.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velvora.goat.view.ViewPagerIndicator;
import com.sheep.wealth.ssab.R;

public final class HomeGameListTypeActsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final ViewPager2 list;

  public HomeGameListTypeActsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerIndicator indicator, @NonNull ViewPager2 list,
      @NonNull LinearLayoutCompat llTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameListTypeActsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.home_game_list_type_acts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGameListTypeActsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.indicator;
      ViewPagerIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.list;
      ViewPager2 list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      // ll_title must exist for bind to succeed even though the binding keeps no reference to it.
      // Removing it from the layout makes every bind throw.
      id = R.id.ll_title;
      LinearLayoutCompat llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws a ClassCastException
      // otherwise.
      return new HomeGameListTypeActsBinding((ConstraintLayout) rootView, indicator, list, llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
