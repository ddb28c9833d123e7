package unnamed

import android.content.Context
import android.util.Log
import android.widget.Toast

/** Log sink of the anti-addiction SDK. */
object Logger {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    /** One-argument form used by the app's screens (search, pager indicator). */
    @JvmStatic
    fun info(msg: String) = info("Logger", msg)

    @JvmStatic
    fun i(msg: String) = info("Logger", msg)
}

/** Short toasts of the anti-addiction SDK. */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, resId: Int) = showToast(context, context.getString(resId))

    @JvmStatic
    fun showToast(context: Context, text: String?) {
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}

object DisplayUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
