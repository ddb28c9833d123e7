/*
 * Connects the sign_fragment layout, whose top view is a ConstraintLayout, to typed references for
 * its containers, images, list, toolbar, texts and spacer. inflate always inflates the layout
 * without attaching it, optionally adds it to the given parent, and then hands the root to bind.
 * bind checks sixteen ids in the order written and stops at the first one that is absent, throwing
 * a NullPointerException with that view's resource name. Only when every lookup succeeds does bind
 * call the constructor, so a returned binding never holds a null field. Ids such as list, iv and
 * tv_title also appear in the other bindings, but each lookup searches only within this root.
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

import com.velvora.goat.view.RippleImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.sheep.wealth.ssab.R;

public final class SignFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctParent;

  @NonNull
  public final ConstraintLayout ctSignRed;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSigned;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayoutCompat llLast;

  @NonNull
  public final RippleImageView openBt;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRedHint;

  @NonNull
  public final TextView tvRedHintBottom;

  @NonNull
  public final TextView tvRedTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSpace;

  /**
   * Several parameters share a type, such as the six TextViews and the two ConstraintLayouts. The
   * argument order in bind must therefore match this signature exactly, because a swap would still
   * compile and would silently wire the wrong view.
   */
  public SignFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctParent, @NonNull ConstraintLayout ctSignRed,
      @NonNull ImageView iv, @NonNull ImageView ivSigned, @NonNull RecyclerView list,
      @NonNull LinearLayoutCompat ll1, @NonNull LinearLayoutCompat llLast,
      @NonNull RippleImageView openBt, @NonNull MaterialToolbar toolbar, @NonNull TextView tvCoin,
      @NonNull TextView tvProgress, @NonNull TextView tvRedHint,
      @NonNull TextView tvRedHintBottom, @NonNull TextView tvRedTitle,
      @NonNull TextView tvTitle, @NonNull View vSpace) {
    this.rootView = rootView;
    this.ctParent = ctParent;
    this.ctSignRed = ctSignRed;
    this.iv = iv;
    this.ivSigned = ivSigned;
    this.list = list;
    this.llLast = llLast;
    this.openBt = openBt;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvProgress = tvProgress;
    this.tvRedHint = tvRedHint;
    this.tvRedHintBottom = tvRedHintBottom;
    this.tvRedTitle = tvRedTitle;
    this.tvTitle = tvTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned view is the layout's own ConstraintLayout and not the
    // parent, which is what bind casts.
    View root = inflater.inflate(R.layout.sign_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, so callers that pass true must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // To add a view to this layout, add its lookup inside this block and its argument in the
    // matching position of the constructor call below, or bind will either miss it or misplace it.
    missingId: {
      id = R.id.ct_parent;
      ConstraintLayout ctParent = rootView.findViewById(id);
      if (ctParent == null) {
        break missingId;
      }

      id = R.id.ct_sign_red;
      ConstraintLayout ctSignRed = rootView.findViewById(id);
      if (ctSignRed == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_signed;
      ImageView ivSigned = rootView.findViewById(id);
      if (ivSigned == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // ll_1 is a required lookup like the others, so its absence from the layout makes bind throw
      // even though the remaining views exist.
      id = R.id.ll_1;
      LinearLayoutCompat ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_last;
      LinearLayoutCompat llLast = rootView.findViewById(id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.open_bt;
      RippleImageView openBt = rootView.findViewById(id);
      if (openBt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_red_hint;
      TextView tvRedHint = rootView.findViewById(id);
      if (tvRedHint == null) {
        break missingId;
      }

      id = R.id.tv_red_hint_bottom;
      TextView tvRedHintBottom = rootView.findViewById(id);
      if (tvRedHintBottom == null) {
        break missingId;
      }

      id = R.id.tv_red_title;
      TextView tvRedTitle = rootView.findViewById(id);
      if (tvRedTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_space;
      // v_space is fetched as a plain View, so a view of any type carrying this id satisfies the
      // check.
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a layout with another top view type
      // throws ClassCastException after all sixteen lookups have passed.
      return new SignFragmentBinding((ConstraintLayout) rootView, ctParent, ctSignRed, iv,
          ivSigned, list, ll1, llLast, openBt, toolbar, tvCoin, tvProgress, tvRedHint,
          tvRedHintBottom, tvRedTitle, tvTitle, vSpace);
    }
    // id is the last value assigned before the break. For example, if ct_parent through open_bt
    // are found but toolbar is not, the message names toolbar and the later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
