/*
 * Keeps the user's level progress as a JSON Level stored in the app dataStore under the USER_LEVEL
 * key. It offers that value as LiveData and as a one-shot suspend read. On app entry it advances
 * progress at most once per calendar day and levels the user up when progress reaches
 * level_length. The updated Level is sent to RichOXManager.storeUserKV2Data under the same key.
 */
package com.velvora.goat.utils

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.db.entity.AccountInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.JsonUtils
import unnamed.DebugLog
import unnamed.TimeUtils

object UserLevelHelper {
    private fun createDefaultLevel(): AccountInfo.Level = AccountInfo.Level(
        cur_progress = 0,
        level = 1   // 初始化为1级
    )

    /**
     * The getter builds a new mapped LiveData on every access; an empty stored string maps to
     * null, and anything else is parsed into a Level.
     */
    val currentLevelLiveData: LiveData<AccountInfo.Level?>
        get() = App.instance.dataStore
        .getStringLiveData(AccountInfo.KEYS.USER_LEVEL.value)
        .map {
            if (TextUtils.isEmpty(it)) null else JsonUtils.fromJson(it, AccountInfo.Level::class.java)
        }

    /**
     * Applies the same parsing as currentLevelLiveData, but as a single suspended read.
     */
    suspend fun getCurrentLevelSync(): AccountInfo.Level? = App.instance.dataStore.getString(AccountInfo.KEYS.USER_LEVEL.value)
        .let { str ->
            if (TextUtils.isEmpty(str)) null
            else JsonUtils.fromJson(str, AccountInfo.Level::class.java)
        }

    fun updateLevelInfoWhenEnterApp() {
        (MainScope() + SupervisorJob()).launch {
            // 直接读取本地信息
            val ds = App.instance.dataStore
            val key = AccountInfo.KEYS.USER_LEVEL.value
            val localLevelJson = ds.getString(key)

            // Missing or unparsable local data starts from level 1 with zero progress.
            val level = JsonUtils.fromJson(localLevelJson, AccountInfo.Level::class.java) ?: createDefaultLevel()

            val currentTimestamp = System.currentTimeMillis()    // 一定被刷新
            // A timestamp from today ends the coroutine before any change or upload.
            if (TimeUtils.isToday(level.timestamp)) {
                DebugLog.info("今日已统计过,不再统计")
                return@launch
            }

            level.cur_progress += 1
            level.timestamp = currentTimestamp

            // On level-up, progress resets and level_length is set for the new level: for example,
            // reaching level 5 gives 3, and reaching level 22 gives 2^(22-20)+10 = 14.
            if (level.cur_progress >= level.level_length) {
                level.level += 1
                level.cur_progress = 0
                level.level_length = when (level.level) {
                    in 1..4 -> 1
                    in 5..7 -> 3
                    in 8..10 -> 5
                    in 11..20 -> 10
                    else -> Math.pow(2.toDouble(), (level.level - 20).toDouble()).toInt() + 10
                }

            }

            // 数据更新完毕,请求服务器接口
            val result = RichOXManager.storeUserKV2Data(key, JsonUtils.toJson(level))

            if (!result) {
                DebugLog.error("上传服务器等级信息失败")
            }

        }
    }


}
