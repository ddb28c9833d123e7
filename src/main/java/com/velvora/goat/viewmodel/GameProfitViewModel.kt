package com.velvora.goat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.map
import com.velvora.goat.App
import unnamed.GameAssetsInfo

/** Backs GameProfitFragment: each local game with its game_assets earnings (the game_assets_info rows). */
class GameProfitViewModel : ViewModel() {
    fun getProfitList(): LiveData<List<GameAssetsInfo>> = liveData {
        val games = App.client.getAllGames().filter { it.packageName != null }
        emitSource(App.database.getGameAssetsDao().observe(games.map { it.packageName!! }).map { assets ->
            assets.mapNotNull { a ->
                games.find { it.packageName == a.packageName }?.let { GameAssetsInfo(it, a.earn_money, a.left_money) }
            }
        }.asLiveData())
    }
}
