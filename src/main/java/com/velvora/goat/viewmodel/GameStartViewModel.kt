/*
 * Drives starting a game: a start request is resolved into a game entity, and either a download is
 * queued or the existing APK is launched at once. Running download work is mapped to its first
 * WorkInfo, whose game id is looked up and published through runningGame. Finished downloads go to
 * processSucceedWork, which passes each APK to the update processor and launches only the one
 * matching pendingGameId. pendingGameId links startRequest to processSucceedWork, so it must be
 * set before the download finishes.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.velvora.goat.App
import com.velvora.goat.virtual.DownloadManager
import java.io.File
import kotlinx.coroutines.launch
import unnamed.GameDownloadTask
import unnamed.Downloader
import unnamed.GameEntity
import unnamed.InitProcessor
import unnamed.Launcher
import unnamed.Processor
import unnamed.UpdateProcessor

class GameStartViewModel(application: Application) : AndroidViewModel(application) {

    private val runningGame: MediatorLiveData<GameEntity?> = MediatorLiveData()

    /**
     * Last game id handed to updateRunningGameIfNeed, kept so repeated emissions for the same id
     * skip a reload; null means no running download.
     */
    private var observedGameId: String? = null

    // Game the user asked to start; it is launched once its finished download has been processed
    var pendingGameId: String? = null

    fun getRunningGameLiveData(): LiveData<GameEntity?> {
        return runningGame
    }

    val downloading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    private val gameInfoLoader: InitProcessor = InitProcessor()
    private val downloader: Downloader = Downloader()
    private val installer: UpdateProcessor = UpdateProcessor()
    private val launcher: Launcher = Launcher()

    val downloadWorks: LiveData<List<WorkInfo>>
        get() = DownloadManager.observeCompletedDownloads(getApplication())

    /**
     * Only the first running WorkInfo counts; an empty list clears runningGame and emits null, and
     * each emission also updates runningGame as a side effect.
     */
    fun observeDownloadWork(): LiveData<WorkInfo?> {
        return DownloadManager.observeRunningDownloads(getApplication()).map { workInfos ->
            if (workInfos.isEmpty()) {
                updateRunningGameIfNeed(null)
                return@map null
            }

            val tags = workInfos[0].tags
            val gameId = DownloadManager.extractTagValue(tags, "game_id:")
            updateRunningGameIfNeed(gameId)

            workInfos[0]
        }
    }

    fun processSucceedWork(works: List<WorkInfo>) {
        viewModelScope.launch {
            for (workInfo in works) {
                // Caught per item, so a work missing apk_path or its game_id tag (the !! throws)
                // does not stop the others or the final prune.
                try {
                    val path = workInfo.outputData.getString("apk_path")

                    val apk = File(path!!)
                    val gameId = DownloadManager.extractTagValue(workInfo.tags, "game_id:")!!

                    Log.d("GameStartViewModel", "updateProcess $apk")
                    val gameEntity = installer.process(gameId, apk)
                    Log.d("GameStartViewModel", "launchProcess? $gameId=$pendingGameId")
                    // Clearing pendingGameId before launching means a second success for the same
                    // id processes the APK but does not launch again.
                    if (gameId == pendingGameId) {
                        val absolutePath = apk.getAbsolutePath()
                        Log.d("GameStartViewModel", "start launch $absolutePath")
                        pendingGameId = null
                        launcher.launch(getApplication(), absolutePath, gameEntity.packageName)
                    } else {
                        Log.d("GameStartViewModel", "no launch")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Log.d("GameStartViewModel", "clean succeed")
            // Runs after the loop whatever failed, clearing finished work so it is not processed
            // twice.
            DownloadManager.pruneWork(getApplication())
        }
    }

    fun startRequest(request: GameDownloadTask) {
        viewModelScope.launch {
            // Set before the loader runs, so a download finishing quickly still finds its game
            // pending.
            pendingGameId = request.gameId
            val p = Processor(getApplication(), request)
            Log.d("GameStartViewModel", "initProcessor")
            val gameEntity = gameInfoLoader.onProcess(p)
            Log.d("GameStartViewModel", "needDownload?" + gameEntity.needUpdate())

            if (gameEntity.needUpdate()) {
                // Only set to true here; it goes back to false solely through resetDownloading.
                downloading.setValue(true)
                downloader.download(p, gameEntity)
            } else {
                launcher.launch(getApplication(), gameEntity.apkPath!!, gameEntity.packageName!!)
            }
        }
    }

    private fun updateRunningGameIfNeed(gameId: String?) {
        Log.d("GameStartViewModel", "updateRunningGameIfNeed:$gameId")
        // Also true when both are null, so a repeated empty list is a no-op.
        if (observedGameId == gameId) {
            return
        }

        Log.d("GameStartViewModel", "currentObservedGameId:$observedGameId")
        observedGameId = gameId

        if (gameId == null) {
            runningGame.setValue(null)
            return
        }

        // The lookup runs asynchronously, so runningGame changes only after getGame returns.
        viewModelScope.launch {
            val game: GameEntity? = App.client.getGame(gameId)
            Log.d("GameStartViewModel", "game:$game")
            runningGame.setValue(game)
        }
    }

    fun resetDownloading() {
        downloading.setValue(false)
    }

    companion object {
        /**
         * Scoped to the activity, so every fragment of it shares one instance.
         */
        fun get(activity: FragmentActivity): GameStartViewModel {
            return ViewModelProvider(activity).get<GameStartViewModel>(GameStartViewModel::class.java)
        }
    }
}
