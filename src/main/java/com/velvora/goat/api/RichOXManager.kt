/*
 * Wraps the RichOX SDK's callback-based calls as suspend functions and caches strategy config,
 * asset balances and user info in LiveData for observers. Each suspend function hands a
 * Continuation to a small callback class through suspendCoroutine. That callback posts any result
 * into the shared LiveData fields and resumes the caller with an ApiResult, MissionResult,
 * WithdrawResult, ProgressResult or Boolean. Callers must run initRichOx first, because several
 * calls fail early when RichOX.hasInitiated is false; initAssets then loads the strategy config
 * before querying assets. Successful missions and withdrawals start background refreshes in new
 * MainScope coroutines, and missions also store a dated delta record that getTodayDeltaFlow sums.
 * Key-value data is saved through RichOXToolbox and mirrored into the local AccountInfo table.
 */
package com.velvora.goat.api

import android.util.Log
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.velvora.goat.App
import com.velvora.goat.db.entity.AccountInfo
import com.richox.base.CommonBuilder
import com.richox.base.CommonCallback
import com.richox.base.InitCallback
import com.richox.base.ROXUser
import com.richox.base.RichOX
import com.richox.base.bean.user.ROXUserInfo
import com.richox.strategy.normal.bean.NormalAssetStock
import com.richox.strategy.normal.bean.NormalAssetsInfo
import com.richox.strategy.normal.bean.NormalMissionResult
import com.richox.strategy.normal.bean.NormalMissionsProgress
import com.richox.strategy.normal.bean.NormalStrategyConfig
import com.richox.strategy.normal.bean.NormalStrategyWithdrawTask
import com.richox.toolbox.RichOXToolbox
import com.richox.toolbox.bean.PrivacyInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.ApiResult
import unnamed.AppConfig
import unnamed.Analytics
import unnamed.ContextHolder
import unnamed.DeltaAmountRecord
import unnamed.MissionResult
import unnamed.ProgressResult
import unnamed.WithdrawResult
import unnamed.vr0

/**
 * As an object it holds a single set of caches for the whole process, shared by every caller and
 * every callback below.
 */
object RichOXManager {

    // Strategy instance for the configured strategy id
    fun getStrategyManager(): vr0 = vr0.f(AppConfig.strategyId)

    /**
     * The return type is inferred as MutableLiveData, so callers of these two getters can also
     * write to the caches, not just observe them.
     */
    fun getAssetsInfoLiveData() = assetsInfoLiveData

    fun getStrategyConfigLiveData() = strategyConfigLiveData

    val currencyName = "星币"
    val altCurrencyName = "羊毛"

    /**
     * Divides the amount by the exchange rate of the first entry in the cached config's asset list
     * whose assetName matches, e.g. 5000 with exchangeRate 10000 gives 0.5. Returns 0.0 for a null
     * amount, when no config is cached yet, or when no asset name matches.
     */
    fun convertAmount(assetName: String, assetAmount: Double?): Double {
        if (assetAmount == null) {
            return 0.0
        }
        strategyConfigLiveData.value?.missionTaskInfo?.run {
            this.strategyAssetList?.forEach {
                if (it.assetName == assetName) {
                    // A non-local return out of the forEach lambda, so it leaves convertAmount at
                    // once with the first match.
                    return assetAmount / it.exchangeRate
                }
            }
        }
        return 0.0
    }

    /**
     * Written by the SDK callbacks through postValue. clearLiveData resets the asset cache but
     * leaves the config cache alone.
     */
    private var assetsInfoLiveData = MutableLiveData<NormalAssetsInfo>()
    private var strategyConfigLiveData = MutableLiveData<NormalStrategyConfig>()
    /**
     * Set only by the login callbacks, and only when the SDK returns a non-null user; cleared by
     * clearLiveData.
     */
    val userInfoLiveData = MutableLiveData<ROXUserInfo?>()
    /**
     * Emits the DAO's sum for today's date string; its rows come from saveDeltaAmountRecord after
     * each successful mission.
     */
    fun getTodayDeltaFlow(): Flow<Double> {
        return App.database.deltaAmountDao().getAmountSumCurrentDayFlow(
            DeltaAmountRecord.getTodayString()
        )
    }

