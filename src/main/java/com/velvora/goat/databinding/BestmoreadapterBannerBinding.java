/*
 * View binding for a banner layout pairing a ViewPager2 with a page indicator: inflate reads the
 * layout and hands the root to bind, which finds both views by ID and wraps them with the
 * ConstraintLayout root, throwing if either is missing.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velvora.goat.view.ViewPagerIndicator;
import com.sheep.wealth.ssab.R;

public final class BestmoreadapterBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  public BestmoreadapterBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerIndicator indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestmoreadapterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached afterwards when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bestmoreadapter_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestmoreadapterBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is checked first, so with both views missing the message names indicator.
      id = R.id.indicator;
      ViewPagerIndicator indicator = (ViewPagerIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The pager is found under the list ID.
      id = R.id.list;
      ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new BestmoreadapterBannerBinding((ConstraintLayout) rootView, indicator, pager);
    }
    // id still holds whichever lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
