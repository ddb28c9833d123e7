/*
 * Binds the game launch layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_game_launch and hands it to bind, which looks up each required child by id and
 * throws a NullPointerException naming the first one that is absent. The root must be a
 * MotionLayout, and it is stored twice, as rootView and as motionLayoutRoot, so both refer to the
 * same object. Some views passed to the constructor, such as content, lyy and marginSpace, must be
 * found for bind to succeed but are kept in no field.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sheep.wealth.ssab.R;

public final class FragmentGameLaunchBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final FrameLayout actionButton;

  @NonNull
  public final LinearLayout btnBackground;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivButtonIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSheepProgress;

  /**
   * Same object as rootView, because bind gets it by casting the root rather than by searching for
   * a child MotionLayout.
   */
  @NonNull
  public final MotionLayout motionLayoutRoot;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final CircularProgressIndicator progressCircle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final MaterialTextView tvVersion;

  /**
   * content, lyy and marginSpace are accepted but not stored, so code can reach them only through
   * the view tree.
   */
  public FragmentGameLaunchBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout actionButton, @NonNull LinearLayout btnBackground,
      @NonNull CardView content, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivButtonIcon, @NonNull ImageView ivIcon, @NonNull ImageView ivSheepProgress,
      @NonNull ImageView lyy, @NonNull Space marginSpace, @NonNull MotionLayout motionLayoutRoot,
      @NonNull LinearProgressIndicator progressBar,
      @NonNull CircularProgressIndicator progressCircle, @NonNull TextView tv1,
      @NonNull TextView tvGameName, @NonNull TextView tvProgress,
      @NonNull MaterialTextView tvVersion) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.btnBackground = btnBackground;
    this.contentLayout = contentLayout;
    this.ivButtonIcon = ivButtonIcon;
    this.ivIcon = ivIcon;
    this.ivSheepProgress = ivSheepProgress;
    this.motionLayoutRoot = motionLayoutRoot;
    this.progressBar = progressBar;
    this.progressCircle = progressCircle;
    this.tv1 = tv1;
    this.tvGameName = tvGameName;
    this.tvProgress = tvProgress;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach forced to false so that the returned view is the layout root and parent
   * only supplies layout parameters, then adds the root by hand when asked. With attachToParent
   * true, a null parent fails at addView, so callers must pass a parent in that case.
   */
  @NonNull
  public static FragmentGameLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and writes each id into id before its lookup, so after a break
   * id holds the first missing view. A view that has the right id but the wrong class fails the
   * implicit cast with a ClassCastException instead.
   */
  @NonNull
  public static FragmentGameLaunchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionButton;
      FrameLayout actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btnBackground;
      LinearLayout btnBackground = rootView.findViewById(id);
      if (btnBackground == null) {
        break missingId;
      }

      // This id comes from another library's R class rather than this app's, so the layout must
      // use that library's id for the lookup to succeed.
      id = cn.udesk.R.id.content;
      CardView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivButtonIcon;
      ImageView ivButtonIcon = rootView.findViewById(id);
      if (ivButtonIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSheepProgress;
      ImageView ivSheepProgress = rootView.findViewById(id);
      if (ivSheepProgress == null) {
        break missingId;
      }

      id = R.id.lyy;
      ImageView lyy = rootView.findViewById(id);
      if (lyy == null) {
        break missingId;
      }

      id = R.id.marginSpace1;
      Space marginSpace = rootView.findViewById(id);
      if (marginSpace == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is the motion layout. The cast throws a
      // ClassCastException if the layout's root element is any other type, so bind must be given
      // the layout root, not one of its children.
      MotionLayout motionLayoutRoot = (MotionLayout) rootView;

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressCircle;
      CircularProgressIndicator progressCircle = rootView.findViewById(id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      MaterialTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentGameLaunchBinding((MotionLayout) rootView, actionButton, btnBackground,
          content, contentLayout, ivButtonIcon, ivIcon, ivSheepProgress, lyy, marginSpace,
          motionLayoutRoot, progressBar, progressCircle, tv1, tvGameName, tvProgress, tvVersion);
    }
    // getResourceName turns the int id into its package:id/name form; for example, a missing
    // progressBar gives a message ending in :id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
