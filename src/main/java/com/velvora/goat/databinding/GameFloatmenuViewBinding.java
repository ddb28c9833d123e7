/*
 * Binds a floating menu made of a logo image and two ripple text entries, with a
 * LinearLayoutCompat as root. inflate creates the view tree unattached, optionally adds it to the
 * parent, and delegates to bind. bind checks iv_logo, tv_feedback and tv_finshgame in that order
 * and throws a NullPointerException naming the first missing id. The container field is not looked
 * up: it is the root itself, so container and rootView point at the same view.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.view.RippleTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.sheep.wealth.ssab.R;

public final class GameFloatmenuViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final RippleTextView tvFeedback;

  @NonNull
  public final RippleTextView tvFinshgame;

  public GameFloatmenuViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView logo, @NonNull LinearLayoutCompat container,
      @NonNull RippleTextView tvFeedback, @NonNull RippleTextView tvFinshgame) {
    this.rootView = rootView;
    this.container = container;
    this.logo = logo;
    this.tvFeedback = tvFeedback;
    this.tvFinshgame = tvFinshgame;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFloatmenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.game_floatmenu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFloatmenuViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ShapeableImageView logo = rootView.findViewById(R.id.iv_logo);
      if (logo == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root is reused as the container. This
      // cast fails with a ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.tv_feedback;
      RippleTextView tvFeedback = rootView.findViewById(R.id.tv_feedback);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_finshgame;
      RippleTextView tvFinshgame = rootView.findViewById(R.id.tv_finshgame);
      if (tvFinshgame == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with logo before container, which
      // differs from the order the fields are declared in.
      return new GameFloatmenuViewBinding((LinearLayoutCompat) rootView, logo, container,
          tvFeedback, tvFinshgame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
