/*
 * Defines the confirm-dialog strategy for deleting a downloaded APK. The negative button first
 * runs the uninstall on the IO dispatcher and then deletes the game's usage record, so the record
 * is removed only after the uninstall returns. The class is Parcelable so it can be rebuilt after
 * the dialog is recreated. writeToParcel and CREATOR must keep the same five-field order.
 */
package com.velvora.goat.ui.comfirm.actions

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import com.velvora.goat.App
import com.velvora.goat.ui.ConfirmDialogFragment
import com.sheep.wealth.ssab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApkUninstaller

/**
 * Defaults read strings through App.instance at construction; the cancel label sits on the positive
 * button.
 */
data class DeleteApkStrategy @JvmOverloads constructor(
    val apkPath: String?,
    val gameId: String,
    override val title: String = App.instance
        .getString(R.string.confirm_delete_apk),
    override val positiveText: String = App.instance
        .getString(R.string.cancel),
    override val negativeText: String = App.instance
        .getString(R.string.sure)
) : ConfirmStrategy() {
    // The negative button confirms: uninstall the APK, then drop the game's record.
    override suspend fun performNegativeAction(dialog: ConfirmDialogFragment): Boolean {
        // uptimeMillis is monotonic, so the logged durations are not affected by wall-clock
        // changes; for example, start 1000 and temp 1250 logs "uninstall time:250".
        val start = SystemClock.uptimeMillis()
        withContext(Dispatchers.IO) {
            ApkUninstaller.uninstall(apkPath)
        }
        val temp = SystemClock.uptimeMillis()
        Log.d("gm", "uninstall time:${temp - start}")
        // This runs back on the caller's context. If the uninstall throws, the exception
        // propagates and this delete is skipped.
        App.database.appUsageDao.delete(gameId)
        Log.d("gm", "delete time:${SystemClock.uptimeMillis() - temp}")
        return true
    }

    /**
     * The write order (path, id, title, positive, negative) is the exact read order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(apkPath)
        out.writeString(gameId)
        out.writeString(title)
        out.writeString(positiveText)
        out.writeString(negativeText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeleteApkStrategy> {
            override fun createFromParcel(p: Parcel) =
                DeleteApkStrategy(p.readString(), p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<DeleteApkStrategy>(size)
        }
    }
}
