/*
 * Exposes stored games as LiveData, plus a derived list of those needing an update, and merges
 * fresh remote data into local records. games comes from the DAO flow, and updatableGames is
 * recomputed from it on each emission. refreshUpdateStatus fetches remote entries for all known
 * ids in one request. It merges each entry into the local entity with the same id and passes the
 * merged ones to updateGames.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvora.goat.App
import kotlinx.coroutines.launch
import unnamed.GameEntity
import unnamed.GameWrapper
import kotlinx.coroutines.flow.distinctUntilChanged

class GameManagerViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        /**
         * Scoped to the activity, so every caller with the same activity gets one shared instance.
         */
        fun get(activity: FragmentActivity): GameManagerViewModel {
            val gameManagerViewModel = ViewModelProvider(activity).get(GameManagerViewModel::class.java)
            return gameManagerViewModel
        }

        /**
         * Keeps input order and always sets a new list; an empty input yields an empty list.
         */
        private fun filterNeedUpdate(
            thisApply: MediatorLiveData<List<GameWrapper>>,
            sortBy: List<GameWrapper>
        ) {
            val needUpdateApps = ArrayList<GameWrapper>()
            sortBy.forEach { g ->
                if (g.game.needUpdate())
                    needUpdateApps.add(g)
            }
            thisApply.value = needUpdateApps
        }
    }

    /**
     * distinctUntilChanged drops emissions equal to the previous list, so updatableGames is not
     * refiltered for unchanged data.
     */
    val games: LiveData<List<GameWrapper>> =
        App.database.gameRecordDao().getGamesFlow()
            .distinctUntilChanged()
            .asLiveData()

    val updatableGames: MediatorLiveData<List<GameWrapper>> = MediatorLiveData<List<GameWrapper>>()
        .apply {
            addSource(games) {
                filterNeedUpdate(this, it)
            }
        }



    fun refreshUpdateStatus() {
        viewModelScope.launch {
            val allGames = App.client.getAllGames()
            // Ids are joined into one comma-separated string, so ids 3 and 7 become 3,7 for a
            // single fetchByName call.
            val collect = allGames
                .map { g -> g.id }
                .joinToString(",")

            Log.d("GM_model", "ids:$collect")
            // Any failure in the remote fetch yields null, which skips the whole merge.
            val allGames1 = try {
                App.client
                    .fetchByName(collect)
                    .data
                    .list
            } catch (e: Throwable) {
                null
            }
            allGames1?.let { all ->
                val g = arrayListOf<GameEntity>()
                // Remote entries with no local entity of the same id are ignored; each matched
                // local entity calls apply with the remote entry and is collected.
                all.forEach { a ->
                    allGames.firstOrNull { it.id == a.id }
                        ?.apply {
                            apply(a)
                            g.add(this)
                        }
                }
                // updateGames runs only when at least one entry matched.
                if (g.isNotEmpty())
                    App.client.updateGames(g)
            }
        }
    }
}
