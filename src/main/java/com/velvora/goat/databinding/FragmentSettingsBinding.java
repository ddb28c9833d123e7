/*
 * Holds typed references to the settings screen's views: eight tappable text rows and one
 * notification switch, all under a LinearLayout root. inflate builds the layout detached, adds it
 * to the parent only on request, and hands it to bind. bind looks up each required id in a fixed
 * order inside a labelled block. The first lookup that returns null leaves the block early and is
 * reported as a NullPointerException naming that id. Only when all eleven lookups succeed is the
 * binding built, and its final fields then always refer to that one view tree.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.udesk.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemAbout;

  @NonNull
  public final AppCompatTextView itemContactUs;

  @NonNull
  public final AppCompatTextView itemDeleteAccount;

  @NonNull
  public final AppCompatTextView itemLogout;

  @NonNull
  public final AppCompatTextView itemPrivacy;

  @NonNull
  public final AppCompatTextView itemPush;

  @NonNull
  public final AppCompatTextView itemUpdate;

  @NonNull
  public final AppCompatTextView itemUserProtocol;

  @NonNull
  public final SwitchMaterial switchNotice;

  /**
   * content and scrollView are accepted here but not stored.
   */
  public FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull AppCompatTextView itemAbout, @NonNull AppCompatTextView itemContactUs,
      @NonNull AppCompatTextView itemDeleteAccount, @NonNull AppCompatTextView itemLogout,
      @NonNull AppCompatTextView itemPrivacy, @NonNull AppCompatTextView itemPush,
      @NonNull AppCompatTextView itemUpdate, @NonNull AppCompatTextView itemUserProtocol,
      @NonNull ScrollView scrollView, @NonNull SwitchMaterial switchNotice) {
    this.rootView = rootView;
    this.itemAbout = itemAbout;
    this.itemContactUs = itemContactUs;
    this.itemDeleteAccount = itemDeleteAccount;
    this.itemLogout = itemLogout;
    this.itemPrivacy = itemPrivacy;
    this.itemPush = itemPush;
    this.itemUpdate = itemUpdate;
    this.itemUserProtocol = itemUserProtocol;
    this.switchNotice = switchNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater uses parent only for layout parameters, so the view is
    // added at most once, by the line below. When attachToParent is true, parent must not be null,
    // since addView is then called on it.
    View root = inflater.inflate(com.sheep.wealth.ssab.R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break targets this label, so the code after the block runs only when a lookup fails.
    // The successful path always returns from inside the block.
    missingId: {
      id = R.id.content;
      // content and scrollView must exist for bind to succeed even though the constructor drops
      // them, so removing either id from the layout makes every bind throw.
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = com.sheep.wealth.ssab.R.id.itemAbout;
      AppCompatTextView itemAbout = rootView.findViewById(com.sheep.wealth.ssab.R.id.itemAbout);
      if (itemAbout == null) {
        break missingId;
      }

      id = com.sheep.wealth.ssab.R.id.itemContactUs;
      AppCompatTextView itemContactUs = rootView.findViewById(com.sheep.wealth.ssab.R.id.itemContactUs);
      if (itemContactUs == null) {
        break missingId;
      }

      id = com.sheep.wealth.ssab.R.id.itemDeleteAccount;
      AppCompatTextView itemDeleteAccount = rootView.findViewById(com.sheep.wealth.ssab.R.id.itemDeleteAccount);
      if (itemDeleteAccount == null) {
        break missingId;
      }

      id = com.sheep.wealth.ssab.R.id.itemLogout;
      AppCompatTextView itemLogout = rootView.findViewById(com.sheep.wealth.ssab.R.id.itemLogout);
      if (itemLogout == null) {
        break missingId;
      }

      id = com.sheep.wealth.ssab.R.id.itemPrivacy;
      AppCompatTextView itemPrivacy = rootView.findViewById(com.sheep.wealth.ssab.R.id.itemPrivacy);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = com.sheep.wealth.ssab.R.id.itemPush;
      AppCompatTextView itemPush = rootView.findViewById(com.sheep.wealth.ssab.R.id.itemPush);
      if (itemPush == null) {
        break missingId;
      }

      id = com.sheep.wealth.ssab.R.id.itemUpdate;
      AppCompatTextView itemUpdate = rootView.findViewById(com.sheep.wealth.ssab.R.id.itemUpdate);
      if (itemUpdate == null) {
        break missingId;
      }

      id = com.sheep.wealth.ssab.R.id.itemUserProtocol;
      AppCompatTextView itemUserProtocol = rootView.findViewById(com.sheep.wealth.ssab.R.id.itemUserProtocol);
      if (itemUserProtocol == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = com.sheep.wealth.ssab.R.id.switchNotice;
      SwitchMaterial switchNotice = rootView.findViewById(com.sheep.wealth.ssab.R.id.switchNotice);
      if (switchNotice == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type fails
      // here with a ClassCastException, after all eleven lookups have passed.
      return new FragmentSettingsBinding((LinearLayout) rootView, content, itemAbout, itemContactUs,
          itemDeleteAccount, itemLogout, itemPrivacy, itemPush, itemUpdate, itemUserProtocol,
          scrollView, switchNotice);
    }
    // Example: if every view up to itemPush is found but itemUpdate is missing, id still holds the
    // itemUpdate id, and getResourceName turns it into a string of the form package:id/itemUpdate
    // for the message. getResourceName itself throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
