/*
 * Binds list_item_withdraw_help_item, a LinearLayout row with two TextViews, tvItem and tvNo.
 * inflate builds the row and passes it to bind. bind finds tvItem, then tvNo, and returns the
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class ListItemWithdrawHelpItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvNo;

  public ListItemWithdrawHelpItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItem,
      @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWithdrawHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps bind's argument the row root; the row is added to
    // the parent only on request.
    View root = inflater.inflate(R.layout.list_item_withdraw_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWithdrawHelpItemBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a break reports exactly the missing view.
    int id;
    missingId: {
      id = R.id.tvItem;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // If tvItem exists but tvNo does not, the break runs with id equal to R.id.tvNo.
      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails for any other root type.
      return new ListItemWithdrawHelpItemBinding((LinearLayout) rootView, tvItem, tvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
