package unnamed

import android.app.Service
import android.content.Context
import android.content.Intent
import android.util.Log

object ServiceStarter {
    /** Starts the service; a start the system refuses (e.g. from the background) is logged and skipped. */
    fun start(context: Context, service: Class<out Service>) {
        try {
            context.startService(Intent(context, service))
        } catch (e: IllegalStateException) {
            Log.w("ServiceStarter", "cannot start ${service.simpleName}", e)
        }
    }
}
