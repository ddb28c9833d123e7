package com.velvora.goat.ads

import android.content.Context
import com.tornerel.ads.core.api.TorneRelAds
import com.tornerel.ads.core.api.listener.AdError
import com.tornerel.ads.core.api.listener.InterstitialAdListener
import com.tornerel.ads.core.api.model.LineItem
import com.tornerel.ads.core.custom.base.BaseInterstitial
import com.velvora.goat.TestSupport
import com.velvora.goat.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The mediation's interstitial adapters, created by the mediation core from a line item in the app's activity. */
@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    private val baidu = "com.tornerel.ads.mediation.interstitial.BaiduInterstitial"
    private val gdt = "com.tornerel.ads.mediation.interstitial.GDTExpress2_0Interstitial"
    private lateinit var activity: MainActivity

    /** The app's listener: what it heard, in order. */
    private class Heard : InterstitialAdListener() {
        val events = mutableListOf<String>()
        var error: AdError? = null
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailedToLoad(error: AdError) { events += "failed"; this.error = error }
        override fun onAdShown() { events += "shown" }
        override fun onAdClicked() { events += "clicked" }
        override fun onAdClosed() { events += "closed" }
        override fun onVideoCompleted() { events += "video completed" }
    }

    @Before
    fun setUp() {
        TestSupport.prepare()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun load(adapter: String, extras: Map<String, String>, context: Context = activity): Pair<BaseInterstitial, Heard> {
        val heard = Heard()
        val ad = TorneRelAds.createInterstitial(context, LineItem(adapter, extras, 1f), heard)
        ad.loadAd()
        TestSupport.waitUntil { heard.events.isNotEmpty() }
        return ad to heard
    }

    private fun loadReadyShow(adapter: String, extras: Map<String, String>, whenShown: List<String>) {
        val (ad, heard) = load(adapter, extras)
        assertEquals(listOf("loaded"), heard.events)
        assertTrue(ad.isReady)
        ad.show(activity)
        TestSupport.waitUntil { "closed" in heard.events }
        assertEquals(listOf("loaded") + whenShown, heard.events)
        assertFalse(ad.isReady)
    }

    @Test
    fun baiduNormalInterstitialLoadsAndShows() =
        loadReadyShow(baidu, mapOf("app_id" to "bd-app", "placement_id" to "bd-int"), listOf("shown", "closed"))

    @Test
    fun baiduFullScreenVideoLoadsAndShowsToTheEnd() =
        loadReadyShow(baidu, mapOf("app_id" to "bd-app", "placement_id" to "bd-fsv", "mode" to "1"),
            listOf("shown", "video completed", "closed"))

    @Test
    fun gdtExpressInterstitialLoadsAndShows() =
        loadReadyShow(gdt, mapOf("app_id" to "gdt-app", "placement_id" to "gdt-int"), listOf("shown", "closed"))

    @Test
    fun failedLoadsReportTheirError() {
        val internal = AdError.INTERNAL_ERROR().code
        val invalid = AdError.INVALID_REQUEST().code
        fun failure(adapter: String, extras: Map<String, String>, context: Context = activity): AdError {
            val (ad, heard) = load(adapter, extras, context)
            assertEquals(listOf("failed"), heard.events)
            assertFalse(ad.isReady)
            return heard.error!!
        }
        // No fill from the network: its message is passed on.
        failure(baidu, mapOf("app_id" to "bd-app")).let { assertEquals(internal, it.code); assertTrue(it.message, it.message.endsWith("no fill")) }
        failure(baidu, mapOf("app_id" to "bd-app", "mode" to "1")).let { assertEquals(internal, it.code); assertTrue(it.message, it.message.endsWith("no fill")) }
        failure(gdt, mapOf("app_id" to "gdt-app")).let { assertEquals(internal, it.code); assertTrue(it.message, it.message.contains("5004")) }
        // An unknown Baidu mode has no interstitial; Baidu needs an Activity.
        assertEquals(invalid, failure(baidu, mapOf("app_id" to "bd-app", "placement_id" to "bd-int", "mode" to "7")).code)
        for (mode in listOf("0", "1")) {
            val error = failure(baidu, mapOf("app_id" to "bd-app", "placement_id" to "bd-int", "mode" to mode), activity.application)
            assertEquals(invalid, error.code)
            assertTrue(error.message, error.message.endsWith("Context is Not Activity"))
        }
        // GDT with the eCPM level in use: the network gives none, so the load fails.
        failure(gdt, mapOf("app_id" to "gdt-app", "placement_id" to "gdt-int", "use_ecpm_level" to "true"))
            .let { assertEquals(internal, it.code); assertTrue(it.message, it.message.contains("eCPM level")) }
    }
}
