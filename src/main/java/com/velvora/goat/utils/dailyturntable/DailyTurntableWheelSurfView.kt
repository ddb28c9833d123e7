package com.velvora.goat.utils.dailyturntable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import unnamed.DailyTurntableRotateListener

/**
 * The cash-double turntable: a wheel of [labels] sectors with a go button in the middle.
 * [rotateTo] spins it a few turns and stops with the given sector (1-based) under the top pointer.
 */
class DailyTurntableWheelSurfView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val labels = arrayOf("2元", "0.3元", "1元", "5元", "0.5元", "10元")
    private var listener: DailyTurntableRotateListener? = null
    private var animator: ValueAnimator? = null
    private val wheel = Wheel(context)
    private val goImg = ImageView(context)

    init {
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val size = (72 * resources.displayMetrics.density).toInt()
        goImg.setBackgroundColor(Color.RED)
        goImg.setOnClickListener { listener?.onGoClick(goImg) }
        addView(goImg, LayoutParams(size, size, Gravity.CENTER))
    }

    fun setDailyTurntableRotateListener(listener: DailyTurntableRotateListener?) {
        this.listener = listener
    }

    /** Spins to sector [position] (1-based) and reports it through onRotateEnd. */
    fun rotateTo(position: Int) {
        if (animator?.isRunning == true) return
        val index = (position - 1).mod(labels.size)
        val sweep = 360f / labels.size
        // Sector i spans [i*sweep, (i+1)*sweep) clockwise from the top; its middle comes under
        // the pointer when the wheel is turned back by that angle.
        val target = 360f * 4 + (360f - (index * sweep + sweep / 2))
        val start = wheel.rotation % 360f
        animator = ValueAnimator.ofFloat(start, target).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                wheel.rotation = it.animatedValue as Float
                listener?.onRotateUpdate(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.onRotateEnd(index + 1, labels[index])
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private inner class Wheel(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = 14 * resources.displayMetrics.scaledDensity
        }

        override fun onDraw(canvas: Canvas) {
            val r = minOf(width, height) / 2f
            val cx = width / 2f
            val cy = height / 2f
            val oval = RectF(cx - r, cy - r, cx + r, cy + r)
            val sweep = 360f / labels.size
            labels.forEachIndexed { i, label ->
                paint.color = if (i % 2 == 0) Color.rgb(255, 82, 45) else Color.rgb(255, 170, 60)
                // Angle 0 of drawArc points right; -90 starts the first sector at the top.
                canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint)
                val mid = Math.toRadians((-90 + i * sweep + sweep / 2).toDouble())
                canvas.drawText(label, cx + (r * 0.65f * Math.cos(mid)).toFloat(), cy + (r * 0.65f * Math.sin(mid)).toFloat(), textPaint)
            }
        }
    }
}
