/*
 * Runs the app's startup checks in one coroutine and reports a single pass/fail Boolean through
 * splashResult. The sequence is fixed: initialize the RichOX SDK, require a login (or debug mode),
 * log in as a visitor, then initialize assets, welfare tasks, KV-to-database sync and the
 * cash-double start time. Outside debug mode it also requires a valid open id and saves it. Any
 * failing step posts false and ends the flow. Only a run that gets through every step posts true,
 * after a two-second delay.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.db.entity.AccountInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.DateWindows
import unnamed.LoginHelper
import unnamed.RemoteConfig
import unnamed.UserStore
import unnamed.WelfareTaskHelper

class SplashViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Assigned with value from the viewModelScope coroutine, so observers see each result on the
     * main thread.
     */
    val splashResult = MutableLiveData<Boolean>()

    fun startSplashFlow() {
        viewModelScope.launch {
            Log.d("RichOXManage", "startSplashFlow richOxx")
            // Nothing below runs if the SDK fails to initialize.
            if(!RichOXManager.initRichOx(getApplication())){
                Log.d("RichOXManage", "startSplashFlow richOx init failed")
                splashResult.value = false
                return@launch
            }
            // Debug mode skips both this logged-in check and the open-id check below.
            if (LoginHelper.isLoggedIn() || AppConfig.isDebugMode()) {
                val loginVisitor = LoginHelper.loginVisitor()
                if (loginVisitor.isSuccess()) {
                    // These setup calls run before the open-id check, so they have already run
                    // even when that check later posts false.
                    RichOXManager.initAssets()
                    WelfareTaskHelper.init()
                    RichOXManager.syncKVData2DB()
                    startCashDouble()
                    if (!AppConfig.isDebugMode()) {
                        if (!LoginHelper.hasValidOpenId()) {
                            Log.d("RichOXManage", "startSplashFlow wechat not registered")
                            splashResult.value = false
                            return@launch
                        }
                        UserStore.saveOpenId(LoginHelper.getWechatOpenId())
                    }
                    // Success is reported only after this two-second pause.
                    delay(2000)
                    splashResult.value = true
                    Log.d("RichOXManage", "startSplashFlow success")
                } else {
                    Log.d("RichOXManage", "startSplashFlow loginVisitor failed")
                    splashResult.value = false
                }
            }else{
                splashResult.value = false
                Log.d("RichOXManage", "startSplashFlow success")
            }
        }
    }

    /**
     * Returns at once when the remote flag is off. Otherwise it writes a start time only if the
     * data store has none, so a saved value is never overwritten. A failed write is only logged
     * and does not change the splash result.
     */
    suspend fun startCashDouble(){
        if(!RemoteConfig.startCashDouble()){
            return
        }
        val repo = App.instance.dataStore
        val savedStartTime = repo.getString(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value)
        if(TextUtils.isEmpty(savedStartTime)){
            // The start of the current time window is stored as a string, not the raw current
            // time.
            val startTime = DateWindows.getWindowStart(System.currentTimeMillis())
            val ret = RichOXManager.storeUserKV2Data(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value, startTime.toString())
            if(!ret){
                Log.e("cash_double", "SplashViewModel save fail cash_double_start_time: $startTime")
            }else{
                Log.d("cash_double", "SplashViewModel save success cash_double_start_time: $startTime")
            }
        }else{
            Log.d("cash_double", "SplashViewModel  cash_double_start_time: $savedStartTime")
        }
    }
}
