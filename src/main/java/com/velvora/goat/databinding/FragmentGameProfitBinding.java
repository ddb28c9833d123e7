/*
 * Wraps the game profit layout. bind requires a toolbar, an empty-state container, a RecyclerView
 * and an empty-state text, and inflate feeds it the tree from R.layout.fragment_game_profit. The
 * toolbar must exist for bind to succeed but is not stored, so code reaches it only through the
 * view tree.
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

public final class FragmentGameProfitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the id ll_record_empty, so the field name and the layout id differ; search the layout
   * for that id, not for emptyLayout.
   */
  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBtEmpty;

  /**
   * appToolbar is taken but not kept; only the other three views become fields.
   */
  public FragmentGameProfitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar appToolbar, @NonNull LinearLayoutCompat emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBtEmpty) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.tvBtEmpty = tvBtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameProfitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The toolbar is checked first, so a layout missing it reports appToolbar even when later
      // views are also absent.
      id = R.id.appToolbar;
      MaterialToolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.ll_record_empty;
      LinearLayoutCompat emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bt_empty;
      TextView tvBtEmpty = rootView.findViewById(id);
      if (tvBtEmpty == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws a ClassCastException for
      // a root that is not a ConstraintLayout.
      return new FragmentGameProfitBinding((ConstraintLayout) rootView, appToolbar, emptyLayout,
          recyclerView, tvBtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
