/*
 * Connects the home pager layout to typed fields for its search bar, alarm and download buttons,
 * animated views, two lists, refresh container and countdown text. inflate loads
 * R.layout.fragment_home_pager, and bind checks each required child id in turn before building the
 * binding. The root is a ConstraintLayout held twice, in rootView and in root. The app bar, the
 * content_padding coordinator, ivCashDouble and the title text must be present but get no field.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvora.goat.utils.DragView;
import com.velvora.goat.utils.StrokeTextView;
import com.velvora.goat.view.RippleImageView;
import com.velvora.goat.view.RippleTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sheep.wealth.ssab.R;

public final class FragmentHomePagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DragView cCashDouble;

  @NonNull
  public final ConstraintLayout ctRecently;

  @NonNull
  public final RippleTextView etSearch;

  @NonNull
  public final RippleImageView ivAlarm;

  @NonNull
  public final RippleImageView ivDownload;

  @NonNull
  public final LottieAnimationView ivHongbao;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listRecently;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Same object as rootView, because bind assigns it from the root cast rather than from a lookup
   * of any child id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final StrokeTextView tvCashDoubleTime;

  /**
   * appbar, contentPadding, ivCashDouble and tvTitle are accepted but not stored, so only the
   * remaining views are reachable as fields.
   */
  public FragmentHomePagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull DragView cCashDouble, @NonNull CoordinatorLayout contentPadding,
      @NonNull ConstraintLayout ctRecently, @NonNull RippleTextView etSearch,
      @NonNull RippleImageView ivAlarm, @NonNull LottieAnimationView ivCashDouble,
      @NonNull RippleImageView ivDownload, @NonNull LottieAnimationView ivHongbao,
      @NonNull RecyclerView list, @NonNull RecyclerView listRecently,
      @NonNull LinearLayout llSearch, @NonNull SmartRefreshLayout refresh,
      @NonNull ConstraintLayout root, @NonNull StrokeTextView tvCashDoubleTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cCashDouble = cCashDouble;
    this.ctRecently = ctRecently;
    this.etSearch = etSearch;
    this.ivAlarm = ivAlarm;
    this.ivDownload = ivDownload;
    this.ivHongbao = ivHongbao;
    this.list = list;
    this.listRecently = listRecently;
    this.llSearch = llSearch;
    this.refresh = refresh;
    this.root = root;
    this.tvCashDoubleTime = tvCashDoubleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterward means bind receives the
    // layout root; inflating with attach set to true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_home_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup, so when a lookup returns null the break leaves id
   * naming that view. If both iv_alarm and list are missing, only iv_alarm is reported, because it
   * is checked earlier.
   */
  @NonNull
  public static FragmentHomePagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cCashDouble;
      DragView cCashDouble = rootView.findViewById(id);
      if (cCashDouble == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case and camelCase names, so a field name alone does not give
      // the id; for example, content_padding is read into contentPadding here.
      id = R.id.content_padding;
      CoordinatorLayout contentPadding = rootView.findViewById(id);
      if (contentPadding == null) {
        break missingId;
      }

      id = R.id.ct_recently;
      ConstraintLayout ctRecently = rootView.findViewById(id);
      if (ctRecently == null) {
        break missingId;
      }

      id = R.id.et_search;
      RippleTextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      RippleImageView ivAlarm = rootView.findViewById(id);
      if (ivAlarm == null) {
        break missingId;
      }

      // ivCashDouble must be found for bind to succeed, even though the binding does not expose
      // it.
      id = R.id.ivCashDouble;
      LottieAnimationView ivCashDouble = rootView.findViewById(id);
      if (ivCashDouble == null) {
        break missingId;
      }

      id = R.id.iv_download;
      RippleImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_hongbao;
      LottieAnimationView ivHongbao = rootView.findViewById(id);
      if (ivHongbao == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_recently;
      RecyclerView listRecently = rootView.findViewById(id);
      if (listRecently == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast rather than looked up; the cast throws a ClassCastException if the root
      // element is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvCashDoubleTime;
      StrokeTextView tvCashDoubleTime = rootView.findViewById(id);
      if (tvCashDoubleTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHomePagerBinding((ConstraintLayout) rootView, appbar, cCashDouble,
          contentPadding, ctRecently, etSearch, ivAlarm, ivCashDouble, ivDownload, ivHongbao, list,
          listRecently, llSearch, refresh, root, tvCashDoubleTime, tvTitle);
    }
    // The message carries the full resource name; for example, a missing list gives one ending in
    // :id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
