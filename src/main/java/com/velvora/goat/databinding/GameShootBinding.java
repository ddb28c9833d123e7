/*
 * Wraps one ImageView inside a CardView root. inflate creates the view detached and adds it to
 * parent when attachToParent is true, in which case parent must be non-null. It then passes the
 * view to bind, which fails with a NullPointerException naming ivGameShoot if that id is absent.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

public final class GameShootBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivGameShoot;

  public GameShootBinding(@NonNull CardView rootView, @NonNull ImageView ivGameShoot) {
    this.rootView = rootView;
    this.ivGameShoot = ivGameShoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameShootBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivGameShoot;
      ImageView ivGameShoot = rootView.findViewById(R.id.ivGameShoot);
      if (ivGameShoot == null) {
        break missingId;
      }

      // Casting to CardView throws a ClassCastException if the layout root is another view type.
      // The check for ivGameShoot has already passed by this point.
      return new GameShootBinding((CardView) rootView, ivGameShoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
