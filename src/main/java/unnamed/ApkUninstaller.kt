package unnamed

import java.io.File

/** Removes a game's downloaded apk file. */
object ApkUninstaller {
    fun uninstall(apkPath: String?) {
        if (apkPath != null) File(apkPath).delete()
    }
}
