/*
 * Handles a downloaded package file as an update. It reads package metadata from the file, loads
 * the file as a plugin on the IO dispatcher, then passes gameId, version code, version name, path
 * and package name to App.client.recordUpdate. Only the package name is returned.
 */
package unnamed

import android.util.Log
import androidx.core.content.pm.PackageInfoCompat
import com.velvora.goat.App
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateProcessor {
    data class UpdateInfo(val packageName: String)

    suspend fun process(gameId: String, file: File): UpdateInfo {
        /**
         * The !! throws before any load or record if parsing yields null.
         */
        val packageInfo = PackageLoader.parsePackageInfo(file.absolutePath)!!
        withContext(Dispatchers.IO) {
            PackageLoader.loadPlugin(file.absolutePath)
        }
        val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
        Log.d("GameStartViewModel", "update gameId:${gameId} versionCode=${versionCode}")
        val res = App.client.recordUpdate(
            gameId,
            versionCode,
            packageInfo.versionName,
            file.absolutePath,
            packageInfo.packageName
        )
        Log.d("GameStartViewModel", "update ${res}")
        return UpdateInfo(packageName = packageInfo.packageName)
    }
}
