/*
 * View binding for a list screen with back button, title, a RecyclerView inside a refresh layout
 * and a play-and-earn row: inflate reads the layout, and bind checks seven views by ID before
 * wrapping the ConstraintLayout root. The play-and-earn icon and text are required by bind, but of
 * that row only its container is stored.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sheep.wealth.ssab.R;

public final class BestmorefragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayoutCompat playAndEarnLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow the same order bind looks views up in, which is the order of their resource
   * IDs; positional callers must match it.
   */
  public BestmorefragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView playAndEarnIcon, @NonNull RecyclerView list,
      @NonNull LinearLayoutCompat playAndEarnLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView playAndEarnText, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.list = list;
    this.playAndEarnLayout = playAndEarnLayout;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestmorefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent sets the root's layout params without attaching it; a true attachToParent adds the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.bestmorefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestmorefragmentBinding bind(@NonNull View rootView) {
    int id;
    // The check order decides the report: with both refresh and tv_title missing, id stops at
    // refresh and only refresh is named.
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_play_and_earn;
      ImageView playAndEarnIcon = (ImageView) rootView.findViewById(id);
      if (playAndEarnIcon == null) {
        break missingId;
      }

      id = R.id.list;
      // A view of another type under the list ID throws ClassCastException here, not the
      // missing-view exception.
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_play_and_earn;
      LinearLayoutCompat playAndEarnLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (playAndEarnLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The cast likewise requires the refresh ID to be a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_play_and_earn;
      TextView playAndEarnText = (TextView) rootView.findViewById(id);
      if (playAndEarnText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Every lookup has passed here, so each required field is non-null.
      return new BestmorefragmentBinding((ConstraintLayout) rootView, backButton, playAndEarnIcon,
          list, playAndEarnLayout, refreshLayout, playAndEarnText, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
