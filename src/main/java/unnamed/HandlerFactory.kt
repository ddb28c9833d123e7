/*
 * Builds Handlers for a Looper, choosing an asynchronous one where the API level allows, and keeps
 * a coroutine dispatcher over an async main-looper Handler.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {
    /**
     * Stays null if building the handler throws, because runCatching swallows the failure.
     */
    private val mainAsyncHandler: HandlerDispatcher? =
        runCatching { createMainHandler(Looper.getMainLooper(), true).asCoroutineDispatcher() }
            .getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    @VisibleForTesting
    fun createMainHandler(looper: Looper, async: Boolean): Handler =
        if (!async || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            Handler(looper)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the createAsync factory is invoked by reflection.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(
                null, looper
            ) as Handler
        } else {
            try {
                // For API 16 to 27, the hidden (Looper, Callback, boolean) constructor is used
                // with async set to true.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden async constructor is missing; fall back to a plain handler.
                Handler(looper)
            }
        }
}
