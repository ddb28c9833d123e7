/*
 * Binds the withdraw_item_adapter layout, whose ConstraintLayout root holds two TextViews, tipTop
 * and tvItem. inflate creates the view tree, attaching it only when asked, and hands the root to
 * bind. bind resolves both IDs or throws a NullPointerException naming the first one missing.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class WithdrawItemAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tipTop;

  @NonNull
  public final TextView tvItem;

  public WithdrawItemAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tipTop, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tipTop = tipTop;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item's own root. The parent still
    // supplies layout parameters. parent may be null only when attachToParent is false, since
    // addView is called on it otherwise.
    View root = inflater.inflate(R.layout.withdraw_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawItemAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // tip_top is checked before tv_item, so if both are missing, the exception names tip_top.
      id = R.id.tip_top;
      TextView tipTop = rootView.findViewById(id);
      if (tipTop == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new WithdrawItemAdapterBinding((ConstraintLayout) rootView, tipTop, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
