/*
 * Binds the login layout's ageContainer and its loginWechat image. inflate builds the tree from
 * R.layout.fragment_login, and bind looks up both by id, throwing a NullPointerException that
 * names the first one not found.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ageContainer;

  @NonNull
  public final ImageView loginWechat;

  public FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ageContainer, @NonNull ImageView loginWechat) {
    this.rootView = rootView;
    this.ageContainer = ageContainer;
    this.loginWechat = loginWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the returned view as the layout root; parent, when given, only
    // informs the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ageContainer is checked before loginWechat, so it is the one named when both are missing.
      id = R.id.ageContainer;
      LinearLayout ageContainer = rootView.findViewById(id);
      if (ageContainer == null) {
        break missingId;
      }

      id = R.id.loginWechat;
      ImageView loginWechat = rootView.findViewById(id);
      if (loginWechat == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new FragmentLoginBinding((ConstraintLayout) rootView, ageContainer, loginWechat);
    }
    // getResourceName maps the int id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
