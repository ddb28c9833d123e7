package unnamed

import android.app.Application

/** Base of the app's Application for the game platform: the app runs as the host of the games it launches. */
open class PlatformApplication : Application() {
    companion object {
        /** File name of the platform's vm jar in dataDir/.platformcache (unpacked from apk/vm.zip). */
        @JvmField
        val jarName = "vm.jar"
    }
}
