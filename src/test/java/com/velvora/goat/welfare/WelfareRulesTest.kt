package com.velvora.goat.welfare

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sheep.wealth.ssab.R
import com.velvora.goat.App
import com.velvora.goat.TestSupport
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.ui.WithdrawFragmentArgs
import com.velvora.goat.utils.SignHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.SignRecord
import unnamed.WelfareTaskHelper
import java.util.TimeZone

/** The rules and error paths that the welfare, sign-in and withdraw jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WelfareRulesTest {
    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun today() = runBlocking { App.database.signDao().getByDay(SignHelper.formatDate(System.currentTimeMillis())) }!!

    @Test
    fun signingAt9pmLeavesNoRedPacketAndCountsTheSignTask() {
        val app = WelfareApp.start(localHour = 21)
        app.nav.navigate(R.id.signFragment)
        TestSupport.waitUntil { today().isSigned }
        assertEquals(SignHelper.SignStatus.COMPLETE_WITHOUT_EX, SignHelper.getSignStatus(today()))
        TestSupport.waitUntil { app.view<TextView>(R.id.tv_red_title).text == app.activity.getString(R.string.lost_award) }
        TestSupport.waitUntil { runBlocking { App.database.dailyTaskDao().queryById(3) }.single().isComplete }
    }

    @Test
    fun redPacketPaysOnceAndSignInHistoryOlderThanADayStartsOver() {
        val app = WelfareApp.start(localHour = 12)
        runBlocking { assertTrue(SignHelper.doSign(false)!!.isSuccess) }
        val signed = app.stars()
        runBlocking { assertTrue(SignHelper.doSignRed()) }
        TestSupport.waitUntil { app.stars() > signed }
        val paid = app.stars()
        assertEquals(SignHelper.SignStatus.COMPLETE_WITH_EX, SignHelper.getSignStatus(today()))
        runBlocking { assertFalse(SignHelper.doSignRed()) }
        TestSupport.idle(300)
        assertEquals(paid, app.stars(), 0.0)

        // A history whose last sign-in is three days old is dropped when the welfare centre opens.
        val old = System.currentTimeMillis() - 3 * 86_400_000L
        runBlocking {
            App.database.signDao().deleteAll()
            App.database.signDao().insertOrUpdate(SignRecord(SignHelper.formatDate(old), old, true, true))
        }
        app.nav.navigate(R.id.welfareFragment)
        TestSupport.waitUntil { runBlocking { App.database.signDao().getCount() } == 0 }
    }

    @Test
    fun aTaskTheServerCallsOverLimitIsShownDoneWithoutPay() {
        val app = WelfareApp.start()
        runBlocking { repeat(3) { RichOXManager.doMission("AppLaunch", 1.0) } } // the day's three launches already paid
        app.nav.navigate(R.id.welfareFragment)
        val row = app.view<View>(R.id.task_specify_play_count)
        TestSupport.waitUntil { row.findViewById<TextView>(R.id.tv_process).text == "进度 0/3" }
        TestSupport.idle(300)
        val before = app.stars()
        WelfareTaskHelper.reportAppLaunch(1) // answered 5405
        TestSupport.waitUntil { row.findViewById<TextView>(R.id.tv_bt).text == "已完成" }
        assertEquals("进度 3/3", row.findViewById<TextView>(R.id.tv_process).text.toString())
        assertEquals(before, app.stars(), 0.0)
    }

    @Test
    fun withdrawIsRefusedUntickedOrShortAndAUsedOptionIsSkipped() {
        val app = WelfareApp.start()
        runBlocking { RichOXManager.doMission("NewTask", 2000.0) } // short of the 3000 the first option costs
        app.nav.navigate(R.id.withdrawFragment, WithdrawFragmentArgs.Builder("福利中心").build().toBundle())
        TestSupport.waitUntil { app.view<TextView>(R.id.tv_coint_balance).text == "2000" }
        val button = app.view<View>(R.id.tv_wx_withdraw_btn)
        button.performClick()
        TestSupport.idle(500)
        assertEquals(2000.0, app.stars(), 0.0)

        runBlocking { RichOXManager.doMission("AppLaunch", 3000.0) }
        TestSupport.waitUntil { app.view<TextView>(R.id.tv_coint_balance).text == "5000" }
        app.view<View>(R.id.iv_privacy_check).performClick() // the agreement unticked
        button.performClick()
        TestSupport.idle(500)
        assertEquals(5000.0, app.stars(), 0.0)
        assertTrue(RichOXManager.getAssetsInfoLiveData().value!!.withdrawRecords.isEmpty())

        app.view<View>(R.id.iv_privacy_check).performClick()
        button.performClick()
        TestSupport.waitUntil { app.view<TextView>(R.id.tv_coint_balance).text == "2000" }
        // The 0.3 option is once per user: the page comes back with it disabled and the next one selected.
        app.nav.popBackStack()
        app.nav.navigate(R.id.withdrawFragment, WithdrawFragmentArgs.Builder("福利中心").build().toBundle())
        val list = app.view<RecyclerView>(R.id.recyclerViewWithDraw)
        TestSupport.waitUntil { list.childCount > 1 }
        assertFalse(list.getChildAt(0).findViewById<View>(R.id.tv_item).isEnabled)
        assertTrue(list.getChildAt(1).findViewById<View>(R.id.tv_item).isSelected)
    }
}
