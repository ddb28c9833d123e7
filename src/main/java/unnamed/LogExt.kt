package unnamed

import android.util.Log

/** Short log calls of the home screen: anything, printed under the "home" tag. */
fun logi(message: Any?) {
    Log.i("home", message.toString())
}

fun info(message: Any?) {
    Log.i("home", message.toString())
}
