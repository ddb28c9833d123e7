package unnamed

import android.content.res.Resources

/** Size of the screen in pixels. */
object ScreenSize {
    @JvmStatic
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun height(): Int = Resources.getSystem().displayMetrics.heightPixels
}
