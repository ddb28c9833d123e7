/*
 * Application class shared by all of the app's processes. Construction stores the instance in the
 * companion, attachBaseContext sets up IPC, a per-process WebView data directory and
 * LockScreenService, and onCreate limits app, analytics and background setup to the main process.
 * The companion's accessors reach the lazily built Client and its database through that stored
 * instance.
 */
package com.velvora.goat

import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebView
import com.velvora.goat.api.host.IPCManager
import com.velvora.goat.db.AppDataBase
import com.velvora.goat.service.LockScreenService
import unnamed.ActivityLauncher
import unnamed.AppInitializer
import unnamed.Client
import unnamed.HostCallbacks
import unnamed.KeyValueStore
import unnamed.PlatformApplication
import unnamed.ProcessNames
import unnamed.SdkLoader
import unnamed.UserStore
import unnamed.ServiceStarter

class App : PlatformApplication() {
    var hostCallbacks: HostCallbacks? = null

    /**
     * Runs before attachBaseContext, so companion accessors such as App.client work from the
     * earliest lifecycle callback.
     */
    init {
        instance = this
    }

    val client: Client by lazy {
        Client()
    }

    /** The account_info key/value store and the game wallet balance. */
    val dataStore: UserStore
        get() = UserStore

    override fun attachBaseContext(base: Context) {
        IPCManager.setupInGameProcess(base)
        super.attachBaseContext(base)
        initWebViewSuffix(this)
        ServiceStarter.start(base, LockScreenService::class.java)
    }

    fun initWebViewSuffix(context: Context) {
        // setDataDirectorySuffix exists from API 28, and Android will not let processes share one
        // WebView data directory. Each secondary process gets its own directory, while the main
        // process, whose name equals packageName, keeps the default. The !! throws if the process
        // name is null.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = ProcessNames.current()
            if (context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
    }

    fun startBackgroundTasks() = AppInitializer.initAfterPermission(this)

    /** The game table's DAO (play times of the games). */
    fun appUsageDao() = database.appUsageDao

    /** The play_history DAO (the sessions). */
    fun msgEntityDao() = database.gameRecordDao()

    override fun onCreate() {
        super.onCreate()
        // Only the main process initialises the app. Analytics also needs
        // ActivityLauncher.isReady(), and background tasks further need the stored
        // app_permission_requested flag to be true, which defaults to false.
        if (SdkLoader.isMainProcess()) {
            AppInitializer.initApp(this)

            if (ActivityLauncher.isReady()) {
                AppInitializer.initAnalytics(this)
                if (KeyValueStore.shared().getBoolean("app_permission_requested", false)) {
                    startBackgroundTasks()
                }
            }
        }

        Log.d("HostChannel", "app--->")

        IPCManager.logClassLoaders(this)
    }

    companion object {

        lateinit var instance: App

        val app: App
            get() = instance

        val database: AppDataBase
            get() = client.database

        val client: Client
            get() = app.client
    }
}
