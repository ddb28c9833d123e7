/*
 * View binding for a layout whose FrameLayout root holds one ContentLoadingProgressBar: inflate
 * builds the tree and bind looks up the bar, throwing a NullPointerException that names its ID
 * when absent.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class ActivityRequestProxyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  public ActivityRequestProxyBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestProxyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_request_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestProxyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise the cast throws before any binding is returned.
      return new ActivityRequestProxyBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
