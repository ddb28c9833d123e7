package unnamed

import android.app.Application

/**
 * The InitParam that InitProcessor reads: the request's game id, url (or local apk path),
 * version, title and icon.
 */
class Processor(val app: Application, val task: GameDownloadTask) {
    class Param(
        val packageName: String,
        val apkPath: String,
        val versionCode: Long,
        val title: String?,
        val iconUrl: String?
    )

    fun getParam() = Param(task.gameId, task.url, task.versionCode, task.appName, task.iconUrl)
}
