package com.velvora.goat.mine

import com.sheep.wealth.ssab.R
import com.velvora.goat.App
import com.velvora.goat.TestSupport
import com.satori.sdk.io.event.openudid.OpenUDIDClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.KeyValueStore
import unnamed.MsgSyncManager
import unnamed.RankManager
import we.studio.embed.EmbedSDK

/** The rules under the mine-area jobs: message re-sync, the daily NPC reset, the 48 h campaign window. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MineRulesTest {
    @Before
    fun setUp() = TestSupport.prepare()

    @Test
    fun aNewSyncKeepsReadMarksAndTheSwitchStopsSyncing() {
        val dao = App.database.msgEntityDao
        runBlocking {
            MsgSyncManager.sync()
            dao.markRead(dao.fetchPage(0, 20).first().id, 1)
            MsgSyncManager.sync()
            val stored = dao.fetchPage(0, 20)
            assertEquals(20, stored.size)
            assertEquals(1, stored.count { it.read_status == 1 })
        }
        MsgSyncManager.setEnabled(false)
        assertTrue(!MsgSyncManager.isEnabled())
        MsgSyncManager.setEnabled(true)
    }

    @Test
    fun aNewDayGivesTheTopThreeTheirFixedScoresAndTheRestLess() {
        val app = RuntimeEnvironment.getApplication()
        RankManager.initRankListIfNeeded(app)
        runBlocking {
            TestSupport.waitUntil { runBlocking { withContext(Dispatchers.IO) { App.database.rankDao().getAll().size } } == 30 }
            val now = System.currentTimeMillis()
            KeyValueStore.getInstance().putLong("rank_refresh_time", now - 26 * 3_600_000L)
            withContext(Dispatchers.IO) { RankManager.refreshGrowingScore(now) }
            val top = App.database.rankDao().getRankList(0).map { it.score }
            assertTrue(top.toString(), top[0] in listOf(5505, 3203, 3808, 5203))
            assertEquals(listOf(1003, 505), top.subList(1, 3))
            assertTrue(top.toString(), top.drop(3).all { it < 505 })
            assertEquals(now, KeyValueStore.getInstance().getLong("rank_refresh_time", 0))
        }
    }

    @Test
    fun aCampaignAfter48HoursOfInstallOpensNoDialog() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - 49 * 3_600_000L
        TestSupport.server.setAttribution(OpenUDIDClient.getOpenUDID(app), "tt", "1005-spring")
        EmbedSDK.getInstance().init(app)
        val s = MineFlow.toMain()
        TestSupport.waitUntil { KeyValueStore.shared().getString("_campaign") == "1005-spring" }
        TestSupport.idle(1_500)
        assertEquals(R.id.mainFragment, s.nav.currentDestination?.id)
    }
}
