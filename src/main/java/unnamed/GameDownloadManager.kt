package unnamed

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.velvora.goat.App

/**
 * Entry for every "start this game" request: the task goes to MainActivity (message 1003),
 * whose GameStartViewModel downloads, installs and launches it.
 */
object GameDownloadManager {
    private const val MSG_DOWNLOAD_CHECK = 1003

    @JvmStatic
    fun enqueue(task: GameDownloadTask) {
        App.instance.hostCallbacks?.send(MSG_DOWNLOAD_CHECK, task)
    }

    @JvmStatic
    fun start(task: GameDownloadTask) = enqueue(task)

    @JvmStatic
    fun startDownload(task: GameDownloadTask) = enqueue(task)

    @JvmStatic
    fun addTask(task: GameDownloadTask) = enqueue(task)

    /** The queued or running download of this game, or null. */
    @JvmStatic
    fun findTask(gameId: String): WorkInfo? =
        runCatching { WorkManager.getInstance(App.instance).getWorkInfosByTag("game_id:$gameId").get() }
            .getOrNull()?.firstOrNull { !it.state.isFinished }
}
