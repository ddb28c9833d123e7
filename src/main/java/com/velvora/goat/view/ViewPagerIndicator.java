/*
 * Dot indicator for a ViewPager2: one dot per adapter item in normalColor, plus one dot in
 * selectColor whose place follows page scrolling. setViewPager registers an adapter data observer
 * and a page change callback, first removing both from any earlier pager. Data changes re-measure
 * and redraw the row, and scroll callbacks update scrollPosition and offset, then redraw. The view
 * measures itself exactly to fit the dots, whatever the parent offers.
 */
package com.velvora.goat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velvora.goat.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Logger;

@Keep
public final class ViewPagerIndicator extends View {
  private ViewPager2 viewPager2;
  /**
   * Page at the left of the current scroll; together with offset it places the selected dot.
   */
  private int scrollPosition;
  private int dotSize = 20;
  private int dotPadding = 5;
  /**
   * One Paint serves both colours; onDraw sets the colour before each group of circles.
   */
  private final Paint paint = new Paint();
  private int selectColor;
  private int normalColor;
  /**
   * Single instances, so the same objects can be unregistered when a different pager is bound.
   */
  private final PagerChangeObserver pagerChangeObserver = new PagerChangeObserver();
  private final PageChangeListener pageChangeCallback = new PageChangeListener();
  /**
   * Fraction in [0, 1) of the way from scrollPosition to the next page.
   */
  private float offset;


  public ViewPagerIndicator(Context context) {
    this(context, null);
  }


  public ViewPagerIndicator(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.Indicator);
    // Indices follow the Indicator styleable: 3 size, 0 padding, 2 selected colour, 1 normal
    // colour. The 20 and 5 px defaults match the field initialisers.
    dotSize = typedArray.getDimensionPixelSize(3, 20);
    dotPadding = typedArray.getDimensionPixelSize(0, 5);
    selectColor = typedArray.getColor(2, -1);
    normalColor = typedArray.getColor(1, Color.parseColor("#EAEAEA"));
    typedArray.recycle();
    paint.setAntiAlias(true);//去锯齿
  }

  private void detachAdapter(RecyclerView.Adapter<?> adapter) {
    if (adapter == null) {
      return;
    }
    adapter.unregisterAdapterDataObserver(pagerChangeObserver);
  }

  private int getItemCount() {
    // The layout preview shows five dots; outside it the count is zero when no pager or adapter is
    // bound.
    if (isInEditMode()) {
      return 5;
    }
    if (viewPager2 == null) {
      return 0;
    }
    RecyclerView.Adapter adapter = null;
    if (viewPager2 != null) {
      adapter = viewPager2.getAdapter();
    }
    int itemCount = 0;
    if (adapter == null) {
      return itemCount;
    }
    return adapter.getItemCount();
  }

  private void refreshDotCount() {
    requestLayout();
    invalidate();
  }

  @Override public void onDraw(@NotNull Canvas canvas) {
    super.onDraw(canvas);
    int itemCount = getItemCount();
    // Dots are centred vertically at half the view height.
    int height = getHeight() / 2;
    paint.setColor(normalColor);
    // Dot i is centred at i * (dotSize + dotPadding) + dotSize / 2; with size 20 and padding 5,
    // centres fall at 10, 35, 60.
    if (itemCount > 0) {
      int i = 0;
      do {
        int index = i;
        i = index + 1;
        canvas.drawCircle((float) ((dotSize + dotPadding) * index) + (float) dotSize / 2, (float) height,
            (float) dotSize / 2, paint);
      }
      while (i < itemCount);
    }

    paint.setColor(selectColor);
    Logger.info("indicator scrollPosition=" + scrollPosition + " offset=" + offset);
    // The selected dot slides between pages. For example, position 1 and offset 0.4 with size 20
    // and padding 5 give a centre of 1.4 * 25 + 10 = 45.
    canvas.drawCircle((float) ((scrollPosition + offset) * (dotSize + dotPadding)) + (float) dotSize / 2,
        (float) height, (float) dotSize / 2, paint);
  }


  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int itemCount = getItemCount();
    // Width is n dots plus n - 1 gaps: 5 dots of 20 with padding 5 measure 100 + 20 = 120. Zero
    // items give width 0, and the height is one dot.
    setMeasuredDimension(MeasureSpec.makeMeasureSpec(dotSize * itemCount + (itemCount > 1 ? dotPadding * (itemCount - 1) : 0), MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(dotSize, MeasureSpec.EXACTLY));
  }

  @Override
  public void onRestoreInstanceState(@NotNull Parcelable state) {
    super.onRestoreInstanceState(state);
  }

  @Nullable
  @Override public Parcelable onSaveInstanceState() {
    return super.onSaveInstanceState();
  }

  /**
   * 绑定viewpage
   */
  public final void setViewPager(@NotNull ViewPager2 viewPager) {
    RecyclerView.Adapter adapter = viewPager.getAdapter();
    // The adapter must exist at bind time because the data observer is registered on it here.
    if (adapter == null) {
      throw (new IllegalStateException("ViewPager2 must have an a adapter"));
    } else {
      // Rebinding first removes the callback and observer from the previous pager, so binding the
      // same pager twice does not register them twice.
      if (this.viewPager2 != null) {
        this.viewPager2.unregisterOnPageChangeCallback(this.pageChangeCallback);
        this.detachAdapter(this.viewPager2.getAdapter());
      }

      adapter.registerAdapterDataObserver(this.pagerChangeObserver);
      viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
      this.viewPager2 = viewPager;
    }
  }


  /**
   * Every kind of adapter change calls refreshDotCount. That requests layout, because the width
   * depends on item count, and then a redraw.
   */
  public final class PagerChangeObserver extends RecyclerView.AdapterDataObserver {
    @Override
    public void onChanged() {
      super.onChanged();
      ViewPagerIndicator.this.refreshDotCount();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      super.onItemRangeChanged(positionStart, itemCount);
      ViewPagerIndicator.this.refreshDotCount();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
      super.onItemRangeChanged(positionStart, itemCount, payload);
      ViewPagerIndicator.this.refreshDotCount();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      super.onItemRangeInserted(positionStart, itemCount);
      ViewPagerIndicator.this.refreshDotCount();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      super.onItemRangeRemoved(positionStart, itemCount);
      ViewPagerIndicator.this.refreshDotCount();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      super.onItemRangeMoved(fromPosition, toPosition, itemCount);
      ViewPagerIndicator.this.refreshDotCount();
    }
  }


  public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Called repeatedly during a drag or settle; storing position and fraction lets onDraw slide
     * the selected dot between neighbours.
     */
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      super.onPageScrolled(position, positionOffset, positionOffsetPixels);
      scrollPosition = position;
      offset = positionOffset;
      invalidate();
    }

    @Override
    public void onPageSelected(int position) {
      super.onPageSelected(position);
      ViewPagerIndicator.this.scrollPosition = position;
      ViewPagerIndicator.this.invalidate();
    }

  }
}
