package com.velvora.goat.mine

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sheep.wealth.ssab.R
import com.velvora.goat.App
import com.velvora.goat.TestSupport
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.ui.CampaignDialog
import com.velvora.goat.ui.MineFragment
import com.velvora.goat.ui.MsgCenterFragment
import com.velvora.goat.ui.RankEarnFragment
import com.velvora.goat.ui.RankPlayerFragment
import com.velvora.goat.ui.SettingFragment
import com.velvora.goat.ui.WebViewFragmentArgs
import com.velvora.goat.ui.adapters.RankEarnAdapter
import com.velvora.goat.utils.UserLevelHelper
import com.velvora.goat.viewmodel.SettingViewModel
import com.satori.sdk.io.event.openudid.OpenUDIDClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.GameEntity
import unnamed.KeyValueStore
import unnamed.LoginHelper
import unnamed.MsgSyncManager
import unnamed.TaskProcess
import we.studio.embed.EmbedSDK
import java.io.File
import java.text.DateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MineTest {
    @Before
    fun setUp() = TestSupport.prepare()

    private fun MineFlow.Started.click(f: androidx.fragment.app.Fragment, id: Int, dest: Int) {
        view<View>(f, id).performClick()
        TestSupport.waitUntil { nav.currentDestination?.id == dest }
        nav.popBackStack()
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun mineShowsUserLevelTasksAndRecentGamesAndOpensItsScreens() {
        runBlocking {
            val detail = App.client.getGameDetail("1003").data!!
            App.client.insertGame(GameEntity("1003").apply { apply(detail); lastPlayTime = Date() })
        }
        val s = MineFlow.toMain()
        val mine = s.tab(R.id.tabProfile) as MineFragment
        val user = RichOXManager.userInfoLiveData.value!!
        TestSupport.waitUntil { s.view<TextView>(mine, R.id.tv_user_id).text == "ID:${user.id}" }
        assertEquals(user.name.orEmpty(), s.view<TextView>(mine, R.id.tv_user_name).text.toString())
        val level = UserLevelHelper.currentLevelLiveData.apply { observeForever {} }
        TestSupport.waitUntil { s.view<TextView>(mine, R.id.tv_level).text.toString() == "Lv.${level.value?.level ?: 0}" }

        // The task count shows the unfinished tasks only.
        val before = s.view<TextView>(mine, R.id.tv_task_count).text.toString().toInt()
        runBlocking {
            App.database.dailyTaskDao().upsert(TaskProcess(9001, 0, 1, System.currentTimeMillis(), false))
            App.database.dailyTaskDao().upsert(TaskProcess(9002, 1, 1, System.currentTimeMillis(), false))
        }
        TestSupport.waitUntil { s.view<TextView>(mine, R.id.tv_task_count).text.toString() == "${before + 1}" }

        val recent = s.view<RecyclerView>(mine, R.id.rv_recently)
        TestSupport.waitUntil { recent.adapter?.itemCount == 1 && recent.getChildAt(0) != null }
        assertTrue(s.view<View>(mine, R.id.group_recently).visibility == View.VISIBLE)
        recent.getChildAt(0).performClick()
        TestSupport.waitUntil { s.nav.currentDestination?.id == R.id.gameDetailFragment }
        assertEquals("1003", s.nav.currentBackStackEntry!!.arguments!!.getString("id"))
        s.nav.popBackStack()

        for ((id, dest) in listOf(
            R.id.btn_setting to R.id.settingFragment, R.id.btn_task to R.id.welfareFragment,
            R.id.btn_game_manager to R.id.gameManagerFragment, R.id.btn_app_manage to R.id.gameManagerFragment,
            R.id.btn_platform_wealth to R.id.withdrawFragment, R.id.btn_game_wealth to R.id.gameProfitFragment,
            R.id.tv_level to R.id.levelDetailFragment
        )) {
            TestSupport.waitUntil { s.nav.currentDestination?.id == R.id.mainFragment && mine.isResumed }
            s.click(mine, id, dest)
        }
    }

    @Test
    fun rankShowsSeededNpcsPagedAndServerGamesThatOpenTheirDetail() {
        KeyValueStore.getInstance().putLong("rank_refresh_time", 1L)
        val s = MineFlow.toMain()
        val rank = s.tab(R.id.tabRank)
        var earn: RankEarnFragment? = null
        TestSupport.waitUntil { earn = rank.childFragmentManager.fragments.filterIsInstance<RankEarnFragment>().firstOrNull(); earn?.view != null }
        val rv = s.view<RecyclerView>(earn!!, R.id.rv)
        // The splash seeded npc_user from the assets; the first page holds 10.
        TestSupport.waitUntil {
            if (rv.adapter?.itemCount == 0) s.view<SmartRefreshLayout>(earn!!, R.id.smartRefreshLayout).autoRefresh()
            rv.adapter?.itemCount == 10
        }
        // Loading the earn rank let the NPC scores grow (a later day's reset).
        assertTrue(KeyValueStore.getInstance().getLong("rank_refresh_time", 0) > 1L)
        // A pull up shows players 11-20.
        TestSupport.waitUntil {
            if (rv.adapter?.itemCount == 10) s.view<SmartRefreshLayout>(earn!!, R.id.smartRefreshLayout).autoLoadMore()
            rv.adapter?.itemCount == 20
        }
        assertEquals(runBlocking { App.database.rankDao().getRankList(10) }.map { it.id }, (rv.adapter as RankEarnAdapter).currentList.drop(10).map { it.id })

        rank.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        var player: RankPlayerFragment? = null
        TestSupport.waitUntil { player = rank.childFragmentManager.fragments.filterIsInstance<RankPlayerFragment>().firstOrNull(); player?.view != null }
        val list = s.view<RecyclerView>(player!!, R.id.list)
        val home = runBlocking { App.client.fetchHome().data!!.list!! }
        TestSupport.waitUntil { list.adapter?.itemCount == home.size && list.getChildAt(0) != null }
        list.getChildAt(0).performClick()
        TestSupport.waitUntil { s.nav.currentDestination?.id == R.id.gameDetailFragment }
        assertEquals(home[0].id, s.nav.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun messagesSyncFromServerMarkAllReadAndOpenTheirPage() {
        val s = MineFlow.toMain()
        runBlocking { MsgSyncManager.sync() }
        s.nav.navigate(R.id.msgCenterFragment)
        TestSupport.waitUntil { s.current is MsgCenterFragment && s.current.view != null }
        val msg = s.current
        val rv = s.view<RecyclerView>(msg, R.id.recyclerView)
        TestSupport.waitUntil { rv.adapter?.itemCount == 20 && rv.childCount > 0 }
        val tips = { (0 until rv.childCount).map { rv.getChildAt(it).findViewById<View>(R.id.tip).visibility } }
        assertEquals(List(rv.childCount) { View.VISIBLE }, tips())
        // The newest message shows the server's day (create_time in seconds).
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(1766016000_000L)),
            rv.getChildAt(0).findViewById<TextView>(R.id.tv_time).text.toString())
        // A pull up loads the next page.
        s.view<SmartRefreshLayout>(msg, R.id.smartRefreshLayout).autoLoadMore()
        TestSupport.waitUntil { rv.adapter?.itemCount == 21 }

        val ignore = s.view<Toolbar>(msg, R.id.toolbar).menu.findItem(R.id.ignore)
        s.view<Toolbar>(msg, R.id.toolbar).menu.performIdentifierAction(ignore.itemId, 0)
        TestSupport.waitUntil { tips() == List(rv.childCount) { View.GONE } }
        val stored = runBlocking { App.database.msgEntityDao.fetchPage(0, 20) }
        assertTrue(stored.all { it.read_status == 1 })

        rv.getChildAt(0).findViewById<View>(R.id.item_container).performClick()
        TestSupport.waitUntil { s.nav.currentDestination?.id == R.id.webViewFragment }
        val url = WebViewFragmentArgs.fromBundle(s.nav.currentBackStackEntry!!.arguments!!).url!!
        assertTrue(url, url.startsWith(TestSupport.server.url + "msg/") && url.endsWith(".html"))
    }

    @Test
    fun logoutLeadsToLoginAndANewStartAsksToLogIn() {
        val s = MineFlow.toMain()
        s.view<View>(s.tab(R.id.tabProfile), R.id.btn_setting).performClick()
        TestSupport.waitUntil { s.current is SettingFragment && s.current.isResumed }
        s.view<View>(s.current, R.id.itemLogout).performClick()
        confirm(s)
        TestSupport.waitUntil { s.nav.currentDestination?.id == R.id.loginFragment }
        assertFalse(LoginHelper.isLoggedIn())
        s.activity.finish()
        val again = MineFlow.toLogin()
        assertEquals(R.id.loginFragment, again.nav.currentDestination?.id)
    }

    @Test
    fun deleteAccountClearsTheUsersDataAndExits() {
        val s = MineFlow.toMain()
        val codes = mutableListOf<Int>()
        val exit = SettingViewModel.exitProcess
        SettingViewModel.exitProcess = { codes.add(it) }
        try {
            s.view<View>(s.tab(R.id.tabProfile), R.id.btn_setting).performClick()
            TestSupport.waitUntil { s.current is SettingFragment && s.current.isResumed }
            // The data folder of the application the screen's view model holds (under Robolectric that can be
            // the JVM's first application, not this test's).
            val vm = androidx.lifecycle.ViewModelProvider(s.current)[SettingViewModel::class.java]
            val dataDir = File(vm.getApplication<android.app.Application>().cacheDir.parent!!)
            File(dataDir, "files/user.txt").apply { parentFile!!.mkdirs(); writeText("mine") }
            s.view<View>(s.current, R.id.itemDeleteAccount).performClick()
            confirm(s)
            TestSupport.waitUntil { codes.isNotEmpty() }
            assertEquals(listOf(1), codes)
            assertFalse(dataDir.exists())
        } finally {
            SettingViewModel.exitProcess = exit
        }
    }

    @Test
    fun aWebPageLoadsTheUrlItWasGiven() {
        val s = MineFlow.toMain()
        val url = TestSupport.server.url + "agreement.html"
        s.nav.navigate(R.id.webViewFragment, WebViewFragmentArgs.Builder(url).build().toBundle())
        TestSupport.waitUntil { s.current is com.velvora.goat.ui.WebViewFragment && s.current.view != null }
        assertEquals(url, shadowOf(s.view<WebView>(s.current, R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun organicCheckWithin48HoursOpensTheCampaignGame() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - 3_600_000L
        TestSupport.server.setAttribution(OpenUDIDClient.getOpenUDID(app), "tt", "1005-spring")
        EmbedSDK.getInstance().init(app)
        val s = MineFlow.toMain(R.id.campaignDialog)
        var dialog: CampaignDialog? = null
        TestSupport.waitUntil { dialog = s.host.childFragmentManager.fragments.filterIsInstance<CampaignDialog>().firstOrNull(); dialog?.view != null }
        assertEquals("成语接龙", s.view<TextView>(dialog!!, R.id.tvGameName).text.toString())
    }

    /** Presses the confirm dialog's positive button. */
    private fun confirm(s: MineFlow.Started) {
        var root: View? = null
        TestSupport.waitUntil {
            root = s.current.parentFragmentManager.fragments
                .filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull()?.view
            root != null
        }
        TestSupport.idle(200)
        root!!.findViewById<View>(confirmButton()).performClick()
    }

    private fun confirmButton(): Int = R.id.btn_ok
}
