/*
 * Runs the app's startup in stages that the host calls separately. initApp does the light setup:
 * it stores the context, hooks the event callback, loads the user store and turns logging off.
 * initAfterPermission then starts crash reporting and the other SDKs, and it runs only once per
 * process. initAnalytics loads the remote config from the local database, refreshes it, and then
 * starts analytics.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.velvora.goat.App
import com.velvora.goat.api.OrganicCheck
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.utils.XLog
import com.satori.sdk.io.event.core.openapi.EventIoHolder
import com.sheep.wealth.ssab.R
import com.tencent.bugly.crashreport.CrashReport
import com.fenvitro.unified.antiaddiction.api.AntiAddiction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import we.studio.embed.EmbedSDK

object AppInitializer {

    /**
     * Set only by initAfterPermission, just after crash reporting starts, so any repeat call skips
     * every later SDK init.
     */
    private var initialized = false

    // 埋点回调
    private fun onEvent(eventName: String?, properties: Map<String, Any?>?) {
        // TextUtils.equals returns false for a null eventName, so only a real "w_install" event
        // starts the first-install check.
        if (TextUtils.equals("w_install", eventName)) {
            OrganicCheck.startFirstInstallCheck()
        }
    }

    fun initApp(application: Application) {
        ContextHolder.init(application)
        EventIoHolder.registerEventCallback { eventName, properties ->
            onEvent(eventName, properties)
        }
        UserStore.init(application)

        val logger = XLog.companion
        logger.setEnabled(false)
        logger.e("channel:" + AppConfig.channel)

        configureSettings()
    }

    /**
     * Does nothing after the first call, because of the initialized guard.
     */
    fun initAfterPermission(application: Application) {
        if (initialized) return
        initBugly(application)
        initialized = true

        EmbedSDK.getInstance().init(application)
        TorneRelTracker.instance.init(application)

        SdkInitializer.init(application)

        // launch returns at once, so the anti-addiction and module steps below do not wait for
        // RichOX to finish.
        MainScope().launch {
            RichOXManager.initRichOx(application)
        }

        if (AppConfig.isAntiAddictionEnabled()) {
            AntiAddiction.getInstance().init(application, application.getString(R.string.fenviTro_appId))
        }
        ModuleRegistry.register(AppModule::class.java)
    }

    /**
     * The config API must be initialized with its DAO before refreshCache, and both come before
     * Analytics.init.
     */
    fun initAnalytics(application: Application) {
        val packageName: String = application.packageName
        val appId = AppConfig.appId
        RemoteConfigApi.initialize(App.database.getCloudConfigDao(), packageName, appId)
        RemoteConfigApi.refreshCache()
        Analytics.init(application)
    }

    private fun initBugly(context: Context) {
        val packageName = context.packageName
        val processName = ProcessNames.current()
        CrashReport.UserStrategy(context).let { strategy ->
            // Logs are uploaded only from the main process
            strategy.setBuglyLogUpload(processName == null || processName == packageName)
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
        }
    }

    private fun configureSettings() {
        DebugLog.getConfig().run {
            setEnabled(false)
            setConsoleEnabled(false)
            setFileEnabled(false)
            setTag("sheepsheep")
        }
        LogHelper.configure(false, "summer")
    }
}
