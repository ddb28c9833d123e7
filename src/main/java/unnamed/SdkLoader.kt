package unnamed

import android.content.Context
import com.velvora.goat.App
import java.io.File

object SdkLoader {
    /** True in the app's main process (named after the package); game processes carry a suffix. */
    fun isMainProcess(): Boolean = ProcessNames.current() == App.instance.packageName

    /** The platform's vm jar / main jar are cached once unpacked into dataDir/.platformcache (GameResourceHelper). */
    @JvmStatic
    fun isPlatformCached(context: Context): Boolean =
        File(context.applicationInfo.dataDir, ".platformcache/" + PlatformApplication.jarName).exists()

    @JvmStatic
    fun isMainJarCached(context: Context): Boolean = File(context.applicationInfo.dataDir, ".platformcache/main.jar").exists()
}
