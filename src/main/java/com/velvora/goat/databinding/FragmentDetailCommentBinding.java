/*
 * Binds the fragment_detail_comment layout, whose root is a NestedScrollView. inflate creates the
 * tree without attaching it and passes the root to bind. bind looks up fifteen children in order
 * and throws on the first one missing: five chips, a chip group, two linear layouts, a constraint
 * layout, five progress indicators and a score text. Only the root is kept in the binding, so
 * callers reach the children through getRoot.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sheep.wealth.ssab.R;

public final class FragmentDetailCommentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Only rootView is stored. Every other argument has been checked non-null by bind but is not
   * kept, and root is the same object as rootView.
   */
  public FragmentDetailCommentBinding(@NonNull NestedScrollView rootView,
      @NonNull Chip chipAll, @NonNull Chip chipBad, @NonNull Chip chipGood, @NonNull Chip chipHot,
      @NonNull Chip chipNew, @NonNull NestedScrollView root, @NonNull ChipGroup commentTypeChip,
      @NonNull LinearLayout content, @NonNull LinearLayout myCommentInfo,
      @NonNull ConstraintLayout playerCommentLayout, @NonNull LinearProgressIndicator progress1,
      @NonNull LinearProgressIndicator progress2, @NonNull LinearProgressIndicator progress3,
      @NonNull LinearProgressIndicator progress4, @NonNull LinearProgressIndicator progress5,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      id = R.id.chipAll;
      Chip chipAll = rootView.findViewById(id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipBad;
      Chip chipBad = rootView.findViewById(id);
      if (chipBad == null) {
        break missingId;
      }

      id = R.id.chipGood;
      Chip chipGood = rootView.findViewById(id);
      if (chipGood == null) {
        break missingId;
      }

      id = R.id.chipHot;
      Chip chipHot = rootView.findViewById(id);
      if (chipHot == null) {
        break missingId;
      }

      id = R.id.chipNew;
      Chip chipNew = rootView.findViewById(id);
      if (chipNew == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. A root that is not a NestedScrollView fails
      // with ClassCastException only if the five chips before it were all found; a missing chip is
      // reported first.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.commentTypeChip;
      ChipGroup commentTypeChip = rootView.findViewById(id);
      if (commentTypeChip == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is taken from another package's R class rather than the
      // app's own.
      id = cn.udesk.R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.myCommentInfo;
      LinearLayout myCommentInfo = rootView.findViewById(id);
      if (myCommentInfo == null) {
        break missingId;
      }

      id = R.id.playerCommentLayout;
      ConstraintLayout playerCommentLayout = rootView.findViewById(id);
      if (playerCommentLayout == null) {
        break missingId;
      }

      id = R.id.progress1;
      LinearProgressIndicator progress1 = rootView.findViewById(id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      LinearProgressIndicator progress2 = rootView.findViewById(id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      LinearProgressIndicator progress3 = rootView.findViewById(id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress4;
      LinearProgressIndicator progress4 = rootView.findViewById(id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.progress5;
      LinearProgressIndicator progress5 = rootView.findViewById(id);
      if (progress5 == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      return new FragmentDetailCommentBinding((NestedScrollView) rootView, chipAll, chipBad,
          chipGood, chipHot, chipNew, root, commentTypeChip, content, myCommentInfo,
          playerCommentLayout, progress1, progress2, progress3, progress4, progress5, tvScore);
    }
    // The failed integer id is turned into its resource name, so the NullPointerException text
    // points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
