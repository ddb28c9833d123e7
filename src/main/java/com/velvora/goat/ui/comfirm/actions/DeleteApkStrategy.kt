package com.velvora.goat.ui.comfirm.actions

import android.os.SystemClock
import android.util.Log
import com.velvora.goat.App
import com.velvora.goat.ui.comfirm.ConfirmDialog
import com.sheep.wealth.ssab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import unnamed.ApkUninstaller

/**
 * Defaults read strings through App.get() at construction; the cancel label sits on the positive
 * button.
 */
@Parcelize
data class DeleteApkStrategy(
    val apkPath: String?,
    val gameId: String,
    override val title: String = App.get()
        .getString(R.string.confirm_delete_apk),
    override val positiveText: String = App.get()
        .getString(R.string.cancel),
    override val negativeText: String = App.get()
        .getString(R.string.sure)
) : ConfirmStrategy() {
    // The negative button confirms: uninstall the APK, then drop the game's record.
    override suspend fun performNegativeAction(dialog: ConfirmDialog): Boolean {
        val start = SystemClock.uptimeMillis()
        // Uninstall runs on the IO dispatcher; the record is deleted only after it returns, back
        // on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            ApkUninstaller.uninstall(apkPath)
        }
        val temp = SystemClock.uptimeMillis()
        Log.d("gm", "uninstall time:${temp - start}")
        App.component().database().appUsageDao().delete(gameId)
        Log.d("gm", "delete time:${SystemClock.uptimeMillis() - temp}")
        return true
    }
}
