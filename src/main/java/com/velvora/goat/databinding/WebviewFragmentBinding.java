/*
 * Binds the webview_fragment layout, whose top view is a LinearLayoutCompat, to a toolbar, a
 * progress bar, a swipe-to-refresh container and a WebView. inflate always inflates the layout
 * detached, attaches it to the parent only on request, and then calls bind. bind looks up
 * appToolbar, progress, swipeRefresh and webView in that order. It builds the binding only when
 * all four are found and otherwise throws a NullPointerException naming the first missing id.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.sheep.wealth.ssab.R;

public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebView webView;

  /**
   * Each parameter has a distinct type, so the compiler catches any argument that is passed in the
   * wrong order.
   */
  public WebviewFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialToolbar appToolbar, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout's LinearLayoutCompat, which bind
    // requires as root.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      // parent is used directly here, so attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives the four lookups one exit point, with id left set to whichever view
    // was not found.
    missingId: {
      id = R.id.appToolbar;
      MaterialToolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The lookup succeeds only if the view with this id is a WebView or a subclass of it; any
      // other type fails with a ClassCastException at this assignment.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayoutCompat.
      return new WebviewFragmentBinding((LinearLayoutCompat) rootView, appToolbar, progress,
          swipeRefresh, webView);
    }
    // For example, if appToolbar and progress are found but swipeRefresh is not, the message names
    // swipeRefresh and webView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
