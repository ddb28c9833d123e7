package com.velvora.goat.welfare

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.sheep.wealth.ssab.R
import com.velvora.goat.App
import com.velvora.goat.TestSupport
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.db.entity.AccountInfo
import com.velvora.goat.ui.CashDoubleFragmentArgs
import com.velvora.goat.ui.WithdrawFragmentArgs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GameAssets

/** Withdraw, the records page and the cash-double campaign, end to end. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WithdrawJobsTest {
    private fun records() = RichOXManager.getAssetsInfoLiveData().value?.withdrawRecords.orEmpty()

    /** Earns 5000 coins, opens the withdraw page and withdraws the preselected first option (3000 coins) until the OK dialog shows. */
    private fun withdrawTheFirstAmount(): WelfareApp {
        val app = WelfareApp.start()
        runBlocking { RichOXManager.doMission("NewTask", 5000.0) }
        app.nav.navigate(R.id.withdrawFragment, WithdrawFragmentArgs.Builder("福利中心").build().toBundle())
        TestSupport.waitUntil { app.view<TextView>(R.id.tv_coint_balance).text == "5000" }
        TestSupport.waitUntil { app.view<RecyclerView>(R.id.recyclerViewWithDraw).childCount > 0 }

        app.view<View>(R.id.tv_wx_withdraw_btn).performClick()
        TestSupport.waitUntil { app.host.childFragmentManager.findFragmentByTag("WithdrawOkDailogFragment_default_tag") != null }
        return app
    }

    @Test
    fun withdrawDeductsTheCostRecordsItUnderReviewAndShowsOk() {
        val app = withdrawTheFirstAmount()
        TestSupport.waitUntil { app.view<TextView>(R.id.tv_coint_balance).text == "2000" }
        val record = records().single()
        assertEquals("NormalWithdraw03" to 1, record.taskId to record.status)
    }

    @Test
    fun okDialogClosesWhenTheAppIsLeftWithinItsThreeSeconds() {
        val app = withdrawTheFirstAmount()
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(app.activity); callActivityOnStop(app.activity) } // the user goes home
        TestSupport.idle(3_500)
        assertNull(app.host.childFragmentManager.findFragmentByTag("WithdrawOkDailogFragment_default_tag"))
    }

    @Test
    fun theHighlightFollowsTheSecondAmountPicked() {
        val app = WelfareApp.start()
        app.nav.navigate(R.id.withdrawFragment, WithdrawFragmentArgs.Builder("福利中心").build().toBundle())
        val list = app.view<RecyclerView>(R.id.recyclerViewWithDraw)
        TestSupport.waitUntil { list.childCount > 1 }
        fun item(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_item)
        item(0).performClick() // 0.3元
        TestSupport.idle(500) // its rows are rebound before the second pick
        item(1).performClick()
        TestSupport.waitUntil { item(1).isSelected && !item(0).isSelected }
    }

    @Test
    fun aPickStaysWhenTheFirstAmountIsUsedUp() {
        val app = WelfareApp.start()
        runBlocking { RichOXManager.doMission("NewTask", 5000.0) }
        app.nav.navigate(R.id.withdrawFragment, WithdrawFragmentArgs.Builder("福利中心").build().toBundle())
        val list = app.view<RecyclerView>(R.id.recyclerViewWithDraw)
        TestSupport.waitUntil { list.childCount > 2 }
        fun item(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_item)
        app.view<View>(R.id.tv_wx_withdraw_btn).performClick() // the first amount, once only
        TestSupport.waitUntil { item(1).isSelected && !item(0).isEnabled }
        item(2).performClick()
        TestSupport.waitUntil { item(2).isSelected && !item(1).isSelected }
    }

    @Test
    fun recordPageShowsTheEmptyStateThenTheRequests() {
        val app = WelfareApp.start()
        app.nav.navigate(R.id.withdrawRecordFragment)
        TestSupport.waitUntil { app.view<View>(R.id.ll_record_empty).visibility == View.VISIBLE }
        assertEquals("暂无内容", app.view<TextView>(R.id.tv_bt_empty).text.toString())

        runBlocking {
            RichOXManager.doMission("NewTask", 5000.0)
            RichOXManager.requestWXWithdrawByTaskId("NormalWithdraw03")
        }
        val list = app.view<RecyclerView>(R.id.rv_coin_available)
        TestSupport.waitUntil { list.childCount == 1 }
        assertEquals(View.GONE, app.view<View>(R.id.ll_record_empty).visibility)
        assertEquals("0.3元", list.getChildAt(0).findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals("审核中", list.getChildAt(0).findViewById<TextView>(R.id.tv_red_packet_status).text.toString())
    }

    @Test
    fun cashDoubleOpensOnItsDaySpinsAndWithdrawsTheWonAmount() {
        val app = WelfareApp.start()
        runBlocking {
            App.database.getGameAssetsDao().insertAll(listOf(GameAssets("com.example.game", "g1", 0.5, 0.5)))
            val start = System.currentTimeMillis() - 8 * 86_400_000L // the campaign's ninth day: the open stage
            App.database.accountInfoDao().insert(AccountInfo(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value, start.toString()))
            RichOXManager.doMission("NewTask", 50.0) // today's earnings: 50, the wheel's "1" tier
        }
        app.nav.navigate(R.id.cashDoubleFragment, CashDoubleFragmentArgs.Builder("home").build().toBundle())
        TestSupport.waitUntil { app.view<TextView>(R.id.reward_text).text == "1.0元" }
        app.view<View>(R.id.ivBgReady).performClick()
        TestSupport.waitUntil { app.nav.currentDestination?.id == R.id.dailyTurntableFragment }
        TestSupport.idle(300)

        app.view<View>(R.id.go_iv).performClick()
        TestSupport.waitUntil { app.nav.currentDestination?.id == R.id.cashDoubleWithDrawFragment }
        TestSupport.idle(300)
        assertEquals("1元", app.view<TextView>(R.id.tvWithDrawCoin).text.toString())
        assertEquals(1.0, RichOXManager.getAssetAmount(RichOXManager.altCurrencyName), 0.0)

        app.view<CheckBox>(R.id.cbProtocol).isChecked = true
        app.view<View>(R.id.ivWithDraw).performClick()
        TestSupport.waitUntil { app.host.childFragmentManager.findFragmentByTag("WithdrawOkDailogFragment_default_tag") != null }
        TestSupport.waitUntil { records().any { it.taskId == "ActivityWithdraw1" && it.status == 1 } }
        assertEquals(0.0, RichOXManager.getAssetAmount(RichOXManager.altCurrencyName), 0.0)
        assertNotNull(runBlocking { App.database.accountInfoDao().getString(AccountInfo.KEYS.CASH_DOUBLE_WITHDRAW_FINISH.value) })
    }
}
