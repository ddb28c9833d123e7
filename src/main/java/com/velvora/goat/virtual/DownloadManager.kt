/*
 * Queues APK downloads as WorkManager jobs run by DownloadWorker and exposes their state to
 * observers. Every download is enqueued under the single unique work name "download_apk". Each
 * request is tagged with "url:" plus its URL and "game_id:" plus its game id, and carries url,
 * save_dir, game_id and version as input data. The observe methods query that unique name by state
 * and, for a single URL, also by tag. extractTagValue recovers a value from a WorkInfo's tags, and
 * loading the object first registers a work directory with WorkStorage.
 */
package com.velvora.goat.virtual

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.workDataOf
import com.velvora.goat.App
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.WorkDir
import unnamed.WorkStorage

/***
 * 1.创建 OneTimeWorkRequest
 * 2.添加 tag
 * 3.加入队列
 * 4.通过 WorkManager或 WorkInfo观察任务状态
 */
object DownloadManager {
    /**
     * Runs once when the object is first accessed, so the work_dir under the app's files directory
     * is registered with WorkStorage before any request is built.
     */
    init {
        val directory = File(App.instance.filesDir, "work_dir")
        WorkStorage.register(
            WorkDir(directory.absolutePath)
        )
    }

    private fun makeTag(type: String, value: String) = type + value

    suspend fun startDownload(url: String, saveDir: String, gameId: String, version: Long) {
        Log.d("GameStartViewModel", "startDownload $gameId $version")
        val workManager = WorkManager.getInstance(App.instance)
        // Looks for enqueued, running or blocked work with the same URL tag on the IO dispatcher,
        // because get() blocks until the query finishes. If the query throws, the result is null
        // and the download is enqueued anyway.
        val alreadyExist = withContext(Dispatchers.IO) {
            val query = WorkQuery.Builder.fromTags(listOf(makeTag("url:", url)))
                .addStates(
                    listOf(
                        WorkInfo.State.ENQUEUED,
                        WorkInfo.State.RUNNING,
                        WorkInfo.State.BLOCKED
                    )
                )
                .build()
            kotlin.runCatching { workManager.getWorkInfos(query).get() }.getOrNull()
        }
        if (!alreadyExist.isNullOrEmpty()) {
            Log.d("GameStartViewModel", "alreadyExist download task")
            return
        }
        val workRequest =
            OneTimeWorkRequestBuilder<DownloadWorker>()
                .addTag(makeTag("url:", url))
                .addTag(makeTag("game_id:", gameId))
                .setInputData(
                    workDataOf(
                        "url" to url,
                        "save_dir" to saveDir,
                        "game_id" to gameId,
                        "version" to version
                    )
                )
                .build()
        // APPEND_OR_REPLACE chains this request after any existing download_apk work, so downloads
        // run one after another. If that chain has failed or been cancelled, it is replaced rather
        // than inheriting the failure.
        workManager.enqueueUniqueWork(
            "download_apk",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            workRequest
        )
    }

    /**
     * 观察所有正在运行的下载任务
     */
    fun observeRunningDownloads(context: Context): LiveData<List<WorkInfo>> {
        // Only RUNNING work is reported, so queued or blocked downloads in the chain stay out of
        // this list until they start.
        val query = WorkQuery.Builder
            .fromUniqueWorkNames(listOf("download_apk"))
            .addStates(listOf(WorkInfo.State.RUNNING))
            .build()
        return WorkManager.getInstance(context).getWorkInfosLiveData(query)
    }

    fun pruneWork(application: Application) {
        // Deletes finished work records from WorkManager's database, so completed downloads can
        // drop out of observeCompletedDownloads afterwards.
        WorkManager.getInstance(application).pruneWork()
    }

    /**
     * 观察已完成的下载任务
     */
    fun observeCompletedDownloads(context: Context): LiveData<List<WorkInfo>> {
        val query = WorkQuery.Builder
            .fromUniqueWorkNames(listOf("download_apk"))
            .addStates(listOf(WorkInfo.State.SUCCEEDED))
            .build()
        return WorkManager.getInstance(context).getWorkInfosLiveData(query)
    }

    fun extractTagValue(tags: Set<String>, tagName: String): String? {
        // Takes the first tag that begins with the prefix and removes the prefix text. For tags
        // {"url:x", "game_id:42"} and "game_id:", the result is "42"; no match gives null.
        return tags.firstOrNull { it.startsWith(tagName) }?.replace(tagName, "")
    }

    /**
     * 通过URL观察下载进度
     */
    fun observeWorkByUrl(context: Context, url: String): LiveData<WorkInfo?> {
        val urlTag = makeTag("url:", url)
        val query = WorkQuery.Builder
            .fromUniqueWorkNames(listOf("download_apk"))
            .addStates(listOf(WorkInfo.State.RUNNING))
            .addTags(listOf(urlTag))
            .build()
        val workInfos = WorkManager.getInstance(context).getWorkInfosLiveData(query)
        // The query already filters by URL tag, so this picks the first running match, or emits
        // null when nothing for that URL is running.
        return workInfos.map { it -> it.firstOrNull { it.tags.contains(urlTag) } }
    }
}
