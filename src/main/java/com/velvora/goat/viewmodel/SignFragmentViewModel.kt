/*
 * Exposes sign-in state from SignHelper as LiveData and drives a once-per-second countdown into
 * remainingSeconds. startCountdown and stopCountdown share countdownJob, which keeps a second
 * countdown from starting while one is held. A value of -1 in remainingSeconds marks the initial
 * state, a stop or a failure.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvora.goat.utils.SignHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.SignConfig
import unnamed.SignRecord
import unnamed.MissionResult
import kotlin.math.abs

class SignFragmentViewModel(application: Application):AndroidViewModel(application){

    val signInfo: LiveData<SignRecord> = SignHelper.getTodayStatusLiveData()
    val signCount: LiveData<Int> = SignHelper.getSignCountLiveData()
    val signRecords: LiveData<List<SignRecord>> = SignHelper.getSignHistoryLiveData()

    val remainingSeconds = MutableLiveData(-1L)

    suspend fun requestSign(): MissionResult? = SignHelper.doSign(false)

    fun doSignRed() {
        viewModelScope.launch {
            SignHelper.doSignRed()
        }
    }
    /**
     * Read from SignConfig on every access; nothing is cached.
     */
    val signRedValue: Int
        get() = SignConfig.getValue(13)

    private var countdownJob: Job? = null

    fun startCountdown() {
        // Computed before the guard, so a held countdown ignores it; for example, 3 emits 3, 2, 1,
        // 0 about a second apart.
        val totalSeconds = abs(SignHelper.getSecondsSince8pm(System.currentTimeMillis()))
        // A finished countdown keeps its job set, so a new one starts only after stopCountdown.
        if (countdownJob != null) return
        // Emits the remaining seconds once per second, down to 0
        countdownJob = (flow {
            var seconds = totalSeconds
            while (seconds >= 0) {
                emit(seconds)
                seconds--
                delay(1000L)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch {
                remainingSeconds.postValue(-1L)
            }
            .onEach {remainingSeconds.postValue(it)}
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope))
    }

    fun stopCountdown() {
        // Cancelling ends the emissions, and the -1 posted afterwards tells observers that no
        // countdown remains.
        countdownJob?.cancel()
        countdownJob = null
        remainingSeconds.postValue(-1L) // 通知 UI 停止
    }




}
