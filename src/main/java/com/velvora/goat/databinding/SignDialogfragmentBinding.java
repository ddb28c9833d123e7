/*
 * Binds the sign_dialogfragment layout to typed view references. inflate always inflates the
 * layout detached, adds it to the parent if asked, and then passes the root to bind. bind looks up
 * five child ids in a fixed order: bt, iv_back, list, tv_date and tv_hint. It returns a binding
 * only when every one is found; otherwise it throws a NullPointerException naming the first id
 * that is absent. Callers may also call bind directly on a view inflated elsewhere, provided its
 * top view is a CardView.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.view.RippleTextView;
import com.sheep.wealth.ssab.R;

public final class SignDialogfragmentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RippleTextView bt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHint;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that confirms each view
   * exists before calling this.
   */
  public SignDialogfragmentBinding(@NonNull CardView rootView, @NonNull RippleTextView bt,
      @NonNull ImageView ivBack, @NonNull RecyclerView list, @NonNull TextView tvDate,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.bt = bt;
    this.ivBack = ivBack;
    this.list = list;
    this.tvDate = tvDate;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout's own top view. Passing true would
    // return the parent instead, which bind could not cast to CardView.
    View root = inflater.inflate(R.layout.sign_dialogfragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignDialogfragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break out of this block always carries the id
    // that failed.
    missingId: {
      id = R.id.bt;
      RippleTextView bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CardView; any other root type throws
      // ClassCastException here.
      return new SignDialogfragmentBinding((CardView) rootView, bt, ivBack, list, tvDate,
          tvHint);
    }
    // id still holds the last id tried. For example, if bt, iv_back and list are found but tv_date
    // is not, the message names tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
