/*
 * Fetches home data from the app client and publishes its game list as players. A thrown
 * exception, a missing list or an empty list all publish null, so observers get either null or a
 * non-empty list.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvora.goat.App
import kotlinx.coroutines.launch
import unnamed.Game

class RankPlayerFragmentViewModel(application: Application): AndroidViewModel(application) {

    val players = MutableLiveData<List<Game>?>()

    fun refresh(){
        viewModelScope.launch {
            val home = kotlin.runCatching {
                App.client.fetchHome().data
            }.getOrNull()
            val list = home?.list
            if (list.isNullOrEmpty()) {
                players.value = null
                return@launch
            }
            players.value = list
        }
    }
}
