/*
 * Builds and pages a list of BestMoreBean rows for a screen, backed by LiveData. refresh loads
 * page 0 and rebuilds the list: it starts with an optional banner row, then adds one row per game.
 * onLoadMore fetches the next page and appends to the current list. Both paths go through
 * getServerData, which picks the client endpoint from pageStatus, so setPageStatus should be
 * called before loading.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvora.goat.App
import com.velvora.goat.db.entity.AccountInfo
import com.velvora.goat.model.BestMoreBean
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.DateWindows
import unnamed.Game
import unnamed.GameList
import unnamed.DebugLog
import unnamed.RemoteConfig

class BestMoreViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * refresh sets this to 0 and onLoadMore increments it before fetching, so the first load after
     * a refresh requests page 1.
     */
    private var currentPage = 0
    /**
     * Starts at -1; only the value 1 selects fetchPage, and every other value uses
     * fetchPageDetail.
     */
    val pageStatus = MutableLiveData<Int>(-1)
    var hasMore = true
    val bestMoreList =  MutableLiveData<List<BestMoreBean>>()

    fun setPageStatus(status: Int) {
        pageStatus.value = status
    }

    private suspend fun getServerData(page: Int = 0): GameList? {
        DebugLog.i("加载内容 page=$page")
        // Any Throwable from the fetch is logged and turned into null, so callers treat a failure
        // like an empty page.
        return try {
            val dataFromServer =
                if(pageStatus.value == 1) {
                    App.client.fetchPage(page)
                } else {
                    App.client.fetchPageDetail(page)
                }

            dataFromServer.data
        } catch (e: Throwable) {
            DebugLog.i("load failed page=$page: $e")
            null
        }
    }

    fun onLoadMore() {
        viewModelScope.launch {
            // The page counter advances before the fetch and is not rolled back when the result is
            // empty or null.
            currentPage += 1
            val data = getServerData(currentPage)

            if(!data?.list.isNullOrEmpty()){
                val resultList = arrayListOf<BestMoreBean>()
                // Existing rows are copied first, and each new game is appended as its own
                // single-game row.
                if (bestMoreList.value?.isNotEmpty() == true) resultList.addAll(bestMoreList.value!!)
                data?.list?.forEach {
                    resultList.add(BestMoreBean(arrayListOf(it), BestMoreBean.Types.GAME_ITEM))
                }
                hasMore = true
                bestMoreList.value = resultList
            } else {
                hasMore = false
                // Reassigning the same list still notifies observers, so the UI hears back even
                // when nothing was added.
                bestMoreList.value = bestMoreList.value
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            val data = getServerData()
            val models: ArrayList<BestMoreBean> = ArrayList<BestMoreBean>()
            if (data?.list != null) {
               //banner
               val bannerList = arrayListOf<Game>()
               if (RemoteConfig.startCashDouble()){
                   val dataStore = App.instance.dataStore
                   val withdrawFinish =
                       dataStore.getString(AccountInfo.KEYS.CASH_DOUBLE_WITHDRAW_FINISH.value)
                   // A stored flag starting with "true" suppresses the banner.
                   if ((withdrawFinish.isNullOrEmpty().not() && withdrawFinish!!.startsWith("true"))) {
                       // withdrawal already finished: no banner
                   } else {
                       val startTimeStr =
                           dataStore.getString(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value)
                       if (!startTimeStr.isNullOrEmpty()) {
                           val startTime = startTimeStr!!.toLong()
                           // Adding one makes a daysBetween result of 0 count as day 1 and 9 count
                           // as day 10; results outside 1..10 leave the banner list empty.
                           val daysBetween = DateWindows.daysBetween(System.currentTimeMillis(),
                               startTime) + 1
                           if (daysBetween in 1..10){
                               bannerList.add(Game("coin_double_bar_1"))
                               val param = hashMapOf<String, String>()
                               param["from"] = "淘金专享页面"
                               Analytics.logEvent("double_banner_show", param)
                           }
                       }
                   }
                }
                // This row is added whenever the list is non-null, even if bannerList is empty.
                models.add(BestMoreBean(bannerList, BestMoreBean.Types.BANNER_ACT))
            }

            data?.list?.forEach {
                val gameList = ArrayList<Game>()
                gameList.add(it)
                models.add(BestMoreBean(gameList, BestMoreBean.Types.GAME_ITEM))
            }

            currentPage = 0
            // hasMore becomes false for a null, failed or empty first page.
            hasMore = !data?.list.isNullOrEmpty()
            bestMoreList.value = models
            DebugLog.i(bestMoreList.value)
        }
    }
}
