package unnamed

import android.app.Application
import com.velvora.goat.App
import com.velvora.goat.api.host.IPCManager
import java.util.Date

/**
 * Starts an installed game through the host engine and records the launch: the game's last play
 * time and a play_history session, whose end is stamped when the host's launch call returns.
 */
class Launcher {
    suspend fun launch(app: Application, apkPath: String, packageName: String?) {
        if (packageName != null) {
            App.database.appUsageDao.getGameByPackage(packageName)?.let {
                it.lastPlayTime = Date()
                App.database.appUsageDao.updateGame(it)
            }
        }
        val history = App.database.gameRecordDao()
        val sessionId = packageName?.let { history.insertPlayHistory(it) }
        IPCManager.launchGame(app, apkPath, packageName)
        sessionId?.let { history.updateEndTime(it) }
    }
}
