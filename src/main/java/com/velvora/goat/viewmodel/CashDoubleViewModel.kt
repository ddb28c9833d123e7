/*
 * Decides whether the cash-double feature is shown and drives its countdown text. start2 reads the
 * stored start time, checks the remote flag and a stored withdraw-finished value, then hands off
 * to cashDoubleHandle. cashDoubleHandle sets cashDoubleVisible and starts at most one
 * CountDownTimer. The timer posts formatted remaining time to countDownText each second and hides
 * the feature when it ends, and onCleared cancels it.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvora.goat.App
import com.velvora.goat.db.entity.AccountInfo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.RemoteConfig

class CashDoubleViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Non-null only while a countdown runs; countDown checks it so a second call cannot start
     * another timer, and onFinish clears it.
     */
    var timer: CountDownTimer? = null
    val cashDoubleVisible = MutableLiveData<Boolean>(false)
    val countDownText = MutableLiveData<String>()

    /**
     * Epoch-millisecond start time, null until loadStartTime first runs; after that it is returned
     * without reading the data store again.
     */
    var startTime: Long? = null

    private fun cashDoubleHandle(startTime: Long) {
        viewModelScope.launch {
            if (startTime > 0) {
                // The window closes ten days after startTime, so a start two days ago leaves about
                // 8 days and shows the feature. A zero start, meaning nothing is stored, skips
                // this block and hides it.
                val waitTime = (startTime + TimeUnit.DAYS.toMillis(10)) - System.currentTimeMillis()
                Log.d("cash_double", "$startTime startTime>0 $waitTime")
                if (waitTime > 0) {
                    Analytics.track("double_lottie_show")
                    countDown(waitTime)
                    cashDoubleVisible.value = true
                    return@launch
                }
            }
            cashDoubleVisible.value = false
        }
    }

    private fun countDown(waitTime: Long) {
        Log.d("cash_double", "countDown")
        if (timer == null) {
            // Ticks every 1000 ms over waitTime; postValue lets these callbacks update LiveData
            // from whichever thread runs them.
            timer = object : CountDownTimer(waitTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Log.d("cash_double", "onTick")
                    var s1 = formatTime(millisUntilFinished)
                    countDownText.postValue(s1)
                }
                override fun onFinish() {
                    Log.d("cash_double", "onFinish")
                    timer = null
                    cashDoubleVisible.postValue(false)
                }
            }.start()
        }
    }

    fun formatTime(time: Long): String {
        // Splits milliseconds into whole days, then hours, minutes (s) and seconds of the
        // remainder. For example, 3,723,000 ms gives 0 days, 1 hour, 2 minutes and 3 seconds,
        // returning 01:02:03. Any value of a day or more returns only the day count with its
        // label.
        val day = time / (1000 * 60 * 60 * 24)
        var time = (time - day * (1000 * 60 * 60 * 24))
        val hour = (time / (1000 * 60 * 60))
        val s = ((time - hour * (1000 * 60 * 60)) / (1000 * 60))
        time /= 1000
        time %= 60
        return if (day > 0) {
            "$day 天 "
        } else {
            "${String.format("%02d", hour)}:${String.format("%02d", s)}:${String.format("%02d", time)}"
        }
    }

    suspend fun loadStartTime():Long {
        if (startTime != null)
            return startTime!!
        val accountInfo = App.instance.dataStore
            .getString(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value)
        // A missing or non-numeric stored value becomes 0, which cashDoubleHandle treats as not
        // started.
        val start = accountInfo?.toLongOrNull() ?: 0L
        startTime = start
        return start
    }

    fun start2() {
        viewModelScope.launch {
            val time = loadStartTime()
            Log.d("cash_double", "cash_double_start_time: $time")
            val start = RemoteConfig.startCashDouble()
            if (!start) {
                Log.d("cash_double", "RemoteConfig not startCashDouble")
                cashDoubleVisible.value = false
                return@launch
            }

            val double_withdraw_finish = App.instance.dataStore.getString(
                AccountInfo.KEYS.CASH_DOUBLE_WITHDRAW_FINISH.value)
            // Only stored text containing true counts as finished; null, empty or other text lets
            // the countdown logic run.
            if (double_withdraw_finish.isNullOrEmpty() ||
                !double_withdraw_finish.contains("true")) {
                cashDoubleHandle(loadStartTime())
            } else {
                Log.d("cash_double", "CASH_DOUBLE_WITHDRAW_FINISH: true")
                cashDoubleVisible.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }
}