    /**
     * The mapped LiveData recomputes on every assetsInfo change while observed. It yields null
     * when the cache is null or no stock has a matching name.
     */
    fun getNormalAssets(assetName: String): LiveData<NormalAssetStock?> {
        return assetsInfoLiveData.map { assetsInfo ->
            assetsInfo?.assetStockList?.find { it.assetName.equals(assetName) }
        }
    }

    /**
     * Returns 0.0 both when assets are not loaded and when the balance is zero, so callers cannot
     * tell these cases apart.
     */
    fun getAssetAmount(assetName: String): Double {
        return getAssetStock(assetName)?.assetAmount ?: 0.0
    }

    /**
     * Returns the first stock in the list with the given name; a null info or a null list gives
     * null.
     */
    fun findAssetStock(assetsInfo: NormalAssetsInfo?, assetName: String): NormalAssetStock? {
        return assetsInfo?.assetStockList?.find { it.assetName.equals(assetName) }
    }

    fun getAssetStock(assetName: String): NormalAssetStock? {
        return findAssetStock(assetsInfoLiveData.value, assetName)
    }

    // 安卓埋点
    private fun reportErrorEvent(feature: String, code: Int, msg: String?) {
        // A null message is sent as an empty string, so the event map never holds a null. It is
        // called from the withdraw and key-value failure paths.
        Analytics.evt(
            "FissionError",
            mapOf(
                "feature" to feature,
                "code" to code,
                "msg" to (msg ?: "")
            )
        )
    }

    // 清理缓存
    fun clearLiveData() {
        // Uses setValue, so it must run on the main thread. The strategy config is kept, so
        // loadStrategyConfig still returns success from the cache after clearing.
        userInfoLiveData.value = null
        assetsInfoLiveData.value = null
    }

    /**
     * A plain flag that marks an init call in flight; other callers poll it rather than starting a
     * second init.
     */
    private var initInProgress = false
    /**
     * Returns true at once if the SDK is already initialized. The first caller sets the flag and
     * runs init. Any later caller polls every 500 ms until the flag clears, then reports
     * RichOX.hasInitiated. The Boolean always comes from hasInitiated, not from the callback.
     */
    suspend fun initRichOx(context: Context): Boolean {
        if (RichOX.hasInitiated()) {
            return true
        }
        if (!initInProgress) {
            initInProgress = true
        } else {
            // Another caller is already initializing; wait until it is done
            while (initInProgress) {
                log("duringInit")
                delay(500L)
            }
            return RichOX.hasInitiated()
        }
        val appId = AppConfig.appId
        val deviceId = RichOX.genDefaultDeviceId(context)
        val commonBuilder = CommonBuilder.Builder().apply {
            setAppId(appId)
            setDeviceId(deviceId)
            setChannel(AppConfig.channel)
        }.build()

        log("init $appId debug:false deviceId $deviceId")
        RichOX.setTestMode(AppConfig.testMode)
        // The ApiResult from the callback is discarded. Because the callback resumes on both
        // success and failure, the reset below runs after a failed init as well.
        suspendCoroutine<ApiResult<Boolean>> {
            RichOX.init(ContextHolder.getContext(), commonBuilder, InitResultCallback(it))
        }
        // Clearing the flag releases the polling callers; if it stayed set they would loop
        // forever.
        initInProgress = false
        return RichOX.hasInitiated()
    }

