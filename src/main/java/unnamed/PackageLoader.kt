package unnamed

import android.content.pm.PackageInfo
import com.velvora.goat.App
import com.velvora.goat.api.host.IPCManager

/** Reads an apk's package info and installs it into the host engine as a plug-in. */
object PackageLoader {
    @JvmStatic
    fun parsePackageInfo(apkPath: String): PackageInfo? =
        App.instance.packageManager.getPackageArchiveInfo(apkPath, 0)

    @JvmStatic
    fun loadPlugin(apkPath: String) = IPCManager.installPlugin(App.instance, apkPath)
}
