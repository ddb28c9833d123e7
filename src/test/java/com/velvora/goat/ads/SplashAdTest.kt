package com.velvora.goat.ads

import android.content.DialogInterface
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sheep.wealth.ssab.R
import com.tornerel.ads.core.api.TorneRelAds
import com.tornerel.ads.core.api.model.LineItem
import com.velvora.goat.TestSupport
import com.velvora.goat.ui.MainActivity
import com.we.modoo.ModooHelper
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.SplashAdFactory

/** The splash ad of a logged-in user: shown when it loads and the app goes on when it closes; no fill waits for the timeout. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    @Before
    fun setUp() {
        TestSupport.prepare()
        TorneRelAds.setLineItems(SplashAdFactory.SPLASH_AD_UNIT, emptyList())
    }

    /**
     * Agrees, logs in with WeChat (the ad unit gets [fill] while on the login screen, so the first splash has none),
     * and returns the clock (ms) spent on the splash screen after login until the main screen.
     */
    private fun splashTimeAfterLogin(fill: Boolean): Long {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav: NavController = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        TestSupport.waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.loginFragment }
        if (fill) {
            TorneRelAds.setLineItems(SplashAdFactory.SPLASH_AD_UNIT, listOf(LineItem("BaiduSplash", mapOf("placement_id" to "splash-1"), 1f)))
        }
        ModooHelper.grantCode("wx-code-ads")
        var splashAt = -1L
        nav.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.splashFragment) splashAt = SystemClock.uptimeMillis()
        }
        activity.findViewById<View>(R.id.loginWechat).performClick()
        TestSupport.waitUntil { splashAt >= 0 && nav.currentDestination?.id == R.id.mainFragment }
        return SystemClock.uptimeMillis() - splashAt
    }

    @Test
    fun loadedSplashAdIsShownAndItsCloseLeadsToMain() {
        val spent = splashTimeAfterLogin(fill = true)
        assertTrue("went on at the ad's close, not at the 5 s timeout: $spent ms", spent < 5_000)
    }

    @Test
    fun withNoFillSplashGoesOnAfterItsTimeout() {
        val spent = splashTimeAfterLogin(fill = false)
        assertTrue("waited for the 5 s timeout: $spent ms", spent >= 5_000)
    }
}
