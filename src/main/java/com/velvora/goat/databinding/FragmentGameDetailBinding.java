/*
 * Binds the fragment_game_detail layout, a CoordinatorLayout holding an app bar, a tab layout, a
 * fragment container and a pair of buttons. inflate builds the tree and calls bind, which checks
 * each child in order. For the appBarContent block, bind does not keep the raw view. It delegates
 * to FragmentGameDetailAppBarContentBinding.bind, so the app-bar children are exposed through the
 * nested binding stored in appBarContent.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.sheep.wealth.ssab.R;

public final class FragmentGameDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FragmentGameDetailAppBarContentBinding appBarContent;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialButton btnUpdate;

  /**
   * Only appBarContent, btnStart and btnUpdate are stored beside the root. appBar, btnContainer,
   * containerDetailInfo, tabLayout and rootCoordinator are required by bind but not kept.
   */
  public FragmentGameDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FragmentGameDetailAppBarContentBinding appBarContent,
      @NonNull LinearLayout btnContainer, @NonNull MaterialButton btnStart,
      @NonNull MaterialButton btnUpdate, @NonNull FragmentContainerView containerDetailInfo,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBarContent = appBarContent;
    this.btnStart = btnStart;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarContent;
      View appBarContent = rootView.findViewById(id);
      if (appBarContent == null) {
        break missingId;
      }
      // The nested bind runs before btnContainer is checked. If a child inside the app bar and
      // btnContainer are both missing, the exception comes from the nested binding and names the
      // app-bar child, not btnContainer.
      FragmentGameDetailAppBarContentBinding binding_appBarContent = FragmentGameDetailAppBarContentBinding.bind(appBarContent);

      id = R.id.btnContainer;
      LinearLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.containerDetailInfo;
      FragmentContainerView containerDetailInfo = rootView.findViewById(id);
      if (containerDetailInfo == null) {
        break missingId;
      }

      // rootCoordinator is the root itself. The cast throws ClassCastException if the layout root
      // is not a CoordinatorLayout, but only after the earlier lookups have all succeeded.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentGameDetailBinding((CoordinatorLayout) rootView, appBar,
          binding_appBarContent, btnContainer, btnStart, btnUpdate, containerDetailInfo,
          rootCoordinator, tabLayout);
    }
    // The id left from the last lookup is the missing one, and its resource name becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
