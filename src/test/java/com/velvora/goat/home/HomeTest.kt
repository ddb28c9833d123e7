package com.velvora.goat.home

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sheep.wealth.ssab.R
import com.velvora.goat.App
import com.velvora.goat.TestSupport
import com.velvora.goat.api.host.IPCManager
import com.velvora.goat.mine.MineFlow
import com.velvora.goat.ui.BestMoreFragment
import com.velvora.goat.ui.MainActivity
import com.velvora.goat.ui.MainFragment
import com.velvora.goat.ui.SearchFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppConfig
import unnamed.KeyValueStore
import unnamed.NewbieGuideHelper
import unnamed.GameEntity
import java.util.Date

/** The home tab's feed, recent games, the "more" lists and search, reached as a user who logs in with WeChat does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTest {
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    private val server get() = TestSupport.server

    @Before
    fun setUp() = TestSupport.prepare()

    @After
    fun tearDown() = TestSupport.finish()

    /** A user who has given consent starts the app, logs in with WeChat and lands on the home tab. */
    private fun start(): Fragment {
        val started = MineFlow.toMain()
        activity = started.activity
        nav = started.nav
        return home()
    }

    private fun top(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun home(): Fragment {
        TestSupport.waitUntil { top() is MainFragment && activity.findViewById<View?>(R.id.bottomNavigation) != null }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabHome
        var f: Fragment? = null
        TestSupport.waitUntil {
            f = (top() as? MainFragment)?.childFragmentManager?.findFragmentByTag(R.id.tabHome.toString())
            f?.view != null
        }
        return f!!
    }

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
    private fun Fragment.count(id: Int = R.id.list) = v<RecyclerView>(id).adapter!!.itemCount

    /** The texts shown under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The holder at [position] of [list], scrolled into view. */
    private fun holder(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        TestSupport.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    private fun requestsSince(mark: Int) = server.requests.toList().drop(mark)

    private fun loadMore(f: Fragment, expected: Int) {
        f.v<SmartRefreshLayout>(R.id.refresh).autoLoadMore()
        loaded(f, expected)
    }

    /** Waits until the list of [f] holds [expected] rows and its pull-up footer is back at rest. */
    private fun loaded(f: Fragment, expected: Int) {
        TestSupport.waitUntil { f.count() == expected && f.v<SmartRefreshLayout>(R.id.refresh).state == RefreshState.None }
    }

    private fun back() {
        activity.runOnUiThread { nav.popBackStack() }
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun homeShowsTheSectionsLoadsMoreAndRefreshes() {
        val mark = server.requests.size
        val home = start()
        TestSupport.waitUntil { home.count() == 6 }
        loadMore(home, 8)
        loadMore(home, 10)
        assertTrue(requestsSince(mark).containsAll(listOf("/api/section/recommended?page=1", "/api/section/recommended?page=2")))
        home.v<SmartRefreshLayout>(R.id.refresh).autoRefresh()
        TestSupport.waitUntil { home.count() == 6 && home.v<SmartRefreshLayout>(R.id.refresh).state == RefreshState.None }
    }

    @Test
    fun homeGameAndIconsOpenTheirScreens() {
        val home = start()
        TestSupport.waitUntil { home.count() == 6 }
        val list = home.v<RecyclerView>(R.id.list)
        val row = (0 until 6).first { list.adapter!!.getItemViewType(it) == 5 }
        holder(list, row).itemView.findViewById<View>(R.id.cover).performClick()
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.gameDetailFragment }
        assertEquals("1007", nav.currentBackStackEntry!!.arguments!!.getString("id"))

        back()
        home().v<View>(R.id.iv_download).performClick()
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.gameManagerFragment }
        back()
        home().v<View>(R.id.iv_alarm).performClick()
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.msgCenterFragment }
    }

    @Test
    fun recentGamesListThePlayedGamesAndACardStartLaunchesItsGame() {
        val home = start()
        TestSupport.waitUntil { home.count() == 6 }
        assertFalse(home.v<View>(R.id.ct_recently).isShown)   // nothing played yet

        val names = setOf("星际跑酷", "萌宠农场", "方块消除", "深海探险")
        runBlocking { App.client.insertGame(GameEntity("1002", null, "方块消除")) }   // stored before its download, never played
        runBlocking { App.client.insertGame(GameEntity("1003", "com.example.games.petfarm", "萌宠农场", lastPlayTime = Date(1_000))) }
        TestSupport.waitUntil { home.v<View>(R.id.ct_recently).isShown && home.count(R.id.list_recently) == 1 }
        runBlocking { App.client.insertGame(GameEntity("1001", "com.example.games.starrunner", "星际跑酷", lastPlayTime = Date())) }
        TestSupport.waitUntil { home.count(R.id.list_recently) == 2 }
        TestSupport.idle(300)
        assertEquals(listOf("星际跑酷", "萌宠农场"), texts(home.v(R.id.list_recently)).filter { it in names })

        // 开始游戏 on a card of a game never stored: downloaded, launched, the launch overlay closes, a recent game.
        IPCManager.calls.clear()
        val overlay = activity.supportFragmentManager.findFragmentById(R.id.gameLauncher)!!
        val list = home.v<RecyclerView>(R.id.list)
        holder(list, (0 until 6).first { list.adapter!!.getItemViewType(it) == 5 }).itemView.findViewById<View>(R.id.tv_start).performClick()
        TestSupport.waitUntil { overlay.isVisible }
        TestSupport.waitUntil(30_000) { IPCManager.calls.any { it.name == "launchGame" } && overlay.isHidden }
        TestSupport.waitUntil { home.count(R.id.list_recently) == 3 }
        TestSupport.idle(300)
        assertEquals(listOf("深海探险", "星际跑酷", "萌宠农场"), texts(home.v(R.id.list_recently)).filter { it in names })
    }

    @Test
    fun deletingTheOnlyPlayedGameHidesTheRecentGames() {
        val home = start()
        TestSupport.waitUntil { home.count() == 6 }
        runBlocking { App.client.insertGame(GameEntity("1003", "com.example.games.petfarm", "萌宠农场", lastPlayTime = Date(1_000))) }
        TestSupport.waitUntil { home.v<View>(R.id.ct_recently).isShown }
        runBlocking { App.database.appUsageDao.delete("1003") }
        TestSupport.waitUntil { !home.v<View>(R.id.ct_recently).isShown }
    }

    /** A fresh install shows the home's newbie guide; the next start does not. */
    @Test
    fun freshInstallShowsTheHomeGuideOnce() {
        KeyValueStore.getInstance().putBoolean("NEWBIEGUIDE_HAS_SHOWN", false)
        guideProcessStart()
        start()
        TestSupport.waitUntil { activity.findViewById<View>(R.id.tv_i_konw) != null }
        activity.finish()

        guideProcessStart()
        activity = TestSupport.launch()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        TestSupport.waitUntil(30_000) { nav.currentDestination?.id == R.id.mainFragment }
        TestSupport.waitUntil { home().count() == 6 }
        TestSupport.idle(500)
        assertNull(activity.findViewById<View>(R.id.tv_i_konw))
    }

    /** What NewbieGuideHelper reads once per process, from the host's answer to call 1; the JVM outlives a test's app. */
    private fun guideProcessStart() {
        val shown = IPCManager.getService().call(1, null)!!.getBoolean("totalProgress")
        TestSupport.guideShownFlag(shown)
        NewbieGuideHelper.setGuideCompleted(false)
    }

    private fun openMore(home: Fragment, type: Int): Fragment {
        TestSupport.waitUntil { home.count() >= 6 }
        val list = home.v<RecyclerView>(R.id.list)
        val row = (0 until home.count()).first { list.adapter!!.getItemViewType(it) == if (type == 1) 3 else 2 }
        holder(list, row).itemView.findViewById<View>(R.id.tv_more).performClick()
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.bestMoreFragment && top() is BestMoreFragment && top().view != null }
        return top()
    }

    @Test
    fun moreListsPageThroughTheirType() {
        val mark = server.requests.size
        val best = openMore(start(), 1)
        assertEquals("精品专区", best.v<TextView>(R.id.tv_title).text.toString())
        TestSupport.waitUntil { best.count() == 3 }   // the banner row + the first page
        loadMore(best, 5)
        best.v<SmartRefreshLayout>(R.id.refresh).autoLoadMore()
        TestSupport.waitUntil { "/api/games?type=casual&page=2" in requestsSince(mark) }
        loaded(best, 5)   // the empty page ends the list: the footer takes no further pull
        assertFalse(best.v<SmartRefreshLayout>(R.id.refresh).autoLoadMore())
        assertEquals((0..2).map { "/api/games?type=casual&page=$it" }, requestsSince(mark).filter { it.startsWith("/api/games") })

        back()
        val share = openMore(home(), 2)
        assertEquals("淘金专享", share.v<TextView>(R.id.tv_title).text.toString())
        TestSupport.waitUntil { share.count() == 3 }
        loadMore(share, 4)
        assertTrue("/api/games?type=earn&page=1" in requestsSince(mark))
    }

    private fun openSearch(home: Fragment): Fragment {
        home.v<View>(R.id.et_search).performClick()
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.searchFragment && top() is SearchFragment && top().view != null }
        return top()
    }

    /** Types [key] and taps the search button; returns once the search has answered. */
    private fun search(f: Fragment, key: String) {
        f.v<EditText>(R.id.et_search).setText(key)
        f.v<View>(R.id.bt_search).performClick()
        TestSupport.waitUntil { f.v<TextView>(R.id.bt_search).text == f.getString(R.string.cancel) }
    }

    /** The history rows' keys, then whether the "clear all" footer is there. */
    private fun history(f: Fragment): List<String> {
        TestSupport.idle(200)
        val list = f.v<RecyclerView>(R.id.list_history)
        return (0 until list.adapter!!.itemCount).map { holder(list, it) }
            .map { it.itemView.findViewById<TextView?>(R.id.tv_key)?.text?.toString() ?: "<clear all>" }
    }

    @Test
    fun searchShowsMatchesAndKeepsItsHistory() {
        val s = openSearch(start())
        val mark = server.requests.size
        s.v<EditText>(R.id.et_search).setText("  ")
        s.v<View>(R.id.bt_search).performClick()
        TestSupport.idle(300)
        assertFalse(requestsSince(mark).any { it.startsWith("/api/search") })
        assertFalse(s.v<View>(R.id.list_history).isShown)

        search(s, "赛车")
        val results = s.v<RecyclerView>(R.id.list_search_result)
        TestSupport.waitUntil { results.isShown && results.adapter!!.itemCount == 1 }
        assertTrue("疯狂赛车" in texts(holder(results, 0).itemView))
        s.v<View>(R.id.back).performClick()   // ends the search, stays on the page
        search(s, "消除")
        s.v<View>(R.id.back).performClick()
        TestSupport.waitUntil { history(s) == listOf("消除", "赛车", "<clear all>") }

        holder(s.v(R.id.list_history), 1).itemView.findViewById<View>(R.id.ll_item).performClick()
        TestSupport.waitUntil { s.v<TextView>(R.id.bt_search).text == s.getString(R.string.cancel) }
        assertEquals("赛车", s.v<EditText>(R.id.et_search).text.toString())
        TestSupport.waitUntil { results.adapter!!.itemCount == 1 && "疯狂赛车" in texts(holder(results, 0).itemView) }
        s.v<View>(R.id.back).performClick()
        TestSupport.waitUntil { history(s) == listOf("赛车", "消除", "<clear all>") }

        holder(s.v(R.id.list_history), 1).itemView.findViewById<View>(R.id.iv_del).performClick()
        TestSupport.waitUntil { history(s) == listOf("赛车", "<clear all>") }
        holder(s.v(R.id.list_history), 1).itemView.performClick()
        TestSupport.waitUntil { history(s).isEmpty() && !s.v<View>(R.id.list_history).isShown }

        search(s, "赛车")
        holder(results, 0).itemView.performClick()
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.gameDetailFragment }
        assertEquals("1004", nav.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    // ---- the rules and error paths these jobs rest on ----

    @Test
    fun homeLoadMoreStopsAtTheEndAndFailedRequestsKeepTheLists() {
        val home = start()
        TestSupport.waitUntil { home.count() == 6 }
        loadMore(home, 8)
        loadMore(home, 10)
        loadMore(home, 11)   // 7 recommended games, 2 a page: the last page has one
        val mark = server.requests.size
        home.v<SmartRefreshLayout>(R.id.refresh).autoLoadMore()
        TestSupport.waitUntil { "/api/section/recommended?page=4" in requestsSince(mark) }
        loaded(home, 11)   // an empty page ends the load and keeps the list

        AppConfig.apiBaseUrl = "http://127.0.0.1:1/"   // nothing listens there
        loadMore(home, 11)
        val best = openMore(home, 1)   // the list opened while the server is unreachable
        best.v<SmartRefreshLayout>(R.id.refresh).autoLoadMore()
        TestSupport.waitUntil { best.v<SmartRefreshLayout>(R.id.refresh).state == RefreshState.None }
        assertEquals(0, best.count())
    }

    @Test
    fun searchWithoutMatchesOrServerShowsTheEmptyStateAndKeepsTheKey() {
        val s = openSearch(start())
        val input = s.v<EditText>(R.id.et_search)
        input.setText("不存在的游戏")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)   // the keyboard's search key
        TestSupport.waitUntil { s.v<TextView>(R.id.bt_search).text == s.getString(R.string.cancel) }
        assertFalse(s.v<View>(R.id.list_search_result).isShown)
        assertTrue(s.v<View>(R.id.ll_search_empty).isShown)
        activity = TestSupport.recreate()   // a rotation: the splash, then back to the same search
        nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.searchFragment && top().view != null }
        TestSupport.idle(300)
        val r = top()
        assertFalse(r.v<View>(R.id.list_search_result).isShown)
        assertTrue(r.v<View>(R.id.ll_search_empty).isShown)
        r.v<View>(R.id.back).performClick()

        AppConfig.apiBaseUrl = "http://127.0.0.1:1/"
        search(r, "赛车")
        assertTrue(r.v<View>(R.id.ll_search_empty).isShown)
        r.v<View>(R.id.back).performClick()
        TestSupport.waitUntil { history(r) == listOf("赛车", "不存在的游戏", "<clear all>") }
    }
}
