package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

/** The app's web client. */
open class WebViewClientBase : WebViewClient() {
    companion object {
        const val TAG = "WebView"

        fun logUrl(url: String?) {
            Log.d(TAG, "url: $url")
        }
    }
}

open class WebChromeClientBase : WebChromeClient()

/** Runs work on the main thread. */
object UiHandler {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(action: Runnable) = handler.post(action)
}
