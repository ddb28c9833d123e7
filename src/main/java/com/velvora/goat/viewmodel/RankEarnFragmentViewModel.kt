/*
 * Loads rank entries from the rank DAO by offset and publishes them together with a flag for
 * whether more can be asked for. refresh clears the list and recomputes growing scores on the IO
 * dispatcher with the current time, then reads offset 0. loadMore reads the next offset and
 * appends the result. Every fetched entry goes through RankManager.setGame before it is published.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvora.goat.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.NpcUser
import unnamed.RankManager

class RankEarnFragmentViewModel(application: Application): AndroidViewModel(application) {

    var page = 0

    val loading = MutableLiveData(false)
    val items = MutableLiveData<List<NpcUser>?>()

    fun refresh(){
        viewModelScope.launch {
            items.postValue(null)
            page = 0
            withContext(Dispatchers.IO) { RankManager.refreshGrowingScore(System.currentTimeMillis()) }
            val dao = App.database.rankDao()
            val dataSet = dao.getRankList(page)
            if (dataSet.isNullOrEmpty()) {
                items.value = null
                loading.value = false
                return@launch
            }
            dataSet.forEach { u -> RankManager.setGame(u) }
            items.value = dataSet
            // After refresh the flag is true whatever the entry count. Only loadMore bounds it by
            // the offset.
            loading.value = true
        }
    }

    fun loadMore(){
        viewModelScope.launch {
            val totalItems = mutableListOf<NpcUser>()
            // the offset advances in steps of 10; more entries are offered while it stays below 90
            page += 10
            val dao = App.database.rankDao()
            val dataSet = dao.getRankList(page)
            if (dataSet.isNullOrEmpty()) {
                items.value = items.value
                // After nine loadMore calls the offset is 90, so the flag becomes false.
                loading.value = page < 90
                return@launch
            }
            dataSet.forEach { u -> RankManager.setGame(u) }
            // A null current list adds nothing, so the result is just the fetched entries.
            items.value?.let { totalItems.addAll(it) }
            totalItems.addAll(dataSet)
            items.value = totalItems
            loading.value = page < 90
        }
    }
}
