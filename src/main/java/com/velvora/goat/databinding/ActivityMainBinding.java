/*
 * View binding for the main layout: the one-argument inflate delegates with a null parent and no
 * attach, the three-argument form inflates and calls bind, and bind checks both fragment
 * containers exist before wrapping the ConstraintLayout root.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root becomes a field; the two container arguments are accepted but not kept.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView gameLauncher, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first missing container, and getResourceName turns it into the
    // exception message; gameLauncher is checked before navHostFragment.
    missingId: {
      id = R.id.gameLauncher;
      FragmentContainerView gameLauncher = (FragmentContainerView) rootView.findViewById(id);
      if (gameLauncher == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = (FragmentContainerView) rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, gameLauncher, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
