/*
 * Backs the welfare screen with LiveData for sign status, tasks, today's balance change, asset
 * stock and a one-second countdown. The countdown runs as a single job held in countdownJob.
 * stopCountdown cancels it and resets the value to -1. The daily pop-dialog flag lives in
 * KeyValueStore and defaults to true.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.utils.SignHelper
import com.richox.strategy.normal.bean.NormalAssetStock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.KeyValueStore
import unnamed.WelfareTaskHelper
import unnamed.DateSaltedPrefsKt.getBoolean
import unnamed.DateSaltedPrefsKt.putBoolean

class WelfareViewModel(application: Application) : AndroidViewModel(application) {
    private var countdownJob: Job? = null
    /**
     * -1 means no countdown is active.
     */
    val countdown = MutableLiveData<Long>(-1)
    val signStatus = SignHelper.getTodayStatusLiveData()
    val taskList = WelfareTaskHelper.taskLiveData
    val userId = RichOXManager.currencyName
    val balance = RichOXManager.getTodayDeltaFlow().asLiveData()
    val assetStock: LiveData<NormalAssetStock?> = RichOXManager.getNormalAssets(userId)

    /**
     * Converts through RichOX using the same currency name as assetStock.
     */
    fun computeAmount(amount: Double?):Double{
        return RichOXManager.convertAmount(userId,amount)
    }

    fun startCountdown() {
        // The absolute value is used, so a negative result still counts down. For example, 90
        // emits 90, 89 … 0, which is 91 values about a second apart.
        val secondsSince8pm = Math.abs(SignHelper.getSecondsSince8pm(System.currentTimeMillis()))
        // This guard stops repeated calls from starting a second countdown.
        if(countdownJob == null){
            // Emits the remaining seconds once per second, down to zero
            countdownJob = flow<Long>{
                var seconds = secondsSince8pm
                // Zero is emitted too, and after it the flow ends, so countdown stays at 0 until
                // stopCountdown.
                while (seconds >= 0){
                    emit(seconds)
                    seconds -= 1
                    delay(1000)
                }
            }.flowOn(Dispatchers.IO).catch {
                    // An upstream error turns the countdown off by posting -1.
                    countdown.postValue(-1)
                } .onEach {
                    countdown.postValue(it)
                }.flowOn(Dispatchers.Main).launchIn(viewModelScope)
        }
    }

    fun stopCountdown(){
        countdownJob?.cancel()
        // Clearing the job lets startCountdown launch a fresh one.
        countdownJob = null
        countdown.postValue(-1)
    }

    fun initSign() {
        viewModelScope.launch {
            // Runs in viewModelScope, so the correction is cancelled if the ViewModel is cleared.
            SignHelper.correctDbData()
        }
    }

    fun shouldPopDialogToday(): Boolean {
        // Returns true when the flag has never been stored.
        return getBoolean(KeyValueStore.getInstance(),"IS_POP_DIALOG_TODAY", true)
    }

    fun setPopDialogToday(shouldPop: Boolean) {
        putBoolean(KeyValueStore.getInstance(),"IS_POP_DIALOG_TODAY", shouldPop)
    }

    fun dismissPopDialog() {
        setPopDialogToday(false)
    }
}
