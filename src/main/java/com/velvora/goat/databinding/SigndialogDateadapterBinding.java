/*
 * Binds the signdialog_dateadapter layout, whose top view is a LinearLayout, to a container, an
 * image and two text views. inflate inflates the layout detached, attaches it to the parent only
 * on request, and then calls bind. bind searches for ct_parent, iv_signed, tv_content and tv_week
 * in that order. It returns the binding only when all four exist; otherwise it throws a
 * NullPointerException that names the missing resource.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class SigndialogDateadapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctParent;

  @NonNull
  public final ImageView ivSigned;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvWeek;

  /**
   * tvContent and tvWeek are both TextViews, so bind must pass them in this order or they would be
   * swapped without any compile error.
   */
  public SigndialogDateadapterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctParent, @NonNull ImageView ivSigned,
      @NonNull TextView tvContent, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ctParent = ctParent;
    this.ivSigned = ivSigned;
    this.tvContent = tvContent;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigndialogDateadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the layout's LinearLayout, which is the type bind
    // expects as root.
    View root = inflater.inflate(R.layout.signdialog_dateadapter, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigndialogDateadapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup assigns id first, so whichever check breaks out leaves id naming its own view.
    missingId: {
      id = R.id.ct_parent;
      ConstraintLayout ctParent = rootView.findViewById(id);
      if (ctParent == null) {
        break missingId;
      }

      id = R.id.iv_signed;
      ImageView ivSigned = rootView.findViewById(id);
      if (ivSigned == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new SigndialogDateadapterBinding((LinearLayout) rootView, ctParent, ivSigned,
          tvContent, tvWeek);
    }
    // For example, a layout lacking tv_content but having ct_parent and iv_signed produces a
    // message with tv_content's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
