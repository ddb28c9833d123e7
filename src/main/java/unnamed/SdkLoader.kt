package unnamed

import com.velvora.goat.App

object SdkLoader {
    /** True in the app's main process (named after the package); game processes carry a suffix. */
    fun isMainProcess(): Boolean = ProcessNames.current() == App.instance.packageName
}
