/*
 * Binds a section with a RecyclerView, an image and a text view under a ConstraintLayout root.
 * inflate builds it unattached, optionally adds it to parent, and passes it to bind. bind requires
 * home_page_daily_list, iv_play_and_earn, ll_title and tv_play_and_earn in that order, and throws
 * a NullPointerException naming the first id it cannot find. As in the other section bindings,
 * ll_title is checked but not stored.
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

import com.sheep.wealth.ssab.R;

public final class HomeGameListTypeDailyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homePageDailyList;

  @NonNull
  public final ImageView ivPlayAndEarn;

  @NonNull
  public final TextView tvPlayAndEarn;

  public HomeGameListTypeDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homePageDailyList, @NonNull ImageView ivPlayAndEarn,
      @NonNull LinearLayoutCompat llTitle, @NonNull TextView tvPlayAndEarn) {
    this.rootView = rootView;
    this.homePageDailyList = homePageDailyList;
    this.ivPlayAndEarn = ivPlayAndEarn;
    this.tvPlayAndEarn = tvPlayAndEarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameListTypeDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.home_game_list_type_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGameListTypeDailyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Field names differ from the ids: homePageDailyList comes from home_page_daily_list,
      // ivPlayAndEarn from iv_play_and_earn and tvPlayAndEarn from tv_play_and_earn.
      id = R.id.home_page_daily_list;
      RecyclerView homePageDailyList = rootView.findViewById(R.id.home_page_daily_list);
      if (homePageDailyList == null) {
        break missingId;
      }

      id = R.id.iv_play_and_earn;
      ImageView ivPlayAndEarn = rootView.findViewById(R.id.iv_play_and_earn);
      if (ivPlayAndEarn == null) {
        break missingId;
      }

      // ll_title must be present for bind to succeed even though no field keeps it.
      id = R.id.ll_title;
      LinearLayoutCompat llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_and_earn;
      TextView tvPlayAndEarn = rootView.findViewById(R.id.tv_play_and_earn);
      if (tvPlayAndEarn == null) {
        break missingId;
      }

      return new HomeGameListTypeDailyBinding((ConstraintLayout) rootView, homePageDailyList,
          ivPlayAndEarn, llTitle, tvPlayAndEarn);
    }
    // Example: if the list and image are found but ll_title is missing, id holds R.id.ll_title
    // when the block is left. The message then names ll_title even though the binding has no field
    // for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
