/*
 * Wraps a single-view layout whose root is itself the delete-all TextView, so bind needs no id
 * lookup.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

import java.util.Objects;

public final class SearchhistoryAdapterDelallBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView, since both are set from the one root view.
   */
  @NonNull
  public final TextView tvDelall;

  public SearchhistoryAdapterDelallBinding(@NonNull TextView rootView, @NonNull TextView tvDelall) {
    this.rootView = rootView;
    this.tvDelall = tvDelall;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchhistoryAdapterDelallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.searchhistory_adapter_delall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchhistoryAdapterDelallBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView. A non-TextView
    // root fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    TextView tvDelall = (TextView) rootView;
    return new SearchhistoryAdapterDelallBinding(tvDelall, tvDelall);
  }
}
