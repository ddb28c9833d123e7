/*
 * Backs a search screen: search runs a remote query, stores the key in the history table, then
 * publishes the results. history streams stored keys from the database, so deleting or clearing
 * entries refreshes it without further calls.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvora.goat.App
import kotlinx.coroutines.launch
import unnamed.SearchHistory
import unnamed.SearchResult

class SearchViewModel(app:Application):AndroidViewModel(app){

    val loading = MutableLiveData(false)

    val history: LiveData<List<SearchHistory>> = App.database.getSearchHistoryDao().observeHistory().asLiveData()

    val results = MutableLiveData<List<SearchResult.Item>?>()
    fun search(key:String){
        viewModelScope.launch {
            // Any error from the client yields null results, and the key is still saved to
            // history.
            val r = try {
                App.client.search(key).data.list
            }catch (e:Throwable){
                null
            }
            App.database.getSearchHistoryDao().insertHistory(key)
            // Set only after the request ends; resetLoading returns it to false.
            loading.value = true
            results.value = r
        }
    }

    fun clearAllHistory(){
        viewModelScope.launch {
            App.database.getSearchHistoryDao().clearAll()
        }
    }

    fun delHistory(key:String){
        viewModelScope.launch {
            App.database.getSearchHistoryDao().deleteHistory(key)
        }
    }

    fun resetLoading(){
        loading.value = false
    }
}
