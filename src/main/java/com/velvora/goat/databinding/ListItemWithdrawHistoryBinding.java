/*
 * Binds list_item_withdraw_history, a ConstraintLayout row with three AppCompatTextViews:
 * tv_amount, tv_date and tv_red_packet_status. inflate builds the row and calls bind. bind looks
 * the three views up in that order and returns the binding when all exist. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class ListItemWithdrawHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvRedPacketStatus;

  public ListItemWithdrawHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvRedPacketStatus) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvRedPacketStatus = tvRedPacketStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and then added, so bind always receives the ConstraintLayout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_withdraw_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWithdrawHistoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup. Example: if tv_amount and tv_date exist but
    // tv_red_packet_status does not, the message names tv_red_packet_status.
    int id;
    missingId: {
      id = R.id.tv_amount;
      // Each assignment casts to AppCompatTextView, so a view of another class under these IDs
      // throws ClassCastException.
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_status;
      AppCompatTextView tvRedPacketStatus = rootView.findViewById(id);
      if (tvRedPacketStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all three lookups succeed.
      return new ListItemWithdrawHistoryBinding((ConstraintLayout) rootView, tvAmount, tvDate,
          tvRedPacketStatus);
    }
    // The numeric ID is turned into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
