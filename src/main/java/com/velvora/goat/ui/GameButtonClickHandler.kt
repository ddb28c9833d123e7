/*
 * Turns a tap on a game's action button into a queued GameDownloadManager download, or a short
 * toast when the game has no download URL.
 */
package com.velvora.goat.ui

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import unnamed.Analytics
import unnamed.GameDownloadManager
import unnamed.GameDownloadTask
import unnamed.Game

object GameButtonClickHandler {

    fun onButtonClick(item: Game, position: Int) {
        Analytics.logEvent("list_game_button_click")
        // TextUtils.isEmpty is true for both null and an empty string, so the !! on download_url
        // below cannot throw.
        if (!TextUtils.isEmpty(item.download_url)) {
            val task = GameDownloadTask(
                item.download_url!!,
                item.id,
                item.version_code,
                item.title,
                item.icon,
                true,
                true,
                "游戏榜"
            )
            GameDownloadManager.addTask(task)
        } else {
            ToastUtils.showShort("参数错误")
        }
    }


}
