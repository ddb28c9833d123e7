/*
 * A LinearLayout that can be dragged after a long press and that slides horizontally to the nearer
 * parent edge when released. A GestureDetector sees every event through dispatchTouchEvent. A long
 * press sets interceptEnabled, which makes onInterceptTouchEvent take events from children and
 * lets onTouchEvent move the view within bounds computed in onSizeChanged. On UP or CANCEL the
 * flag is cleared and snapToEdge animates translationX. Subclasses hook onDragStart, onDragMove
 * and onSnapStart and must call super, because the base versions keep the dragging flag current.
 */
package com.velvora.goat.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import unnamed.DebugLog
import unnamed.ScreenSize

open class DragView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Set by the long-press callback and cleared on UP or CANCEL; it gates both interception and
     * movement.
     */
    private var interceptEnabled = false
    /**
     * Recorded on ACTION_DOWN in onInterceptTouchEvent, in this view's local coordinates.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * True from onDragStart until onSnapStart, and also writable through setDraging.
     */
    private var dragging = false

    /**
     * 拖动限制范围
     */
    private var minTranslationX = 0f
    /**
     * The minimums stay 0, and the maximums are set in onSizeChanged.
     */
    private var maxTranslationX = 0f
    private var minTranslationY = 0f
    private var maxTranslationY = 0f

    /**
     * 吸附边框，即拖动完后自动移动到左右边
     */
    private val snapEnabled = true
    private val gestureDetector: GestureDetector
    /**
     * Example: with a parent 1080 wide, a view 200 wide and x at 300, offsetCenterX is 300+100-540
     * = -140, so the view snaps left to 0. With x at 700, it is 260, so the target is 1080-200 =
     * 880.
     */
    open fun snapToEdge() {
        if (!snapEnabled) {
            return
        }
        // Clicks are off while the animation runs and come back when it ends or is cancelled.
        isClickable = false
        if (parent is ViewGroup) {
            val offsetCenterX = x + width / 2 - (parent as ViewGroup).width / 2
            val snapLeftEdge: Boolean = offsetCenterX <= 0
            val targetTranslationX =
                if (snapLeftEdge) 0f else ((parent as ViewGroup).width - width).toFloat()
            DebugLog.i(
                "offsetCenterX=$offsetCenterX  ,((parent as ViewGroup).width=${(parent as ViewGroup).width}, width=$width"
            )
            val objectAnimator =
                ObjectAnimator.ofFloat(this, "translationX", translationX, targetTranslationX)
            objectAnimator.duration = 300
            objectAnimator.interpolator = DecelerateInterpolator()
            objectAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    isClickable = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    isClickable = true
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            objectAnimator.start()
            // Called right after the animation starts, not when it finishes.
            onSnapStart(snapLeftEdge)
        }
    }

    @CallSuper
    open fun onSnapStart(snapLeftEdge: Boolean) {
        dragging = false
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The detector sees events before children do, so a long press over a child still starts a
        // drag.
        gestureDetector.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    @CallSuper
    open fun onDragStart() {
        dragging = true
    }

    @CallSuper
    open fun onDragMove() {}
    val isDragging: Boolean
        get() = dragging

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                }
            }
        }
        // Children get events until a long press sets the flag; after that the move events come
        // here.
        return interceptEnabled
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: on a screen 1080 wide, a view 200 wide gets maxTranslationX 880. Every size
        // change, including the first layout, also snaps the view.
        maxTranslationX = (ScreenSize.width() - w).toFloat()
        maxTranslationY = (ScreenSize.height() - h).toFloat()
        snapToEdge()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.getAction()) {
                // The new translation is the current x plus the finger's offset from the down
                // point, clamped to the min–max range. For example, x 100, downX 50 and event.x 80
                // give 130.
                MotionEvent.ACTION_MOVE -> if (interceptEnabled) {
                    // 移动的位移，是相对于x、y坐标，所以应该后续的x、y坐标减去落点的x、y坐标
                    setTranslationX(x + (event.x - downX))
                    setTranslationX(Math.max(translationX, minTranslationX))
                    setTranslationX(Math.min(translationX, maxTranslationX))
                    setTranslationY(y + (event.y - downY))
                    setTranslationY(Math.max(translationY, minTranslationY))
                    setTranslationY(Math.min(translationY, maxTranslationY))
                    DebugLog.i(
                        ("translationX="
                                + translationX + ", translationY=" + translationY + "  x=" + x + ", y=" + y + "  downX=" + downX + ", downY=" + downY
                                + "    event.x=" + event.x + ", event.y=" + event.y)
                    )
                    onDragMove()
                }

                MotionEvent.ACTION_UP -> {
                    // Releasing ends the drag and snaps, with the same handling for CANCEL below.
                    interceptEnabled = false
                    snapToEdge()
                }

                MotionEvent.ACTION_CANCEL -> {
                    interceptEnabled = false
                    snapToEdge()
                }
            }
        }
        // DOWN is always consumed so the rest of the gesture, including UP, reaches this view.
        // The flag is read after UP or CANCEL have reset it, so those events return false.
        return interceptEnabled || event?.getAction() == MotionEvent.ACTION_DOWN
    }

    fun setDraging(draging: Boolean) {
        dragging = draging
    }

    /**
     * Any width or height a caller passes is replaced with wrap_content; null params are passed
     * through unchanged.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // 维持原始的宽高即可
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        DebugLog.i("指定DragView的宽高为自适应")
        super.setLayoutParams(params)
    }

    init {
        isClickable = true
        // Only long press is overridden; it turns on dragging and calls onDragStart.
        gestureDetector = GestureDetector(
            getContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    interceptEnabled = true
                    onDragStart()
                }
            }
        )
    }
}
