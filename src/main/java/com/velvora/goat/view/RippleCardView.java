/*
 * A card view that is always clickable. On API 21 and later, it can wrap its background in a
 * ripple and attach a press animator, each switched by a styled attribute that defaults to on.
 */
package com.velvora.goat.view;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.sheep.wealth.ssab.R;

public final class RippleCardView extends CardView {
    public RippleCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setClickable(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // ripple enable
            TypedArray array = context.obtainStyledAttributes(attrs, com.velvora.goat.R.styleable.RippleView);
            // Attribute index 0 enables the ripple and index 1 the animator; both default to true.
            boolean rippleEnabled = array.getBoolean(0, true);
            boolean animatorEnabled = array.getBoolean(1, true);
            array.recycle();
            // With no background, the ripple is skipped. The old background serves as both content
            // and mask, so the ripple stays inside its shape.
            if (rippleEnabled && this.getBackground() != null) {
                Drawable background = this.getBackground();
                this.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#33000000")), background, background));
            }

            if (animatorEnabled) {
                StateListAnimator animator = AnimatorInflater.loadStateListAnimator(context, R.animator.ripple_aniamtor_of_click);
                this.setStateListAnimator(animator);
            }
        }
    }

    public RippleCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleCardView(Context context) {
        this(context, null, 0);
    }
}
