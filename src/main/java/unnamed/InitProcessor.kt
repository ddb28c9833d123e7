/*
 * Resolves the game entity for a launch request. It looks the game up by package name, and if none
 * exists it builds one from the request's fields and inserts it. An existing entity is returned
 * unchanged, and its version is only logged against the requested one.
 */
package unnamed

import android.util.Log
import com.velvora.goat.App

class InitProcessor {
    suspend fun onProcess(initParam: Processor): GameEntity {
        val param = initParam.getParam()
        var entity =
            App.client
                .getGame(param.packageName)
        if (entity == null) {
            Log.d("GameStartViewModel", "InitProcessor no game")
            entity =
                GameEntity(param.packageName, downloadUrl = param.apkPath, remoteVersionCode = param.versionCode, appName = param.title, icon = param.iconUrl)
            if (!param.apkPath.startsWith("http")) {
                entity.apkPath = (param.apkPath)
                entity.localVersionCode = (param.versionCode)
                entity.remoteVersionCode = (param.versionCode)
                // The package name comes from parsing the file; it stays null if parsing yields null.
                entity.packageName = PackageLoader.parsePackageInfo(param.apkPath)?.packageName
            }
            // The insert happens after the local-file fields are filled, so the stored row carries
            // the parsed package name.
            App.client
                .insertGame(entity)
        } else {
            Log.d("GameStartViewModel", entity.localVersionCode.toString()+" ==> "+param.versionCode)
            if (entity.localVersionCode >= param.versionCode) {
                //本地已安装新版本，使用本地版本
            }
        }
        return entity
    }
}
