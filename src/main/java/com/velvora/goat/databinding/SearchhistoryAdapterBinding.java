/*
 * Gives typed access to one search-history row, with a delete image and a key text inside an item
 * container under a LinearLayoutCompat root. inflate builds the row detached and delegates to
 * bind, which requires all three children and throws naming the first absent one.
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
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class SearchhistoryAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivDel;

  /**
   * A child container distinct from rootView, found by the ll_item id.
   */
  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final TextView tvKey;

  public SearchhistoryAdapterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivDel, @NonNull LinearLayoutCompat llItem, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.llItem = llItem;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchhistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens through addView when requested, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.searchhistory_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchhistoryAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in the order iv_del, ll_item, tv_key, so if ll_item and tv_key are both
      // missing the error names ll_item.
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayoutCompat llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top-level view is not a LinearLayoutCompat.
      return new SearchhistoryAdapterBinding((LinearLayoutCompat) rootView, ivDel, llItem, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
