package com.velvora.goat.virtual

import android.content.Context
import android.os.SystemClock
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads one apk (input url, save_dir, game_id, version) into save_dir, reporting
 * progress as "downloaded"/"total" and giving the file as "apk_path".
 */
class DownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val url = inputData.getString("url") ?: return@withContext Result.failure()
        val dir = File(inputData.getString("save_dir") ?: applicationContext.filesDir.absolutePath)
        val target = File(dir, "${inputData.getString("game_id")}_${inputData.getLong("version", 0)}.apk")
        val part = File(dir, target.name + ".part")
        try {
            dir.mkdirs()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@withContext Result.failure()
                val body = response.body ?: return@withContext Result.failure()
                val total = body.contentLength()
                var downloaded = 0L
                var lastReport = 0L
                setProgress(workDataOf("downloaded" to 0L, "total" to total))
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            downloaded += n
                            val now = SystemClock.uptimeMillis()
                            if (now - lastReport >= 200) {
                                lastReport = now
                                setProgress(workDataOf("downloaded" to downloaded, "total" to total))
                            }
                        }
                    }
                }
                setProgress(workDataOf("downloaded" to downloaded, "total" to total))
            }
            if (target.exists()) target.delete()
            if (!part.renameTo(target)) return@withContext Result.failure()
            Result.success(workDataOf("apk_path" to target.absolutePath))
        } catch (e: IOException) {
            part.delete()
            Result.failure()
        }
    }

    companion object {
        private val client = OkHttpClient()
    }
}
