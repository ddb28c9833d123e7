/*
 * Combines two optional animators into one. A null argument yields the other animator unchanged,
 * two nulls yield null, and two non-null animators are wrapped in a set that starts them together.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.Nullable;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AnimatorUtils {

  @Nullable
  public static Animator mergeAnimators(@Nullable Animator animatorA, @Nullable Animator animatorB) {
    if (animatorA == null) {
      return animatorB;
    } else if (animatorB == null) {
      return animatorA;
    }

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(animatorA, animatorB);
    return animatorSet;
  }
}
