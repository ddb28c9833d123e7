/*
 * Draws a row of starCount stars: the background drawable goes in every slot and the foreground
 * drawable over the first mRating slots. The constructor reads drawables, size, count and rating
 * from the SpaceRatingBar styleable. onMeasure sizes the row and can widen the gap mSpacing,
 * onDraw places stars left to right with that gap, and setRating stores a value and requests a
 * redraw.
 */
package com.velvora.goat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.sheep.wealth.ssab.R;

public final class SpaceRatingBar extends View {
  public int mRating;
  public int mSpacing;


  public Drawable backgroundStar;
  public Drawable foregroundStar;
  public int starSize;
  public int starCount;

  public SpaceRatingBar(Context context) {
    this(context, null, 0);
  }

  public SpaceRatingBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SpaceRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Styleable indices: 0 count, 1 rating, 2 background, 3 foreground, 4 size. Star size defaults
    // to 50 px and count to 1.
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, com.velvora.goat.R.styleable.SpaceRatingBar);
    backgroundStar = typedArray.getDrawable(2);
    foregroundStar = typedArray.getDrawable(3);
    starSize = typedArray.getDimensionPixelSize(4, 50);
    starCount = typedArray.getInt(0, 1);
    // The rating is read as a float and truncated, so 3.7 fills 3 stars; the default is 5.
    setRating((int) typedArray.getFloat(1, 5));
    typedArray.recycle();

    // 获取默认drawable
    if (backgroundStar == null) {
      backgroundStar = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_star_background, null);
    }
    if (foregroundStar == null) {
      foregroundStar = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_star, null);
    }
  }


  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Each slot is starSize wide and as tall as the view, and left advances by starSize +
    // mSpacing. For example, size 50 and spacing 10 give lefts 0, 60, 120.
    for (int index = 0, left = 0; index < starCount; index++, left += starSize + mSpacing) {
      Drawable backgroundDrawable = backgroundStar;
      if (backgroundDrawable != null) {
        backgroundDrawable.setBounds(left, 0, left + starSize, getHeight());
        backgroundDrawable.draw(canvas);
      }

      // A rating above starCount fills every star, and zero or negative fills none.
      if (index < mRating) {
        Drawable foregroundDrawable = foregroundStar;
        if (foregroundDrawable != null) {
          foregroundDrawable.setBounds(left, 0, left + starSize, getHeight());
          foregroundDrawable.draw(canvas);
        }
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    isInEditMode();

    // With an exact width, the height becomes one star and leftover width is split into gaps. For
    // example, width 310 with 5 stars of 50 leaves 60, so mSpacing = 60 / 4 = 15. With only the
    // height exact, the default sizes stand and the spacing is untouched.
    if (heightMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.EXACTLY) {
      if (widthMode == MeasureSpec.EXACTLY) {
        height = starSize;
        int off = width - starSize * starCount;
        // With no room left or a single star, the previous mSpacing is kept.
        if (off > 0 && starCount > 1) {
          mSpacing = off / (starCount - 1);
        }
      }
    } else {
      // With no exact dimension, the row fits the stars edge to edge: 5 stars of 50 measure 250 ×
      // 50.
      height = starSize;
      width = height * starCount;
      mSpacing = 0;
    }
    setMeasuredDimension(width, height);
  }

  public final int getRating() {
    return mRating;
  }

  public final void setRating(int rating) {
    mRating = rating;
    invalidate();
  }
}