    /**
     * Resuming a continuation twice throws IllegalStateException. onSuccess catches it, so a
     * repeated success notice is ignored, while onFailed does not catch it.
     */
    private class InitResultCallback(val cont: Continuation<ApiResult<Boolean>>) :
        InitCallback {
        override fun onFailed(code: Int, msg: String?) {
            log("Init onFailed $code $msg")
            cont.resume(ApiResult.failed(code, msg))
        }

        override fun onSuccess() {
            log("Init success:${AppConfig.strategyId}")
            try {
                cont.resume(ApiResult.success(true))
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Returns success without calling the SDK when a config is already cached; otherwise it waits
     * for StrategyConfigCallback.
     */
    suspend fun loadStrategyConfig(): ApiResult<Boolean> {
        if (strategyConfigLiveData.value != null) {
            return ApiResult.success(true)
        }
        return suspendCoroutine {
            getStrategyManager().g(StrategyConfigCallback(it))
        }
    }

    /**
     * Always asks the SDK, without checking the cache. It returns the config, or null on failure,
     * and on success also starts an asset refresh.
     */
    suspend fun fetchStrategyConfig(): NormalStrategyConfig? {
        return suspendCoroutine { getStrategyManager().g(StrategyConfigFetchCallback(it)) }
    }

    /**
     * Returns true if assets are already cached. Otherwise the config must load before assets are
     * queried, and a failure at either step gives false.
     */
    suspend fun initAssets(): Boolean {
        if (assetsInfoLiveData.value != null) {
            return true
        }
        return if (loadStrategyConfig().isSuccess)
            queryAssetsInfo().isSuccess
        else false
    }

    private class StrategyConfigCallback(
        val cont: Continuation<ApiResult<Boolean>>
    ) : CommonCallback<NormalStrategyConfig> {
        override fun onSuccess(p0: NormalStrategyConfig?) {
            // postValue applies the value later on the main thread, so
            // strategyConfigLiveData.value may still be unset right after the caller resumes. A
            // null config is also posted and reported as success.
            strategyConfigLiveData.postValue(p0)
            cont.resume(ApiResult.success(true))
        }

        override fun onFailed(p0: Int, p1: String) {
            log("getWithDrawTaskFromStrategy onFailed $p0 $p1")
            cont.resume(ApiResult.failed(p0, p1))
        }
    }

    private class StrategyConfigFetchCallback(
        val cont: Continuation<NormalStrategyConfig?>
    ) : CommonCallback<NormalStrategyConfig> {
        override fun onSuccess(p0: NormalStrategyConfig?) {
            strategyConfigLiveData.postValue(p0)
            // Runs in its own coroutine, so the caller of fetchStrategyConfig does not wait for
            // the asset query.
            refreshAssetsInfo()
            cont.resume(p0)
        }

        override fun onFailed(code: Int, msg: String?) {
            // On failure the cached config stays as it was.
            cont.resume(null)
            log("getWithDrawTaskFromStrategy onFailed $code $msg")
        }
    }

    /**
     * Passes null as the first argument. A null user still resumes as success and leaves
     * userInfoLiveData unchanged.
     */
    suspend fun loginVisitor(): ApiResult<ROXUserInfo> {
        log("loginVisitor")
        return suspendCoroutine {
            ROXUser.registerVisitor(null, VisitorLoginCallback(it))
        }
    }

    private class VisitorLoginCallback(val cont: Continuation<ApiResult<ROXUserInfo>>) :
        CommonCallback<ROXUserInfo> {
        override fun onSuccess(p0: ROXUserInfo?) {
            log("registerVisitor onSuccess")
            p0?.let { userInfoLiveData.postValue(it) }
            cont.resume(ApiResult.success(p0))
        }

        override fun onFailed(p0: Int, p1: String) {
            log("registerVisitor onFailed $p0 $p1")
            cont.resume(ApiResult.failed(p0, p1))
        }
    }

    suspend fun loginWechat(wechatCode: String?, wechatArgs: String?): ApiResult<ROXUserInfo> {
        log("loginWechat $wechatCode $wechatArgs")
        // A null code returns failed(-1, "") without calling the SDK; wechatArgs is passed through
        // even when null.
        if (wechatCode == null) {
            return ApiResult.failed(-1, "")
        }
        return suspendCoroutine {
            ROXUser.registerWithWechat(
                wechatArgs,
                wechatCode,
                WechatLoginCallback(it)
            )
        }
    }

    private class WechatLoginCallback(val cont: Continuation<ApiResult<ROXUserInfo>>) :
        CommonCallback<ROXUserInfo> {
        override fun onSuccess(p0: ROXUserInfo?) {
            log("loginWechat onSuccess")
            p0?.let { userInfoLiveData.postValue(it) }
            cont.resume(ApiResult.success(p0))
        }

        override fun onFailed(p0: Int, p1: String) {
            log("bindWechat onFailed $p0 $p1")
            cont.resume(ApiResult.failed(p0, p1))
        }
    }

    /**
     * The user cache is not cleared here; clearLiveData does that separately.
     */
    suspend fun logout(): ApiResult<Boolean> {
        return suspendCoroutine { cont ->
            ROXUser.logout(LogoutCallback(cont))
        }
    }

    private class LogoutCallback(val cont: Continuation<ApiResult<Boolean>>) :
        CommonCallback<Boolean> {
        override fun onSuccess(p0: Boolean?) {
            log("logout onSuccess")
            // Only an explicit true counts as success; null or false resumes as failed(-1, "").
            if (p0 == true) {
                cont.resume(ApiResult.success(p0))
            } else {
                cont.resume(ApiResult.failed(-1, ""))
            }
        }

        override fun onFailed(p0: Int, p1: String) {
            log("logout onFailed $p0 $p1")
            cont.resume(ApiResult.failed(p0, p1))
        }
    }

    /**
     * fetchStrategyConfig starts an asset refresh after a successful config load, so this
     * refreshes both. Each call makes a new MainScope with its own Job, and nothing shown cancels
     * it.
     */
    private fun refreshAssetsAndStrategy() {
        (MainScope() + Job()).launch {
            fetchStrategyConfig()
        }
    }

    private fun refreshAssetsInfo() {
        (MainScope() + Job()).launch {
            queryAssetsInfo()
        }
    }

    /**
     * There is no cache check, so each call queries the SDK, and a successful result replaces the
     * asset cache even when it is null.
     */
    suspend fun queryAssetsInfo(): ApiResult<Boolean> {
        log("queryAssetsInfo start")
        return suspendCoroutine { cont ->
            getStrategyManager().i(AssetsQueryCallback(cont))
        }
    }

    private class AssetsQueryCallback(val cont: Continuation<ApiResult<Boolean>>) :
        CommonCallback<NormalAssetsInfo> {
        override fun onSuccess(p0: NormalAssetsInfo?) {
            log("queryAssetsInfo onSuccess")
            assetsInfoLiveData.postValue(p0)
            cont.resume(ApiResult.success(true))
        }

        override fun onFailed(p0: Int, p1: String) {
            log("queryAssetsInfo onFailed $p0 $p1")
            cont.resume(ApiResult.failed(p0, p1))
        }
    }

    suspend fun queryTaskProgress(taskIdList: List<String>): ProgressResult {
        // Before init, the call returns fail(-1, "error") without calling the SDK.
        if (!RichOX.hasInitiated()) {
            return ProgressResult.fail(-1, "error")
        }
        // vr0.f(AppConfig.strategyId) is the same lookup getStrategyManager performs.
        return suspendCoroutine { cont ->
            vr0.f(AppConfig.strategyId).j(taskIdList,
                    TaskProgressCallback(cont)
                )
        }
    }

    private class TaskProgressCallback(val cont: Continuation<ProgressResult>) :
        CommonCallback<NormalMissionsProgress> {
        override fun onSuccess(p0: NormalMissionsProgress?) {
            log("queryTaskProgress onSuccess")
            cont.resume(ProgressResult.success(p0))
        }

        override fun onFailed(p0: Int, p1: String) {
            log("queryTaskProgress onFailed $p0 $p1")
            cont.resume(ProgressResult.fail(p0, p1))
        }
    }

    /**
     * Guarded by the same init check. The callback resumes the caller first, then saves the delta
     * and refreshes, so the caller does not wait for those.
     */
    suspend fun doMission(taskId: String, assetAmount: Double): MissionResult {
        if (!RichOX.hasInitiated()) {
            return MissionResult.fail(-1, "error")
        }
        log("doMission $taskId")
        return suspendCoroutine { cont ->
            getStrategyManager().c(taskId, assetAmount,
                    DoMissionCallback(cont)
                )
        }
    }

    private class DoMissionCallback(val cont: Continuation<MissionResult>) :
        CommonCallback<NormalMissionResult> {
        override fun onSuccess(result: NormalMissionResult?) {
            log("doMission onSuccess")
            cont.resume(MissionResult.success(result))
            saveDeltaAmountRecord(result)
            refreshAssetsAndStrategy()
        }

        override fun onFailed(code: Int, msg: String?) {
            log("doMission onFailed $code $msg")
            cont.resume(MissionResult.fail(code, msg))
        }
    }

    /**
     * A null result is skipped. Otherwise it writes one row with today's date on Dispatchers.IO,
     * which feeds getTodayDeltaFlow.
     */
    private fun saveDeltaAmountRecord(result: NormalMissionResult?) {
        if (result != null) {
            (MainScope() + Job()).launch(Dispatchers.IO) {
                App.database.deltaAmountDao().addDeltaAmount(
                    DeltaAmountRecord(
                        assetName = result.assetName,
                        date = DeltaAmountRecord.getTodayString(),
                        amount = result.deltaAmount
                    )
                )
            }
        }
    }

    suspend fun doCustomRulesMissionSimple(taskId: String, hasGameDialog: Boolean): MissionResult {
        // Passes no toast, so with hasGameDialog true this goes to a, and with false it goes to d.
        return doCustomRulesMission(taskId, null, hasGameDialog)
    }

    suspend fun doCustomRulesMission(
        taskId: String, gameToast: String?, hasGameDialog: Boolean
    ): MissionResult {
        if (!RichOX.hasInitiated()) {
            return MissionResult.fail(-1, "error")
        }
        log("doCustomRulesMission $taskId")
        // With hasGameDialog and a non-null toast the call goes to b, and with a null toast it
        // goes to a. Without hasGameDialog it always goes to d and ignores the toast.
        return suspendCoroutine { cont ->
            getStrategyManager().run {
                val callback = CustomRulesMissionCallback(cont)
                if (hasGameDialog) {
                    if (gameToast != null) {
                        b(taskId, gameToast, callback)
                    } else {
                        a(taskId, callback)
                    }
                } else {
                    d(taskId, callback)
                }
            }
        }
    }

    /**
     * Unlike the other callbacks it is public. On success it behaves like DoMissionCallback:
     * resume, save the delta, refresh.
     */
    class CustomRulesMissionCallback(val cont: Continuation<MissionResult>) :
        CommonCallback<NormalMissionResult> {
        override fun onSuccess(result: NormalMissionResult?) {
            log("doCustomRulesMission onSuccess")
            cont.resume(MissionResult.success(result))
            saveDeltaAmountRecord(result)
            refreshAssetsAndStrategy()
        }

        override fun onFailed(code: Int, msg: String?) {
            log("doCustomRulesMission onFailed $code $msg")
            cont.resume(MissionResult.fail(code, msg))
        }
    }

    suspend fun requestWXWithdraw(task: NormalStrategyWithdrawTask): WithdrawResult {
        // Sends task.id to the strategy object's e and waits for WithdrawCallback.
        return suspendCoroutine { cont ->
            getStrategyManager().e(task.id, WithdrawCallback(cont))
        }
    }

    private class WithdrawCallback(val cont: Continuation<WithdrawResult>) :
        CommonCallback<Boolean> {
        override fun onSuccess(p0: Boolean?) {
            // Both a true and a non-true response lead to a refresh of assets and config
            // afterwards.
            if (p0 == true) {
                cont.resume(WithdrawResult.success())
            } else {
                cont.resume(WithdrawResult.fail(-1, ""))
            }
            // After a successful config fetch, fetchStrategyConfig queries the assets again on top
            // of this query.
            refreshAssetsInfo()
            (MainScope() + Job()).launch {
                fetchStrategyConfig()
            }
        }

        override fun onFailed(code: Int, msg: String?) {
            log("requestWXWithdraw: code : $code msg : $msg")
            reportErrorEvent("requestWXWithdraw", code, msg)
            cont.resume(WithdrawResult.fail(code, msg))
        }
    }

    /**
     * Uses the same SDK call with a raw id, but afterwards only assets are refreshed, not the
     * config.
     */
    suspend fun requestWXWithdrawByTaskId(withdrawTaskId: String): WithdrawResult {
        return suspendCoroutine { cont ->
            getStrategyManager().e(withdrawTaskId, WithdrawSimpleCallback(cont))
        }
    }

    private class WithdrawSimpleCallback(val cont: Continuation<WithdrawResult>) :
        CommonCallback<Boolean> {
        override fun onSuccess(p0: Boolean?) {
            if (p0 == true) {
                cont.resume(WithdrawResult.success())
            } else {
                cont.resume(WithdrawResult.fail(-1, ""))
            }
            refreshAssetsInfo()
        }

        override fun onFailed(code: Int, msg: String?) {
            log("requestWXWithdraw: code : $code msg : $msg")
            reportErrorEvent("requestWXWithdraw", code, msg)
            cont.resume(WithdrawResult.fail(code, msg))
        }
    }

    // app data manager######################################################
    suspend fun storeUserKV2Data(
        key: String,
        value: String
    ): Boolean {
        // Saves the pair remotely. On a success callback it also inserts the pair into
        // AccountInfo, even when the SDK returns false, and resumes only after the insert has run.
        return suspendCoroutine { cont ->
            RichOXToolbox.savePrivacyData(
                key, value, StoreUserKVCallback(key, value, cont)
            )
        }
    }

    private class StoreUserKVCallback(
        private val key: String,
        private val value: String,
        private val cont: Continuation<Boolean>
    ) : CommonCallback<Boolean> {
        override fun onSuccess(p0: Boolean) {
            handleStoreResult(p0)
        }

        private fun handleStoreResult(success: Boolean) {
            (MainScope() + Job()).launch {
                App.database.accountInfoDao().insert(AccountInfo(key, value))
                cont.resume(success)
            }
        }

        /**
         * On failure the local table is not touched and the caller gets false.
         */
        override fun onFailed(code: Int, msg: String?) {
            log("storeUserKV2Data: code : $code msg : $msg")
            reportErrorEvent("storeUserKV2Data", code, msg)
            cont.resume(false)
        }
    }

    suspend fun syncKVData2DB(): Boolean {
        // Requests the value of every AccountInfo.KEYS entry in one call.
        val keyList = AccountInfo.KEYS.values().map { it.value }.toMutableList()
        return suspendCoroutine { cont ->
            RichOXToolbox.queryPrivacyDataList(
                keyList,
                SyncKVDataCallback(cont)
            )
        }
    }

    private class SyncKVDataCallback(val cont: Continuation<Boolean>) :
        CommonCallback<List<PrivacyInfo>> {
        override fun onSuccess(p0: List<PrivacyInfo>?) {
            // A null or empty list writes nothing and still returns true; only an SDK failure
            // gives false.
            if (!p0.isNullOrEmpty()) {
                (MainScope() + Job()).launch {
                    App.database.accountInfoDao().insertAll(
                        p0.map { AccountInfo(it.privacyKey, it.privacyValue) }
                    )
                    // Resumes after insertAll, so the caller sees the local table already updated.
                    cont.resume(true)
                }
            } else {
                cont.resume(true)
            }
        }

        override fun onFailed(code: Int, msg: String?) {
            log("getUserKVData2: code : $code msg : $msg")
            reportErrorEvent("getUserKVData2", code, msg)
            cont.resume(false)
        }
    }

    private fun log(msg: String) {
        // Every message in this object is logged at debug level under this one tag.
        Log.d("RichOXManage", msg)
    }
}
