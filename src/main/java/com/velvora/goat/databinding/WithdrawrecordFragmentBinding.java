/*
 * Binds the withdrawrecord_fragment layout, exposing its ConstraintLayout root, a
 * LinearLayoutCompat llRecordEmpty, a RecyclerView, a MaterialToolbar and a TextView tvBtEmpty.
 * inflate builds the view tree and passes its root to bind. bind resolves the four IDs in order
 * and constructs the binding only when all are present; otherwise it throws with the first missing
 * ID.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.sheep.wealth.ssab.R;

public final class WithdrawrecordFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llRecordEmpty;

  @NonNull
  public final RecyclerView rvCoinAvailable;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBtEmpty;

  public WithdrawrecordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llRecordEmpty, @NonNull RecyclerView rvCoinAvailable,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvBtEmpty) {
    // The constructor stores the views as given without checking them. Their non-null contract
    // rests on bind, which checks each lookup before calling it.
    this.rootView = rootView;
    this.llRecordEmpty = llRecordEmpty;
    this.rvCoinAvailable = rvCoinAvailable;
    this.toolbar = toolbar;
    this.tvBtEmpty = tvBtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawrecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root rather than the
    // parent. parent must be non-null when attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.withdrawrecord_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawrecordFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is ll_record_empty, rv_coin_available, toolbar, tv_bt_empty, and the first
      // absent one is the ID reported. For example, a layout lacking both toolbar and tv_bt_empty
      // reports toolbar.
      id = R.id.ll_record_empty;
      LinearLayoutCompat llRecordEmpty = rootView.findViewById(id);
      if (llRecordEmpty == null) {
        break missingId;
      }

      id = R.id.rv_coin_available;
      RecyclerView rvCoinAvailable = rootView.findViewById(id);
      if (rvCoinAvailable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bt_empty;
      TextView tvBtEmpty = rootView.findViewById(id);
      if (tvBtEmpty == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four views were found.
      return new WithdrawrecordFragmentBinding((ConstraintLayout) rootView, llRecordEmpty,
          rvCoinAvailable, toolbar, tvBtEmpty);
    }
    // id still holds the ID that failed, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
