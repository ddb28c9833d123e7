package unnamed

import android.animation.ValueAnimator
import android.widget.ImageView

/** Callbacks of the daily turntable wheel. */
interface DailyTurntableRotateListener {
    fun onRotateUpdate(valueAnimator: ValueAnimator)

    /** The wheel stopped on sector [index] (1-based) labelled [des]. */
    fun onRotateEnd(index: Int, des: String)

    fun onGoClick(goImg: ImageView)
}
