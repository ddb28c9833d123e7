/*
 * Loads one game's details by package name and submits user feedback about that game. loadInfo
 * must fill info before submit can send anything. The result of the client call is reported to the
 * user through toasts.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.App
import kotlinx.coroutines.launch
import unnamed.FeedbackRecord
import unnamed.GameEntity
import unnamed.DebugLog

class FeedbackViewModel(application: Application) : AndroidViewModel(application) {
    val info: MutableLiveData<GameEntity?> =  MutableLiveData<GameEntity?>()
    /**
     * With no loaded game, submit shows an error toast and stops. runCatching turns any thrown
     * failure into null, which reaches the failure toast with null msg and code. Only code 0
     * counts as success.
     */
    suspend fun submit(types: List<String>, content: String = "", contact: String = "") {
        val gameEntity = info.value
        if (gameEntity == null) {
            ToastUtils.showShort("参数错误")
            return
        }
        val doFeedbackResult = runCatching {
            App.client.submitFeedback(
                gameEntity.id,
                gameEntity.appName ?: "",
                types,
                content, contact
            )
        }.getOrNull()
        DebugLog.info("doFeedbackResult=$doFeedbackResult")
        if (doFeedbackResult?.code == 0) {
            ToastUtils.showShort("提交成功")
        } else {
            ToastUtils.showShort("失败 ${doFeedbackResult?.msg} ${doFeedbackResult?.code}")
        }
    }

    fun loadInfo(packageName: String?) {
        if (packageName == null)
            return

        viewModelScope.launch {
            // Replaces info with whatever fetchInfo returns, which submit later reads.
            info.value = App.client.fetchInfo(packageName!!)
        }
    }

    fun recordFeedbackTime() {
        FeedbackRecord.saveTime(System.currentTimeMillis())
    }
}
