package com.velvora.goat.ads

import com.tornerel.ads.core.api.TorneRelAds
import com.tornerel.ads.core.api.listener.InterstitialAdListener
import com.tornerel.ads.core.api.model.LineItem
import com.velvora.goat.App
import com.velvora.goat.TestSupport
import com.velvora.goat.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import we.studio.embed.EmbedSDK

/** The app's ad tracker, started with the app's SDKs, reports an interstitial's impression and close to Embed. */
@RunWith(RobolectricTestRunner::class)
class TrackerTest {
    @Before
    fun setUp() = TestSupport.prepare()

    @Test
    fun trackerReportsImpressionAndClose() {
        (RuntimeEnvironment.getApplication() as App).startBackgroundTasks()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var closed = false
        val ad = TorneRelAds.createInterstitial(activity,
            LineItem("com.tornerel.ads.mediation.interstitial.BaiduInterstitial",
                mapOf("app_id" to "bd-app", "placement_id" to "bd-int"), 2.5f),
            object : InterstitialAdListener() { override fun onAdClosed() { closed = true } })
        ad.loadAd()
        TestSupport.waitUntil { ad.isReady }
        val before = EmbedSDK.getReportedEvents().size
        ad.show(activity)
        TestSupport.waitUntil { closed }
        assertEquals(listOf("ad_shown", "ad_close"),
            EmbedSDK.getReportedEvents().drop(before).filter { it.startsWith("ad_") })
    }
}
