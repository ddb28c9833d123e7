/*
 * Wraps one download identified by its URI and keeps its state in a TaskHandle built from the task
 * store's record for that URI. getFile returns the cached file when the handle reports one;
 * otherwise it runs the subclass's fetchFile and then releases the handle. Progress updates pass
 * the caller's byte count, together with the handle's own progress, to an optional listener.
 */
package unnamed

import com.selretia.download.DownloadHandler
import java.io.File
import java.io.IOException

abstract class DownloadTask(private val uri: String) {

    /**
     * Lazy, so the store lookup runs on the first use of task, not at construction.
     */
    val task: TaskHandle by lazy { TaskHandle(DownloadCenter.getTaskStore().getTaskRecord(getUri())) }

    private var listener: DownloadHandler.ProgressListener? = null

    fun setListener(listener: DownloadHandler.ProgressListener?) {
        this.listener = listener
    }

    @Throws(IOException::class, InterruptedException::class)
    abstract fun fetchFile(): File

    @Throws(IOException::class, InterruptedException::class)
    fun getFile() =
        if (task.isCached()) {
            task.cachedFile()
        } else {
            fetchFile().also {
                // Runs only when fetchFile returns normally; if it throws, the handle is not
                // released.
                task.release()
            }
        }

    fun getUri() = uri

    fun isReady(): Boolean {
        return task.isComplete()
    }

    fun getProgress(): Long {
        return task.progress()
    }

    private var finished = false

    fun isFinished(): Boolean {
        return finished
    }

    fun prepare(fileName: String, totalSize: Long, isVod: Boolean) {
        task.prepare(fileName, totalSize, isVod)
    }

    fun notifyProgress(downloadSize: Long) {
        // Does nothing when no listener is set.
        listener?.onProgressUpdate(downloadSize, getProgress())
    }
}
