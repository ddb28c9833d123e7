package com.velvora.goat.welfare

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.richox.strategy.base.bean.StrategyWithdrawRecord
import com.richox.strategy.normal.bean.NormalAssetsInfo
import com.sheep.wealth.ssab.R
import com.velvora.goat.App
import com.velvora.goat.TestSupport
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.db.entity.AccountInfo
import com.velvora.goat.ui.SignDialogFragment
import com.velvora.goat.ui.WelfareGuideDialogNotComplete
import com.velvora.goat.utils.SignHelper
import com.velvora.goat.utils.UserLevelHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.JsonUtils
import unnamed.TaskProcess
import unnamed.WelfareTaskHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Welfare tasks, sign-in, the sign dialog, invite, levels and the first-run guide, end to end. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WelfareJobsTest {
    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun welfareShowsTasksAndBalanceAndPaysAMetTask() {
        val app = WelfareApp.start()
        app.nav.navigate(R.id.welfareFragment)
        val balance = app.view<TextView>(R.id.tv_star_coin_balance)
        val playCount = app.view<View>(R.id.task_specify_play_count)
        TestSupport.waitUntil { text(playCount, R.id.tv_process) == "进度 0/3" }
        val before = app.stars()
        TestSupport.waitUntil { balance.text == before.toInt().toString() }

        WelfareTaskHelper.reportAppLaunch(1) // what the play-history observer reports after a game's first start today
        TestSupport.waitUntil { text(playCount, R.id.tv_process) == "进度 1/3" }
        TestSupport.waitUntil { balance.text == (before + 28).toInt().toString() }
        assertEquals(before + 28, app.stars(), 0.0)
    }

    @Test
    fun aDailyTaskDoneYesterdayPaysAgainTodayInTheSameProcess() {
        val app = WelfareApp.start()
        // The process has run since yesterday, when the day's three game starts were paid and cached as done.
        @Suppress("UNCHECKED_CAST")
        val taskMap = WelfareTaskHelper::class.java.getDeclaredField("taskMap").apply { isAccessible = true }
            .get(WelfareTaskHelper) as MutableMap<Int, TaskProcess>
        taskMap[2] = TaskProcess(2, 3, 3, System.currentTimeMillis() - 86_400_000L, true)
        val before = app.stars()
        WelfareTaskHelper.reportAppLaunch(1) // today's first game start
        TestSupport.waitUntil { app.stars() == before + 28 }
    }

    @Test
    fun signingInTodayPaysTheDayOnceAndWaitsFor8pmForTheRedPacket() {
        val app = WelfareApp.start(localHour = 12)
        val before = app.stars()
        app.nav.navigate(R.id.signFragment) // signs on opening
        TestSupport.waitUntil { app.host.childFragmentManager.findFragmentByTag("WelfareTaskCompletedDialog_tag") != null }
        assertEquals(before + 100, app.stars(), 0.0)
        val today = runBlocking { App.database.signDao().getByDay(SignHelper.formatDate(System.currentTimeMillis())) }!!
        assertTrue(today.isSigned)
        assertEquals(SignHelper.SignStatus.SIGNED_WAIT_EX, SignHelper.getSignStatus(today))
        assertEquals(false, app.view<View>(R.id.open_bt).isClickable) // the red packet opens at 20:00

        assertNull(runBlocking { SignHelper.doSign(false) })
        TestSupport.idle(300)
        assertEquals(before + 100, app.stars(), 0.0)
    }

    @Test
    fun signPageHeaderShowsTheFourteenthDay() {
        val app = WelfareApp.start()
        app.nav.navigate(R.id.signFragment) // signs on opening; the header card is the 14th day's big reward
        TestSupport.waitUntil { app.host.childFragmentManager.findFragmentByTag("WelfareTaskCompletedDialog_tag") != null }
        val today = runBlocking { App.database.signDao().getByDay(SignHelper.formatDate(System.currentTimeMillis())) }!!
        val day14 = SimpleDateFormat("MM.dd").format(Date(today.signStamp + 13 * 86_400_000L))
        TestSupport.waitUntil { app.view<TextView>(R.id.tv_title).text.toString() == day14 }
    }

    @Test
    fun signDialogOpensFromWelfareAndLeadsToSignPage() {
        val app = WelfareApp.start()
        app.nav.navigate(R.id.welfareFragment)
        TestSupport.waitUntil { app.nav.currentDestination?.id == R.id.signDialogFragment }
        val dialog = app.top as SignDialogFragment
        TestSupport.idle(300)
        dialog.requireView().findViewById<View>(R.id.bt).performClick()
        TestSupport.waitUntil { app.nav.currentDestination?.id == R.id.signFragment }
    }

    @Test
    fun newTaskDialogsStillLeadOnWhenTheScreenIsRecreated() {
        val app = WelfareApp.start()
        WelfareTaskHelper.showTaskCompletedDialog(app.activity.supportFragmentManager, 6.6, "NewTask", app.nav)
        var activity = app.activity
        val nav = { (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController }
        fun button(tag: String, id: Int): View? = activity.supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById(id)
        TestSupport.waitUntil { button("WelfareGuideDialogCompleted_tag", R.id.bt_open) != null }
        activity = TestSupport.recreate()   // a rotation: the splash, then back to the main screen
        TestSupport.waitUntil { nav().currentDestination?.id == R.id.mainFragment && button("WelfareGuideDialogCompleted_tag", R.id.bt_open) != null }
        button("WelfareGuideDialogCompleted_tag", R.id.bt_open)!!.performClick()
        TestSupport.waitUntil { button("WelfareGuideDialogOpened_tag", R.id.tv_withdraw_bt) != null }
        activity = TestSupport.recreate()
        TestSupport.waitUntil { nav().currentDestination?.id == R.id.mainFragment && button("WelfareGuideDialogOpened_tag", R.id.tv_withdraw_bt) != null }
        button("WelfareGuideDialogOpened_tag", R.id.tv_withdraw_bt)!!.performClick()
        TestSupport.waitUntil { nav().currentDestination?.id == R.id.withdrawFragment }

        nav().popBackStack()
        WelfareGuideDialogNotComplete.show(nav(), activity.supportFragmentManager)
        TestSupport.waitUntil { button("WelfareGuideDialogNotComplete_TAG", R.id.tv_bt) != null }
        activity = TestSupport.recreate()
        TestSupport.waitUntil { nav().currentDestination?.id == R.id.mainFragment && button("WelfareGuideDialogNotComplete_TAG", R.id.tv_bt) != null }
        button("WelfareGuideDialogNotComplete_TAG", R.id.tv_bt)!!.performClick()
        TestSupport.waitUntil { nav().currentDestination?.id == R.id.welfareFragment }
    }

    @Test
    fun inviteCopiesTheLinkAndCompletesTheShareTask() {
        val app = WelfareApp.start()
        app.nav.navigate(R.id.welfareFragment)
        val share = app.view<View>(R.id.task_share)
        TestSupport.waitUntil { text(share, R.id.tv_process) == "进度 0/1" }
        val before = app.stars()
        share.performClick()
        TestSupport.waitUntil { app.nav.currentDestination?.id == R.id.inviteDialogFragment }
        TestSupport.idle(300)
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("http://invite.example/fission/share.html", clipboard.primaryClip!!.getItemAt(0).text.toString())

        app.top!!.requireView().findViewById<View>(R.id.done).performClick()
        TestSupport.waitUntil { text(share, R.id.tv_bt) == "已完成" && text(share, R.id.tv_process) == "进度 1/1" }
        TestSupport.waitUntil { app.stars() == before + 100 }
    }

    @Test
    fun levelDetailShowsTheLevelWhichRisesOnTheNextDaysFirstStart() {
        val app = WelfareApp.start() // the first start counts: level 1 -> 2
        TestSupport.waitUntil { runBlocking { UserLevelHelper.getCurrentLevelSync() }?.level == 2 }
        app.nav.navigate(R.id.levelDetailFragment)
        TestSupport.waitUntil { app.view<TextView>(R.id.tv_level).text == "2" }
        assertEquals("0 %", app.view<TextView>(R.id.tv_level_progress).text.toString())

        // The next day: the stored level dates from yesterday, and the app starts again.
        val level = runBlocking { UserLevelHelper.getCurrentLevelSync() }!!.apply { timestamp -= 86_400_000L }
        runBlocking { App.database.accountInfoDao().insert(AccountInfo(AccountInfo.KEYS.USER_LEVEL.value, JsonUtils.toJson(level))) }
        UserLevelHelper.updateLevelInfoWhenEnterApp()
        TestSupport.waitUntil { app.view<TextView>(R.id.tv_level).text == "3" }
        UserLevelHelper.updateLevelInfoWhenEnterApp() // a second start the same day
        TestSupport.idle(500)
        assertEquals("3", app.view<TextView>(R.id.tv_level).text.toString())

        // The wallet reports a paid (status 100) withdrawal: the page shows its amount with the channel's name.
        val info = RichOXManager.getAssetsInfoLiveData().value!!
        RichOXManager.getAssetsInfoLiveData().postValue(NormalAssetsInfo(info.assetStockList, listOf(StrategyWithdrawRecord("NormalWithdraw03", 0.3, "2026-08-01", 100))))
        TestSupport.waitUntil { app.view<TextView>(R.id.tv_alreaady_withdraw).text.toString() == "default已提现0.3元" }
    }

    @Test
    fun firstRunGuideShowsOnceAndNotAgain() {
        val app = WelfareApp.start()
        try {
            TestSupport.guideShownFlag(false) // a first run: what init reads from the host (call 1) on a fresh install
            app.nav.navigate(R.id.welfareFragment)
            TestSupport.waitUntil { app.activity.findViewById<View>(R.id.tv_guide_hint) != null }
            app.activity.findViewById<View>(R.id.tv_jump).performClick()
            TestSupport.waitUntil { app.activity.findViewById<View>(R.id.tv_guide_hint) == null }

            TestSupport.guideShownFlag(false) // the next process start reads the same value
            app.nav.popBackStack()
            app.nav.navigate(R.id.welfareFragment)
            TestSupport.waitUntil { text(app.view(R.id.task_share), R.id.tv_process).isNotEmpty() }
            TestSupport.idle(500)
            assertNull(app.activity.findViewById<View>(R.id.tv_guide_hint))
        } finally {
            TestSupport.guideShownFlag(true)
        }
    }
}
