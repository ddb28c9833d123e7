/*
 * Binds the welfare_guide_dialog_notcomplete layout. inflate reads that layout and passes its root
 * to bind, which checks four child ids in order and either returns the binding or throws naming
 * the first one missing. Callers reach the button and the countdown text through tvBt and
 * tvCountDown, and the root through getRoot.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sheep.wealth.ssab.R;

public final class WelfareGuideDialogNotcompleteBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.velvora.goat.view.RippleTextView tvBt;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCountDown;

  /**
   * Keeps the root, the button and the countdown text; it does no lookups itself, so bind is what
   * guarantees the arguments exist.
   */
  public WelfareGuideDialogNotcompleteBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.LinearLayoutCompat llBg,
      @androidx.annotation.NonNull android.widget.Space space,
      @androidx.annotation.NonNull com.velvora.goat.view.RippleTextView tvBt,
      @androidx.annotation.NonNull android.widget.TextView tvCountDown) {
    this.rootView = rootView;
    this.tvBt = tvBt;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflating detached.
   */
  @androidx.annotation.NonNull
  public static WelfareGuideDialogNotcompleteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welfare_guide_dialog_notcomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the final cast throws ClassCastException after all
   * four lookups succeed. Example: a layout holding ll_bg but lacking space stops at the second
   * check and reports space.
   */
  @androidx.annotation.NonNull
  public static WelfareGuideDialogNotcompleteBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_bg;
      androidx.appcompat.widget.LinearLayoutCompat llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.space;
      android.widget.Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_bt;
      com.velvora.goat.view.RippleTextView tvBt = rootView.findViewById(id);
      if (tvBt == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      android.widget.TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new WelfareGuideDialogNotcompleteBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          llBg, space, tvBt, tvCountDown);
    }
    // Converts the saved numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
