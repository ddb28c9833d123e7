package com.velvora.goat.ui.comfirm.actions

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import com.velvora.goat.ui.ConfirmDialogFragment
import kotlinx.coroutines.launch

/**
 * 确认策略: what the `confirmDialog` destination shows and does. The positive text sits on the
 * cancel button, the negative text on the OK button; each button runs its own action.
 */
open class ConfirmStrategy(
    open val title: String? = null,
    open val message: String? = null,
    open val positiveText: String? = null,
    open val negativeText: String? = null
) : Parcelable {

    /**
     * 触发点击事件，当前默认为什么都不做，立即关闭
     *
     * @return 返回true，表示允许关闭对话框
     */
    open suspend fun performPositiveAction(dialog: ConfirmDialogFragment): Boolean = true

    open suspend fun performNegativeAction(dialog: ConfirmDialogFragment): Boolean = true

    /** Runs one button's action in the dialog's scope, then closes the dialog if the action allows it. */
    fun perform(dialog: ConfirmDialogFragment, positive: Boolean) {
        dialog.lifecycleScope.launch {
            val close = if (positive) performPositiveAction(dialog) else performNegativeAction(dialog)
            if (close) dialog.dismissAllowingStateLoss()
        }
    }

    override fun describeContents() = 0

    // The write order must match the read order in CREATOR.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        out.writeString(positiveText)
        out.writeString(negativeText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmStrategy> {
            override fun createFromParcel(p: Parcel) =
                ConfirmStrategy(p.readString(), p.readString(), p.readString(), p.readString())

            override fun newArray(size: Int) = arrayOfNulls<ConfirmStrategy>(size)
        }
    }
}
