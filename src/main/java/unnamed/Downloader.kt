package unnamed

import com.velvora.goat.virtual.DownloadManager
import java.io.File

class Downloader {
    /** Queues the game's apk on the download chain; the finished work is installed by GameStartViewModel. */
    suspend fun download(p: Processor, game: GameEntity) {
        // Touching DownloadManager first runs its init, which registers the work dir.
        val manager = DownloadManager
        val saveDir = File(WorkStorage.workDir!!.path, "apk").absolutePath
        manager.startDownload(
            game.downloadUrl ?: p.task.url,
            saveDir,
            game.id,
            game.remoteVersionCode ?: p.task.versionCode
        )
    }
}
