/*
 * Exposes withdrawal-screen data as LiveData from RichOXManager: the asset stock for the
 * configured currency, the user info, and withdraw items built from the strategy config. It also
 * offers cash conversion through RichOXManager. The two suspend methods read play statistics from
 * the app database's playHistoryDao and must be called from a coroutine.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.ui.adapters.WithdrawItemAdapter
import com.richox.base.bean.user.ROXUserInfo
import com.richox.strategy.normal.bean.NormalAssetStock
import unnamed.LeftCountCalculator
import unnamed.ScoreFormatter

class WithdrawViewModel(application: Application) : AndroidViewModel(application) {
    private val _assetStock: LiveData<NormalAssetStock?> =
        RichOXManager.getNormalAssets(RichOXManager.currencyName)
    val assetStock: LiveData<NormalAssetStock?> get() = _assetStock
    /**
     * The list is rebuilt on every strategy config emission, and a null config or null task list
     * gives an empty list. Only tasks whose id contains "Normal" (case-sensitive) are kept. Each
     * kept task is paired with LeftCountCalculator's result for its id, frequency and frequency
     * type.
     */
    private val _withdrawItems: LiveData<List<WithdrawItemAdapter.WithdrawItem>> = RichOXManager.getStrategyConfigLiveData().map {
        val withdrawList = arrayListOf<WithdrawItemAdapter.WithdrawItem>()
        it?.withdrawTaskList?.forEach { withdrawTask ->
            if (withdrawTask.id.contains("Normal")) {
                withdrawList.add(
                    WithdrawItemAdapter.WithdrawItem(
                        withdrawTask, LeftCountCalculator.calculate(
                            withdrawTask.id,
                            withdrawTask.frequency,
                            withdrawTask.mFrequencyType
                        )
                    )
                )
            }
        }
        withdrawList
    }
    val withdrawItems: LiveData<List<WithdrawItemAdapter.WithdrawItem>> get() = _withdrawItems
    /**
     * Holds the LiveData that RichOXManager.userInfoLiveData returns when this view model is
     * constructed.
     */
    val userInfo: MutableLiveData<ROXUserInfo?> = RichOXManager.userInfoLiveData
    fun convertToCash(amount: Double?) =
        RichOXManager.convertAmount(RichOXManager.currencyName, amount)


    suspend fun getGameLaunchCount(): Int {
        // A null count from the DAO becomes 0.
        return App.database.playHistoryDao.getLaunchCount() ?: 0
    }
    suspend fun getPlayTime(): String {
        val playMills = App.database.playHistoryDao.getPlayTime() ?: 0L
        // Integer division truncates, so 125,000 ms gives 125 s and then 2 minutes. A null total
        // counts as 0.
        val playMinutes = playMills / 1000 / 60
        val playTime = ScoreFormatter.format(playMinutes.toDouble(), 0)
        return playTime
    }
}
