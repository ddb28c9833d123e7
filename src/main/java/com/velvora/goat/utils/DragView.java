/*
 * A layout the user can drag inside its parent and that, on release, animates horizontally to the
 * nearer left or right edge. On ACTION_DOWN, onTouchEvent records the parent's size and the touch
 * point. On ACTION_MOVE it shifts the view once the finger has moved far enough, clamped to the
 * parent. On ACTION_UP it decides between drag and click, then calls settleToEdge. While dragging
 * is true the event is consumed, so the superclass's click handling is skipped.
 */
package com.velvora.goat.utils;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.DpUtils;

/**
 * 可拖拽的图标
 */
@SuppressLint("AppCompatCustomView")
public class DragView extends ConstraintLayout {
    /**
     * 上次触摸的坐标
     */
    public int lastX;
    public int lastY;



    public long downTime = 0;
    public long upTime = 0;
    /**
     * Both parent sizes are zero until the first ACTION_DOWN; moves are ignored while either is
     * not positive.
     */
    public int parentHeight;
    public int parentWidth;
    /**
     * Decides onTouchEvent's return value: true consumes the event instead of passing it to the
     * default handling.
     */
    public boolean dragging;


    /**
     * Pixel margin kept free between the view's bottom and the parent's bottom while dragging.
     */
    public int dragThreshold = DpUtils.dp2px(10.0F);

    public DragView(Context context) {
        this(context,null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final boolean isAtLeftEdge() {
        // Exact float comparison, so a view even a fraction of a pixel off the edge does not count
        // as being at it.
        return getX() == 0;
    }
    public final boolean isAtRightEdge() {
        return getX() == parentWidth - getWidth();
    }

    public final void settleToEdge(int rawX) {
        // 同时贴住左右两边时（与父布局同宽），就不吸边
        if (isAtLeftEdge() && isAtRightEdge()) {
            return;
        }
        // rawX is a screen coordinate compared with half the parent width. Example: parentWidth
        // 1080, view width 100, x 500 gives xBy(480), ending at x 980, flush right.
        if (rawX >= parentWidth / 2) {
            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(parentWidth-getWidth()-getX()).start();
        }else{
            // Animates the "x" property from its current value to 0, the left edge, over the same
            // 500 ms as the right-hand case.
            ObjectAnimator translationXLeft = ObjectAnimator.ofFloat(this, "x", getX(), 0f);
            translationXLeft.setInterpolator(new DecelerateInterpolator());
            translationXLeft.setDuration(500);
            translationXLeft.start();
        }
    }
    // compare with last time
    private final static int MAX_DISTANCE = 30 ;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://按下
                downTime = System.currentTimeMillis();
                setPressed(true);
                dragging = false;
                //不允许父辈 view 拦截 view自己控制触摸事件传递
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                if (getParent() != null  ) {
                    ViewGroup parentView = (ViewGroup) getParent();
                    parentHeight = parentView.getHeight();
                    parentWidth = parentView.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The parent was not measured when the touch began, so there are no bounds to
                // clamp against.
                if (parentHeight <= 0 || parentWidth <= 0 ) {
                    dragging = false;
                    break;
                }
                int currentX = rawX;
                int currentY = rawY;
                // 计算移动的距离(X/Y轴)
                int disX = currentX - lastX, disY = currentY - lastY;
                int distance = (int) Math.sqrt(disX * disX + disY * disY);
                // 根据 distance 的大小,来断定当前的触摸事件是 click 仍是 drag
                if (distance == 0 || distance <= MAX_DISTANCE ) {
                    Log.e("DragImageView","distance = "+ distance);
                    dragging = false;
                    break;
                } else {
                    dragging = true;
                }
                // 获取左上右下的坐标
                float left = getX() + disX;
                float top = getY() + disY;
                float right = getX() + getWidth() + disX ;
                float bottom = getY() + getHeight() + disY ;
                     //下面判断移动是否超出屏幕
                if (left < 0) {
                    left = 0;
                } else if (right > parentWidth) {
                    left = parentWidth - getWidth();
                }

                if (top < 0) {
                    top = 0;
                } else if (bottom + dragThreshold > parentHeight) {
                    top = parentHeight - getHeight() - dragThreshold;
                }

                setX(left);
                setY(top);

                lastX = rawX;
                lastY = rawY;
                break;

            case MotionEvent.ACTION_UP://抬起

                upTime = System.currentTimeMillis();
                // A press held longer than 100 ms counts as a drag even without movement, which
                // suppresses the click.
                if ((upTime - downTime) > 0.1*1000L) {
                    Log.e("DragImageView","0.1 * 1000L");
                    dragging = true;
                }

                if (dragging) {
                    setPressed(false);
                    Log.e("DragImageView","isDrag = true");
                } else {
                    Log.e("DragImageView","isDrag = false");
                }

                // Runs on every release, drag or tap, so a tap also snaps the view to an edge.
                settleToEdge(rawX);
                break;
            default:
                break;
        }
        // On ACTION_DOWN dragging is reset to false, so the superclass still sees the down event
        // and can track a click.
        return dragging || super.onTouchEvent(event);
    }
}
