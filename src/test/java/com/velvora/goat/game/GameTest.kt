package com.velvora.goat.game

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.JsonParser
import com.sheep.wealth.ssab.R
import com.velvora.goat.App
import com.velvora.goat.TestSupport
import com.velvora.goat.api.host.IPCManager
import com.velvora.goat.server.GameServer
import com.velvora.goat.ui.ConfirmDialogFragment
import com.velvora.goat.ui.FeedBackHalfDailogFragment
import com.velvora.goat.ui.FeedbackFullActivity
import com.velvora.goat.ui.GameDetailFragment
import com.velvora.goat.ui.GameDetailFragmentArgs
import com.velvora.goat.ui.GameManagerFragment
import com.velvora.goat.ui.GameManagerUpdateFragment
import com.velvora.goat.ui.MainActivity
import com.velvora.goat.ui.RequestProxyActivity
import com.velvora.goat.ui.RewardLimitDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.GameDownloadManager
import unnamed.GameDownloadTask
import unnamed.GameAssets
import unnamed.GameEntity
import unnamed.UserStore
import java.io.File

/** The game area's jobs: detail, download + install + launch, manager, profit, feedback, the host's proxy request. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GameTest {
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        TestSupport.prepare()
        IPCManager.calls.clear()
        activity = TestSupport.launch()
        nav = navHost().navController
    }

    @After
    fun tearDown() = TestSupport.finish()

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    private fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun text(s: String) = views().firstOrNull { it is TextView && it.isShown && it.text.toString() == s }

    private fun openDetail(id: String, title: String) {
        activity.runOnUiThread {
            nav.navigate(R.id.gameDetailFragment, GameDetailFragmentArgs.Builder().setId(id).build().toBundle())
        }
        TestSupport.waitUntil { text(title) != null }
    }

    private fun game(id: String) = runBlocking { App.database.appUsageDao.getGameEntity(id) }

    @Test
    fun detailShowsServerDataAndItsPermissions() {
        openDetail("1001", "星际跑酷")
        TestSupport.waitUntil { text("Example Studio") != null }
        assertNotNull(text("1.2.0"))
        assertNotNull(views().firstOrNull { it is TextView && it.text.toString() == "在星际跑道上奔跑、跳跃，收集金币赢取奖励。" })
        assertEquals(3, activity.findViewById<ViewGroup>(R.id.shotContent).childCount)

        text("权限详情 >")!!.let { (it.parent as View).performClick() }
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.permissionFragment && text("访问网络以同步进度") != null }
        assertNotNull(text("网络"))
    }

    @Test
    fun startOnDetailDownloadsInstallsAndLaunchesTheGame() {
        runBlocking { App.database.appUsageDao.delete("1002") }
        openDetail("1002", "方块消除")
        TestSupport.waitUntil { game("1002") != null }
        val detail = navHost().childFragmentManager.primaryNavigationFragment as GameDetailFragment
        val overlay = activity.supportFragmentManager.findFragmentById(R.id.gameLauncher)!!
        assertTrue(overlay.isHidden)
        detail.binding!!.btnStart.performClick()
        TestSupport.waitUntil { overlay.isVisible }

        TestSupport.waitUntil { IPCManager.calls.any { it.name == "launchGame" } }
        val game = game("1002")!!
        assertEquals(5L, game.localVersionCode)
        assertEquals("com.example.games.blockcrush", game.packageName)
        assertNotNull(game.lastPlayTime)
        assertTrue(File(game.apkPath!!).length() > 0)
        assertEquals(listOf(game.apkPath, game.packageName), IPCManager.calls.first { it.name == "launchGame" }.args)
        assertEquals(game.packageName, runBlocking { App.database.gameRecordDao().getLatestPlayHistory() }!!.packageName)
        assertEquals(activity.getString(R.string.start_game_normal), detail.binding!!.btnStart.text.toString())

        // The launch overlay shown for the download closes once the host says the game is up (message 1002).
        TestSupport.waitUntil { overlay.isHidden }
    }

    /** A game stored as installed from [apk], with one finished play session of 90 s. */
    private fun storeInstalled(g: GameEntity, apk: File) = runBlocking {
        App.database.appUsageDao.delete(g.id)
        App.database.appUsageDao.insertGame(g.apply { apkPath = apk.path })
        App.database.openHelper.writableDatabase.execSQL(
            "insert into play_history (packageName,startTime,endTime) values (?,datetime('now','-90 seconds'),datetime('now'))",
            arrayOf(g.packageName)
        )
    }

    private fun testApk(id: String) = File(activity.filesDir, "work_dir/apk/$id.apk").apply {
        parentFile!!.mkdirs()
        writeBytes(GameServer::class.java.getResourceAsStream("apk/$id.apk")!!.readBytes())
    }

    private fun confirmDialog(): ConfirmDialogFragment {
        val shown = { navHost().childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull { it.binding != null } }
        TestSupport.waitUntil { shown() != null }
        return shown()!!
    }

    @Test
    fun managerListsPlayedGamesAndDeletesOnlyAfterOk() {
        val apk = testApk("1004")
        storeInstalled(GameEntity("1004", "com.example.games.crazyracer", "疯狂赛车", localVersionCode = 7), apk)
        activity.runOnUiThread { nav.navigate(R.id.gameManagerFragment) }
        TestSupport.waitUntil { text("疯狂赛车") != null }
        val row = text("疯狂赛车")!!.parent as View
        assertEquals("已玩1分钟30秒", row.findViewById<TextView>(R.id.tvGameTime).text.toString())

        row.findViewById<View>(R.id.btnMore).performClick()
        assertEquals(R.id.confirmDialog, nav.currentDestination?.id)
        confirmDialog().binding.btnCancel.performClick()
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.gameManagerFragment }
        assertTrue(apk.exists())
        assertNotNull(game("1004"))

        (text("疯狂赛车")!!.parent as View).findViewById<View>(R.id.btnMore).performClick()
        confirmDialog().binding.btnOk.performClick()
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.gameManagerFragment && text("疯狂赛车") == null }
        assertFalse(apk.exists())
        assertNull(game("1004"))
    }

    @Test
    fun managerFindsUpdateOnServerAndUpdateInstallsNewVersion() {
        // Stored as version 1 with no known remote version; the server offers version 7. 1001 is current (3).
        storeInstalled(GameEntity("1004", "com.example.games.crazyracer", "疯狂赛车", localVersionCode = 1), testApk("1004"))
        storeInstalled(GameEntity("1001", "com.example.games.starrunner", "星际跑酷", localVersionCode = 3), testApk("1001"))
        activity.runOnUiThread { nav.navigate(R.id.gameManagerFragment) }
        TestSupport.waitUntil { game("1004")!!.remoteVersionCode == 7L }
        activity.findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
        val update = { views().firstOrNull { it.id == R.id.btnAction && it.isShown && (it as TextView).text == "更新" } }
        TestSupport.waitUntil { update() != null }
        val updateTab = (navHost().childFragmentManager.primaryNavigationFragment as GameManagerFragment)
            .childFragmentManager.fragments.filterIsInstance<GameManagerUpdateFragment>().single()
        assertEquals(listOf("1004"), updateTab.adapter.differ.currentList.map { it.game.id })

        update()!!.performClick()
        TestSupport.waitUntil { game("1004")!!.localVersionCode == 7L }
        assertFalse(game("1004")!!.needUpdate())
        assertTrue(server.requests.contains("/apk/1004.apk"))
    }

    @Test
    fun profitShowsEmptyStateThenEarningsPerGameAsTheyArrive() {
        runBlocking {
            App.database.appUsageDao.delete("1005")
            App.database.appUsageDao.insertGame(GameEntity("1005", "com.example.games.idiomchain", "成语接龙"))
        }
        activity.runOnUiThread { nav.navigate(R.id.gameProfitFragment) }
        val empty = { views().firstOrNull { it.id == R.id.ll_record_empty } }
        TestSupport.waitUntil { empty()?.isShown == true }

        runBlocking { App.database.getGameAssetsDao().insertAll(listOf(GameAssets("com.example.games.idiomchain", "1005", 1.5, 0.5))) }
        TestSupport.waitUntil { text("成语接龙") != null }
        assertFalse(empty()!!.isShown)
        assertEquals("已赚1.50元", ((text("成语接龙")!!.parent as View).findViewById<TextView>(R.id.tvProfit)).text.toString())
    }

    @Test
    fun feedbackNeedsAReasonThenSendsTypesDescAndContact() {
        runBlocking {
            App.database.appUsageDao.delete("1006")
            App.database.appUsageDao.insertGame(GameEntity("1006", "com.example.games.fruitslice", "水果切切"))
        }
        val form = Robolectric.buildActivity(FeedbackFullActivity::class.java,
            Intent(activity, FeedbackFullActivity::class.java).putExtra("PKG_NAME", "com.example.games.fruitslice")).setup().get()
        TestSupport.waitUntil { form.findViewById<TextView>(R.id.title).text.toString() == "水果切切" }
        val sent = server.feedback.size
        form.findViewById<EditText>(R.id.et_problem_desc).setText("一直闪退")
        form.findViewById<View>(R.id.submit).performClick()
        TestSupport.idle(300)
        assertEquals(sent, server.feedback.size)
        assertFalse(form.isFinishing)

        form.findViewById<CheckBox>(R.id.checkbox_game_crash).isChecked = true
        form.findViewById<EditText>(R.id.et_contract_info).setText("qq 123")
        form.findViewById<View>(R.id.submit).performClick()
        TestSupport.waitUntil { server.feedback.size > sent && form.isFinishing }
        val body = JsonParser.parseString(server.feedback.last()).asJsonObject
        assertEquals("1006", body.get("appid").asString)
        val msg = JsonParser.parseString(body.get("message").asString).asJsonObject
        assertEquals(listOf("游戏闪退"), msg.getAsJsonArray("types").map { it.asString })
        assertEquals("一直闪退", msg.get("desc").asString)
        assertEquals("qq 123", msg.get("contact").asString)
    }

    @Test
    fun hostFeedbackMessageOpensHalfFormOnMainScreenAndItSubmits() {
        runBlocking {
            App.database.appUsageDao.delete("1003")
            App.database.appUsageDao.insertGame(GameEntity("1003", "com.example.games.petfarm", "萌宠农场"))
        }
        App.app.hostCallbacks!!.send(MainActivity.MSG_FEED_BACK, "com.example.games.petfarm")
        TestSupport.idle(200)
        val half = { activity.supportFragmentManager.findFragmentByTag("FeedBackHalfDailogFragment_TAG") as FeedBackHalfDailogFragment? }
        assertNull(half())
        activity.runOnUiThread { nav.navigate(R.id.mainFragment) }
        TestSupport.waitUntil { half()?.view?.findViewById<TextView>(R.id.title)?.text?.toString() == "萌宠农场" }
        val form = half()!!.requireView()
        val sent = server.feedback.size
        form.findViewById<CheckBox>(R.id.checkbox_game_boring).isChecked = true
        form.findViewById<View>(R.id.submit).performClick()
        TestSupport.waitUntil { server.feedback.size > sent && half()?.dialog?.isShowing != true }
        val body = JsonParser.parseString(server.feedback.last()).asJsonObject
        assertEquals("1003", body.get("appid").asString)
        assertEquals(listOf("游戏无聊"), JsonParser.parseString(body.get("message").asString).asJsonObject
            .getAsJsonArray("types").map { it.asString })
    }

    @Test
    fun requestProxyAnswersWithTheStoredOpenIdAndRefusesOtherActions() {
        UserStore.saveOpenId("open-42")
        val proxy = Robolectric.buildActivity(RequestProxyActivity::class.java,
            Intent(activity, RequestProxyActivity::class.java).putExtra("action_code", 1002)).setup().get()
        TestSupport.waitUntil { proxy.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(proxy).resultCode)
        val answer = shadowOf(proxy).resultIntent
        assertEquals("open-42", answer.getStringExtra("wechat_open_id"))
        assertEquals(activity.packageName, answer.getStringExtra("host_package_name"))

        val other = Robolectric.buildActivity(RequestProxyActivity::class.java,
            Intent(activity, RequestProxyActivity::class.java).putExtra("action_code", 7)).setup().get()
        assertTrue(other.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).resultCode)
    }

    @Test
    fun rewardLimitDialogOpensOnceAndItsButtonClosesAndRestartsTheHost() {
        val first = Robolectric.buildActivity(RewardLimitDialog::class.java).setup()
        assertEquals("今日该游戏奖励已达上限", first.get().findViewById<TextView>(R.id.tvTitle).text.toString())
        val second = Robolectric.buildActivity(RewardLimitDialog::class.java).setup()
        assertTrue(second.get().isFinishing)
        second.pause().stop().destroy()

        first.get().findViewById<View>(R.id.startGame).performClick()
        assertTrue(first.get().isFinishing)
        assertTrue(IPCManager.calls.any { it.name == "restartApp" })
        first.pause().stop().destroy()
    }

    @Test
    fun failedDownloadEndsAsFailedWorkWithNoFileAndNoLaunchAndTheNextOneStillRuns() {
        GameDownloadManager.enqueue(GameDownloadTask(server.url + "apk/9999.apk", "9999", 1, "无此游戏"))
        val work = { WorkManager.getInstance(activity).getWorkInfosByTag("game_id:9999").get() }
        TestSupport.waitUntil { work().any { it.state.isFinished } }
        assertEquals(WorkInfo.State.FAILED, work().single().state)
        assertEquals(emptyList<String>(), File(activity.filesDir, "work_dir/apk").list().orEmpty().filter { it.startsWith("9999") })
        assertTrue(IPCManager.calls.none { it.name == "launchGame" })
        assertEquals(0L, game("9999")!!.localVersionCode)

        // The failed chain doesn't block the next download.
        GameDownloadManager.enqueue(GameDownloadTask(server.url + "apk/1002.apk", "1002", 5, "方块消除"))
        TestSupport.waitUntil { IPCManager.calls.any { it.name == "launchGame" } }
        assertEquals(5L, game("1002")!!.localVersionCode)
    }

    @Test
    fun installedCurrentGameLaunchesWithoutDownloading() {
        val apk = testApk("1001")
        storeInstalled(GameEntity("1001", "com.example.games.starrunner", "星际跑酷", localVersionCode = 3, remoteVersionCode = 3), apk)
        val before = server.requests.size
        GameDownloadManager.enqueue(GameDownloadTask(server.url + "apk/1001.apk", "1001", 3, "星际跑酷"))
        TestSupport.waitUntil { IPCManager.calls.any { it.name == "launchGame" } }
        assertEquals(listOf(apk.path, "com.example.games.starrunner"), IPCManager.calls.first { it.name == "launchGame" }.args)
        assertTrue(server.requests.drop(before).none { it.startsWith("/apk/") })
        assertNotNull(game("1001")!!.lastPlayTime)
    }

    private val server get() = TestSupport.server
}
