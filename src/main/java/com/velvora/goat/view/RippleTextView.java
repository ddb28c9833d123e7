/*
 * Text view that is made clickable at construction and, on API 21 and later, takes two flags from
 * the RippleView styleable. One replaces a background with a RippleDrawable over it, and the other
 * adds the press animator ripple_aniamtor_of_click. Each flag is true unless the layout sets it
 * false.
 */
package com.velvora.goat.view;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sheep.wealth.ssab.R;

public final class RippleTextView extends AppCompatTextView {
  public RippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setClickable(true);
    // Below API 21 both steps are skipped, since neither RippleDrawable nor setStateListAnimator
    // is available there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      TypedArray typedArray = context.obtainStyledAttributes(
          attrs, com.velvora.goat.R.styleable.RippleView
      );
      boolean openRipple = typedArray.getBoolean(
          0, true
      );
      boolean openClickAnimate = typedArray.getBoolean(
          1, true
      );
      typedArray.recycle();
      // Without a background nothing is wrapped. Passing the background as the mask limits the
      // fixed-colour ripple to its drawn area, and a background set after construction stays
      // unwrapped.
      if (openRipple && getBackground() != null) {
        ColorStateList clickSelectedColor =
          ColorStateList.valueOf(Color.parseColor("#33000000"));
        Drawable backgroundDrawable = getBackground();
        RippleDrawable rippleDrawable = new RippleDrawable(clickSelectedColor, backgroundDrawable, backgroundDrawable);
        setBackground(rippleDrawable);
      }
      if (openClickAnimate) {
        setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.ripple_aniamtor_of_click));
      }
    }
  }

  public RippleTextView(Context context) {
    this(context, null, 0);
  }

  public RippleTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
}
