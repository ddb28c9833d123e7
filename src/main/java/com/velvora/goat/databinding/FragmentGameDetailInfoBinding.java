/*
 * Binds the fragment_game_detail_info layout, whose root is a NestedScrollView containing list,
 * text and container children. inflate creates the tree unattached and passes it to bind. bind
 * looks up fourteen children in order, throws on the first missing one, and otherwise builds the
 * binding from the root and every view it found. Callers use the nine stored child fields and
 * reach the other views through getRoot.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.view.EllipsizeTextView;
import com.google.android.material.chip.ChipGroup;
import com.sheep.wealth.ssab.R;

public final class FragmentGameDetailInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final HorizontalScrollView gameShotList;

  @NonNull
  public final ChipGroup itemTags;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final RecyclerView metaList;

  @NonNull
  public final RecyclerView withdrawTipList;

  @NonNull
  public final LinearLayout shotContent;

  @NonNull
  public final EllipsizeTextView descContent;

  @NonNull
  public final TextView recTitle;

  @NonNull
  public final CardView withdrawTipContainer;

  /**
   * The constructor stores nine children. descContent is taken from the tvDescContent argument and
   * recTitle from tvRecTitle. scrollContent, root, tvDesc, tvVersionInfo, withDrawHelpTitle and
   * withdrawHelp are accepted but not kept in fields.
   */
  public FragmentGameDetailInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalScrollView gameShotList, @NonNull ChipGroup itemTags,
      @NonNull RecyclerView recommendList, @NonNull RecyclerView metaList,
      @NonNull RecyclerView withdrawTipList, @NonNull LinearLayout scrollContent,
      @NonNull NestedScrollView root, @NonNull LinearLayout shotContent, @NonNull TextView tvDesc,
      @NonNull EllipsizeTextView tvDescContent, @NonNull TextView tvRecTitle,
      @NonNull TextView tvVersionInfo, @NonNull TextView withDrawHelpTitle,
      @NonNull ConstraintLayout withdrawHelp, @NonNull CardView withdrawTipContainer) {
    this.rootView = rootView;
    this.gameShotList = gameShotList;
    this.itemTags = itemTags;
    this.recommendList = recommendList;
    this.metaList = metaList;
    this.withdrawTipList = withdrawTipList;
    this.shotContent = shotContent;
    this.descContent = tvDescContent;
    this.recTitle = tvRecTitle;
    this.withdrawTipContainer = withdrawTipContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lends layout parameters. Attaching happens
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break out of this block leaves id naming
    // the first view that could not be found.
    missingId: {
      id = R.id.gameShotList;
      HorizontalScrollView gameShotList = rootView.findViewById(id);
      if (gameShotList == null) {
        break missingId;
      }

      id = R.id.itemTags;
      ChipGroup itemTags = rootView.findViewById(id);
      if (itemTags == null) {
        break missingId;
      }

      id = R.id.recommendList;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      // metaList and withdrawTipList are found under the ids rvMeta and rvWithdrawTip. Because
      // field and id names differ, layout renames must be followed here.
      id = R.id.rvMeta;
      RecyclerView metaList = rootView.findViewById(id);
      if (metaList == null) {
        break missingId;
      }

      id = R.id.rvWithdrawTip;
      RecyclerView withdrawTipList = rootView.findViewById(id);
      if (withdrawTipList == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      // The root is cast here, after six successful lookups. If an earlier child is missing,
      // NullPointerException is thrown before the cast can fail with ClassCastException.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.shotContent;
      LinearLayout shotContent = rootView.findViewById(id);
      if (shotContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // findViewById's generic result is cast at assignment, so the view under tvDescContent must
      // be an EllipsizeTextView or a subclass, otherwise this line throws ClassCastException.
      id = R.id.tvDescContent;
      EllipsizeTextView tvDescContent = rootView.findViewById(id);
      if (tvDescContent == null) {
        break missingId;
      }

      id = R.id.tvRecTitle;
      TextView tvRecTitle = rootView.findViewById(id);
      if (tvRecTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = rootView.findViewById(id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R.id.withDrawHelpTitle;
      TextView withDrawHelpTitle = rootView.findViewById(id);
      if (withDrawHelpTitle == null) {
        break missingId;
      }

      id = R.id.withdrawHelp;
      ConstraintLayout withdrawHelp = rootView.findViewById(id);
      if (withdrawHelp == null) {
        break missingId;
      }

      // withdrawTipContainer is the last lookup, so a binding is returned only after all fourteen
      // views have been found.
      id = R.id.withdrawTipContainer;
      CardView withdrawTipContainer = rootView.findViewById(id);
      if (withdrawTipContainer == null) {
        break missingId;
      }

      return new FragmentGameDetailInfoBinding((NestedScrollView) rootView, gameShotList, itemTags,
          recommendList, metaList, withdrawTipList, scrollContent, root, shotContent, tvDesc,
          tvDescContent, tvRecTitle, tvVersionInfo, withDrawHelpTitle, withdrawHelp,
          withdrawTipContainer);
    }
    // getResourceName converts the failed integer id into its resource name, so the thrown message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
