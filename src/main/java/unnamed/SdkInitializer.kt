package unnamed

import android.app.Application

/**
 * The start of the outside SDKs after consent. The ones in this build (the ad stand-ins, AppLog's
 * Tracker) start on first use, so there is nothing more to start here than to note it.
 */
object SdkInitializer {
    var initialized = false
        private set

    fun init(application: Application) {
        initialized = true
        DebugLog.i("SdkInitializer", "init ${application.packageName}")
    }
}
