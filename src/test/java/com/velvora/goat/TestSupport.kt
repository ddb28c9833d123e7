package com.velvora.goat

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import com.tencent.bugly.crashreport.CrashReport
import com.velvora.goat.server.GameServer
import com.velvora.goat.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import unnamed.AppConfig
import unnamed.KeyValueStore
import unnamed.NewbieGuideHelper
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** What every app test needs: the loopback game server, WorkManager, granted permissions, a way to wait. */
object TestSupport {
    val server: GameServer by lazy { GameServer.start() }

    /** Points the app at the game server and starts the parts that the manifest's providers start on a device. */
    fun prepare() {
        AppConfig.apiBaseUrl = server.url
        // The crash reporter library reports to its own host: keep its traffic on this machine in tests.
        CrashReport.setServerUrl(server.url + "crash")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.sheep.wealth.ssab.androidx-startup")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // A device that has shown the newbie guide (what the host answers NewbieGuideHelper); first-run tests clear it.
        KeyValueStore.getInstance().putBoolean("NEWBIEGUIDE_HAS_SHOWN", true)
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Starts MainActivity as the launcher does; [finish] ends it. */
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get()

    /** Recreates the last started activity as a rotation does; returns the new one. */
    fun recreate(): MainActivity = started.last().recreate().get()

    /** Destroys the activities a test started: one left running would go on handling the next test's downloads. */
    fun finish() {
        started.forEach { it.pause().stop().destroy() }
        started.clear()
    }

    /** NewbieGuideHelper reads its flag once per process; the JVM outlives a test's app, so it is set here. */
    fun guideShownFlag(shown: Boolean) {
        NewbieGuideHelper::class.java.getDeclaredField("newbieGuideShown").apply { isAccessible = true }.setBoolean(NewbieGuideHelper, shown)
    }

    /** Runs the main looper (and its delayed tasks up to [step] each round) until [done] or the timeout. */
    fun waitUntil(timeoutMs: Long = 15_000, step: Duration = Duration.ofMillis(100), done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            ShadowLooper.idleMainLooper()
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
    }

    /** Lets the main looper and the app's background work run for [ms] of clock time. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        waitUntil(ms + 10_000) { System.currentTimeMillis() >= end }
    }

    /** Draws [view] into target/screenshots/[name].png. */
    fun screenshot(view: View, name: String) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        out.parentFile!!.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
