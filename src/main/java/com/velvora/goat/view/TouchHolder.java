/*
 * Frame layout that intercepts every touch and routes it by hand to its first child, judging the
 * direction of each move. On down it stops its parent from intercepting. On each move it compares
 * the horizontal and vertical step since the last event: if the child can scroll that way, the
 * parent stays blocked and the event is forwarded, otherwise the parent is released. Up and cancel
 * reset the tracked points and release the parent.
 */
package com.velvora.goat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import java.util.Objects;

@Keep public final class TouchHolder extends FrameLayout {
  public TouchHolder(Context context) {
    this(context, null);
  }

  public TouchHolder(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TouchHolder(Context context, AttributeSet attrs, int defStyle) {
    super(Objects.requireNonNull(context), attrs, defStyle);

  }

  public static final String TAG = "TouchHolder";
  public static final Companion Companion = new Companion();

  public static final class Companion {
  }


  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    return super.dispatchTouchEvent(ev);
  }

  private float mDownY;
  private float mDownX;
  private float mLastX;
  private float mLastY;
  private final int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();// 一个指定距离


  @Override
  public boolean onTouchEvent(MotionEvent event) {
    Log.d(TAG, "onTouchEvent:" + event);
    float curX = event.getX();
    float curY = event.getY();
    // A first child is required: every branch except the default passes the event to it.
    View childAt = getChildAt(0);
    float y;
    float x;
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mDownX = curX;
        mDownY = curY;
        mLastX = curX;
        mLastY = curY;
        getParent().requestDisallowInterceptTouchEvent(true);
        // If the child does not take the down event, this view returns false and receives no
        // further events of that gesture.
        return childAt.dispatchTouchEvent(event);
      case MotionEvent.ACTION_MOVE:
        // Deltas are last minus current, so a finger moving from x 200 to 180 gives x = 20. That
        // asks whether the child can scroll toward its end, matching canScrollHorizontally's sign.
        x = mLastX - curX;
        y = mLastY - curY;
        float distX = Math.abs(x);
        float distY = Math.abs(y);
        mLastX = curX;
        mLastY = curY;
        Log.d(TAG, "dispatchTouchEvent " + x + " " + y);

        if (distX > distY) {// 水平距离大于垂直距离
          if (childAt.canScrollHorizontally((int) x)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return childAt.dispatchTouchEvent(event);
          } else {
            // Horizontal moves the child cannot take release the parent and are not forwarded,
            // while vertical ones are still forwarded below.
            getParent().requestDisallowInterceptTouchEvent(false);
            return false;
          }
        } else {
          if (childAt.canScrollVertically((int) y)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return childAt.dispatchTouchEvent(event);
          } else {
            Log.d(TAG, "canScrollVertically false");
            // 不能垂直滚动的情况下,不需要再来拦截事件了
            getParent().requestDisallowInterceptTouchEvent(false);
            return childAt.dispatchTouchEvent(event);
          }
        }
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        mDownX = 0.0f;
        mDownY = 0.0f;
        mLastX = 0.0f;
        mLastY = 0.0f;
        getParent().requestDisallowInterceptTouchEvent(false);
        return childAt.dispatchTouchEvent(event);
      // getAction keeps the pointer index, so secondary-pointer actions land here, release the
      // parent and use plain FrameLayout handling.
      default: getParent().requestDisallowInterceptTouchEvent(false);
        return super.onTouchEvent(event);
    }
  }

  /**
   * Returning true for every event sends the whole stream to this view's onTouchEvent instead of
   * straight to children, which the routing above depends on.
   */
  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    return true;
  }


  @Override public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    Log.d(TAG, "requestDisallowInterceptTouchEvent:" + disallowIntercept);
    super.requestDisallowInterceptTouchEvent(disallowIntercept);
  }
}
