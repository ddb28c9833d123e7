/*
 * Holds the state of a game detail screen. init stores the id, index and source, then starts two
 * coroutines: one loads recommended games, the other loads the game detail. The detail is written
 * into a GameEntity that is inserted or updated in the database and kept in localGame, and that
 * entity then sets the button status and the download-progress observation. buildMetaList turns a
 * detail into rows for GameMetaAdapter. startGame builds a download task from localGame and
 * dereferences gameId with !!, so it relies on init having run and the detail having loaded.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.App
import com.velvora.goat.model.GameDetail
import com.velvora.goat.ui.adapters.GameMetaAdapter
import com.velvora.goat.virtual.DownloadManager
import com.sheep.wealth.ssab.R
import kotlinx.coroutines.launch
import unnamed.GameDownloadManager
import unnamed.GameDownloadTask
import unnamed.DpUtils
import unnamed.GameEntity
import unnamed.GameList
import unnamed.ProgressUtils

class GameViewModel(app: Application) : AndroidViewModel(app) {
    private var gameId: String? = null
    var source: String? = null
        private set
    var index: Int? = null
        private set
    var localGame: GameEntity? = null

    data class ButtonStatus(var progress: Float = 0f, val hasLocalGame: Boolean = false, val forceUpdate: Boolean = false, val isEarn: Boolean = false)

    val buttonStatusData = MediatorLiveData(ButtonStatus())
    val gameDetailData: MutableLiveData<GameDetail?> = MutableLiveData()
    val gameInfoData: MutableLiveData<GameList?> = MutableLiveData(null)
    val hasLocalGameData = MutableLiveData<Boolean>()

    fun init(gameId: String, index: Int?, source: String?) {
        this.gameId = gameId
        this.index = index
        this.source = source
        viewModelScope.launch {
            // A failed recommended fetch is swallowed by runCatching, and gameInfoData receives
            // null.
            val result = kotlin.runCatching { App.client.fetchRecommended().data }.getOrNull()
            gameInfoData.value = result
        }
        viewModelScope.launch {
            var localData = App.database.appUsageDao.getGameEntity(gameId)
            localGame = localData
            val result = kotlin.runCatching { App.client.getGameDetail(gameId).data }.getOrNull()
            // When the detail request fails, only whether a stored record exists is reported; the
            // button status, gameDetailData and the progress observation are left untouched.
            if (result == null) {
                hasLocalGameData.value = localData != null
                return@launch
            }
            gameDetailData.value = result

            // On a first visit a record is created from result.id, given result through apply and
            // inserted; on later visits the stored record gets result the same way and is updated.
            // localGame is reassigned so startGame uses the refreshed entity.
            if (localData == null) {
                localData = GameEntity(result.id)
                localGame = localData
                localData.apply(result)
                App.database.appUsageDao.insertGame(localData)
            } else {
                localData.apply(result)
                App.database.appUsageDao.updateGame(localData)
            }
            hasLocalGameData.value = true
            // Progress is observed only when the record has a download URL.
            localData.downloadUrl?.let { startDownload(it) }
            // hasLocalGame means an apkPath is recorded, and isEarn is true only for a non-empty
            // earn_point. Progress keeps its default of 0 until work progress arrives.
            buttonStatusData.value = ButtonStatus(hasLocalGame = localData.apkPath != null, forceUpdate = localData.needUpdate(), isEarn = !result.version_info?.earn_point.isNullOrEmpty())
        }
    }



    /**
     * Returns an empty list when detail or its version_info is null. A missing version name or
     * update time shows "0", and a missing size is formatted from 0. The privacy row is added only
     * when privacy is non-empty, so the list has five or six rows.
     */
    fun buildMetaList(detail: GameDetail?): List<GameMetaAdapter.MetaItem> = detail?.version_info?.let { info ->
        mutableListOf<GameMetaAdapter.MetaItem>().apply {
            add(createMeta(R.string.version_info, info.apk_info?.version_name ?: "0"))
            add(createMeta(R.string.update_time, info.apk_info?.apk_update_time ?: "0"))
            add(createMeta(R.string.game_developer, detail?.developers?.author ?: "未知"))
            add(createMeta(R.string.install_package,  DpUtils.formatSize((info.apk_info?.apk_size?:0L), 0)))
            // Only the permission and privacy rows carry real extra data (apk_info and privacy);
            // every other row gets the default false from createMeta.
            add(createMeta(R.string.game_permissions, "权限详情 >", info.apk_info))
            if (info.privacy.isNullOrEmpty()) return@apply
            add(createMeta(R.string.privacy_policy, "政策详情 >", info.privacy))
        }
    } ?: listOf()

    private fun createMeta(keyResId: Int, value: String, extraData: Any? = false) = GameMetaAdapter.MetaItem(keyResId, value, extraData)


    private fun startDownload(url: String) {
        val result = DownloadManager.observeWorkByUrl(getApplication<Application>(), url)
        buttonStatusData.addSource(result) { workInfo ->
            // The current status object is mutated and posted again, so observers get the same
            // instance with only progress changed. Missing progress keys count as 0, and no
            // running work (finished or none) puts the start label back.
            buttonStatusData.value!!.apply {
                // Each work update recomputes progress from the "downloaded" and "total" progress
                // values, and a null workInfo counts as 0 of 0.
                val downloaded = workInfo?.progress?.getLong("downloaded", 0) ?: 0
                val total = workInfo?.progress?.getLong("total", 0) ?: 0
                progress = ProgressUtils.percent(downloaded, total)
                buttonStatusData.postValue(this)
            }
        }
    }

    fun startGame() {
        // An existing task for this gameId ends the call, so repeated taps don't enqueue a second
        // download.
        if (GameDownloadManager.findTask(gameId!!) != null) {
            return
        }
        val downloadUrl = localGame?.downloadUrl
        val id = localGame?.id
        val remoteVersionCode = localGame?.remoteVersionCode
        val appName = localGame?.appName
        val iconUrl = localGame?.icon
        // Without a URL, id or remote version code nothing is enqueued and only an error toast is
        // shown.
        if (downloadUrl == null || id == null || remoteVersionCode == null) {
            ToastUtils.showShort("下载错误")
            return
        }
        viewModelScope.launch {
            buttonStatusData.value!!.apply {
                buttonStatusData.value = this
                // The remote version and URL are the defaults. They are enqueued unchanged when
                // hasLocalGame is false or forceUpdate is true.
                var versionCode: Long = remoteVersionCode
                var url: String = downloadUrl
                // an installed game that needs no forced update keeps its local version
                if (hasLocalGame && !forceUpdate) {
                    versionCode = localGame!!.localVersionCode
                    url = localGame!!.downloadUrl!!
                }
                GameDownloadManager.enqueue(GameDownloadTask(url, id, versionCode, appName, iconUrl, true, true, "详情"))
                buttonStatusData.value = this
            }
        }
    }
}
