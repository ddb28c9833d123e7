/*
 * Gathers the data for a profile screen. Local game history comes from a flow, while user info,
 * cash balance, welfare tasks and asset stock come from shared holders, and convertToCash turns an
 * amount into cash. requestActsList computes the activity entries on demand and posts them to
 * actsListData.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.db.entity.AccountInfo
import com.richox.base.bean.user.ROXUserInfo
import com.richox.strategy.normal.bean.NormalAssetStock
import kotlinx.coroutines.launch
import unnamed.DateWindows
import unnamed.Game
import unnamed.GameEntity
import unnamed.RemoteConfig
import unnamed.WelfareTaskHelper

class MineViewModel(application: Application) : AndroidViewModel(application) {
    val localGamesData: LiveData<List<GameEntity>>
    val actsListData = MutableLiveData<List<Game>>()

    init {
        // asLiveData collects historyFlow only while localGamesData has active observers.
        localGamesData = App.client.historyFlow.asLiveData()
    }

    val userInfoData: MutableLiveData<ROXUserInfo?> = RichOXManager.userInfoLiveData
    val balanceData: LiveData<Double> = App.instance.dataStore.cashBalanceLiveData()
    val tasksData = WelfareTaskHelper.taskLiveData
    val assetStockData: LiveData<NormalAssetStock?> = RichOXManager.getNormalAssets(RichOXManager.currencyName)

    /**
     * Uses the same currencyName as assetStockData, so conversions match the displayed asset
     * stock.
     */
    fun convertToCash(amount: Double?): Double = RichOXManager.convertAmount(RichOXManager.currencyName, amount)


    fun requestActsList() {
        viewModelScope.launch {
            val result = ArrayList<Game>()
            // Each early exit still posts an empty list, so observers always get a value. That
            // happens when the remote switch is off or when the stored withdraw-finish flag
            // contains "true".
            if (!RemoteConfig.startCashDouble()) {
                actsListData.value = result
                return@launch
            }
            val finishWithdraw = App.instance.dataStore.getString(AccountInfo.KEYS.CASH_DOUBLE_WITHDRAW_FINISH.value)
            if (!finishWithdraw.isNullOrEmpty() && finishWithdraw.contains("true")) {
                actsListData.value = result
                return@launch
            }
            // 检查提现翻倍活动
            val startTime = App.instance.dataStore.getString(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value)
            if (!startTime.isNullOrEmpty()) {
                // The +1 makes the start day day 1, and the entry shows from day 1 through day 10.
                // For example, a daysBetween result of 9 gives days 10 and the entry is still
                // added, while 10 gives 11 and the list stays empty.
                val days = DateWindows.daysBetween(System.currentTimeMillis(), startTime.toLong()) + 1
                if (days in 1..10) {
                    result.add(Game("coin_double_bar_1"))
                }
            }
            actsListData.value = result
        }

    }
}
