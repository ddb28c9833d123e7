package com.velvora.goat.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenvitro.unified.antiaddiction.api.AntiAddiction
import com.fenvitro.unified.antiaddiction.api.event.EventManager
import com.fenvitro.unified.antiaddiction.api.event.RealNameEvent
import com.fenvitro.unified.antiaddiction.api.event.RealNameEventListener
import com.fenvitro.unified.antiaddiction.api.timelimit.TimeLimit
import com.fenvitro.unified.antiaddiction.api.timelimit.TimeLimitCallback
import com.fenvitro.unified.antiaddiction.internal.manger.gamecompliance.AgeTipsActivity
import com.fenvitro.unified.antiaddiction.internal.manger.gamecompliance.HealthGameActivity
import com.fenvitro.unified.antiaddiction.internal.manger.realname.RealNameActivity
import com.fenvitro.unified.antiaddiction.internal.manger.timelimit.TimeLimitActivity
import com.sheep.wealth.ssab.R
import com.velvora.goat.TestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccountManager
import unnamed.GameComplianceManager
import unnamed.PlayDataStorage
import unnamed.TimeLimitManager
import java.time.Duration
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AntiAddictionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<RealNameEvent>()
    private val eventListener = RealNameEventListener { events.add(it) }
    private val limits = mutableListOf<TimeLimit>()
    private val limitCallback = TimeLimitCallback { synchronized(limits) { limits.add(it) } }
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TestSupport.prepare()
        EventManager.addRealNameEventListener(eventListener)
        // The SDK's singletons outlive a test: start each one from a new session.
        TimeLimitManager.INSTANCE.apply { isForeground = false; shownReasons.clear() }
        TimeLimitActivity.isShowing = false
        RealNameActivity.isRunning = false
    }

    @After
    fun tearDown() {
        EventManager.removeRealNameEventListener(eventListener)
        TimeLimitManager.INSTANCE.unregisterTimeLimitCallback(limitCallback)
        TimeZone.setDefault(zone)
    }

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Fills the real-name form and submits it; returns the form. */
    private fun submit(name: String, idNumber: String): RealNameActivity {
        RealNameActivity.start(app, 1)
        val form = open(RealNameActivity::class.java, started())
        form.findViewById<EditText>(R.id.editText_name).setText(name)
        form.findViewById<EditText>(R.id.editText_idNumber).setText(idNumber)
        form.findViewById<TextView>(R.id.button_submit).performClick()
        return form
    }

    private fun verify(name: String, idNumber: String) {
        val form = submit(name, idNumber)
        TestSupport.waitUntil { form.isFinishing }
    }

    @Test
    fun loginScreenShowsTheAgeIconThatOpensTheAgeTips() {
        val s = MineFlow.toLogin()
        val container = s.activity.findViewById<ViewGroup>(R.id.ageContainer)
        assertEquals(1, container.childCount)
        shadowOf(app).clearNextStartedActivities()
        container.getChildAt(0).performClick()
        val intent = started()
        assertEquals(AgeTipsActivity::class.java.name, intent.component!!.className)
        assertEquals(16, intent.getIntExtra("age", 0))
    }

    @Test
    fun healthNoticeIgnoresBackAndClosesAfterThreeSeconds() {
        GameComplianceManager.showHealthGame(app)
        val notice = open(HealthGameActivity::class.java, started())
        assertTrue(notice.findViewById<TextView>(R.id.health_game_advice).text.isNotEmpty())
        notice.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_900))
        assertFalse(notice.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(notice.isFinishing)
    }

    @Test
    fun realNameFormAcceptsAValidIdAndTheUserIsVerified() {
        assertTrue(AccountManager.getAccountInfo(app).isTourist)
        verify("张三", "11010519491231002X")
        assertFalse(AccountManager.getAccountInfo(app).isTourist)
        assertFalse(AccountManager.getAccountInfo(app).isChild)
    }

    @Test
    fun realNameFormRefusesMalformedIdsLocallyAndReportsSkip() {
        for (bad in listOf("1101051949123100AB", "11010519491231002", "110105194912310021", "110105194902300012")) {
            val form = submit("张三", bad)
            TestSupport.idle(200)
            assertFalse(bad, form.isFinishing)
            assertEquals(bad, 2, events.last().code)
            form.finish()
        }
        val shortName = submit("张", "11010519491231002X")
        assertEquals(2, events.last().code)
        shortName.finish()
        assertTrue(AccountManager.getAccountInfo(app).isTourist)

        RealNameActivity.start(app, 1)
        val form = open(RealNameActivity::class.java, started())
        form.findViewById<TextView>(R.id.btn_skip).performClick()
        assertTrue(form.isFinishing)
        assertEquals(1, events.last().code)
        assertTrue(AccountManager.getAccountInfo(app).isTourist)
    }

    @Test
    fun minorsAndPendingReviewsAreNotTreatedAsVerifiedAdults() {
        // A dotted name goes to manual review: the page closes, the user stays a tourist.
        verify("阿依·木拉提", "11010519491231002X")
        assertTrue(AccountManager.getAccountInfo(app).isTourist)
        verify("李四", "110105201501010017")
        assertFalse(AccountManager.getAccountInfo(app).isTourist)
        assertTrue(AccountManager.getAccountInfo(app).isChild)
    }

    /** One check tick per minute of play, as the SDK's timer does; closes a warning page the way a user does. */
    private fun play(minutes: Int) = repeat(minutes) {
        TimeLimitManager.INSTANCE.refreshAppStatus(app)
        val next = shadowOf(app).peekNextStartedActivity()
        if (next?.component?.className == TimeLimitActivity::class.java.name && next.getLongExtra("time_to_limit", 0) > 0) {
            open(TimeLimitActivity::class.java, started()).findViewById<TextView>(R.id.btn_exit).performClick()
        }
    }

    private fun hardLimitPage(): TimeLimitActivity {
        var intent: Intent? = null
        while (true) {
            intent = shadowOf(app).nextStartedActivity ?: break
            if (intent.component?.className == TimeLimitActivity::class.java.name) break
        }
        return open(TimeLimitActivity::class.java, intent!!)
    }

    @Test
    fun aTouristIsStoppedAfterAnHourOfPlay() {
        AntiAddiction.getInstance().init(app, "test")
        TimeLimitManager.INSTANCE.registerTimeLimitCallback(limitCallback)
        play(61)
        assertEquals(listOf(1 to 5 * 60_000L), limits.map { it.reason to it.timeToLimit })
        play(1)
        assertEquals(1 to 0L, limits.last().let { it.reason to it.timeToLimit })
        assertEquals(60 * 60_000L, PlayDataStorage.getTotalPlayTime(app))
        val page = hardLimitPage()
        assertTrue(page.findViewById<TextView>(R.id.time_limit_tip).text.contains("已用完"))
        page.onBackPressed()
        assertFalse(page.isFinishing)
        play(3)
        assertEquals(60 * 60_000L, PlayDataStorage.getTotalPlayTime(app))
    }

    private fun localHour(hour: Int) {
        val utcHour = ((System.currentTimeMillis() / 3_600_000L) % 24).toInt()
        var offset = hour - utcHour
        if (offset > 12) offset -= 24
        if (offset < -11) offset += 24
        TimeZone.setDefault(SimpleTimeZone(offset * 3_600_000, "test"))
    }

    @Test
    fun minorsPlayNinetyMinutesInTheDaytimeAndNoneAtNightWhileAdultsAreFree() {
        AntiAddiction.getInstance().init(app, "test")
        TimeLimitManager.INSTANCE.registerTimeLimitCallback(limitCallback)
        // Verified at night, a minor is stopped at once; the user leaves through the page's exit.
        localHour(23)
        verify("李四", "110105201501010017")
        assertEquals(2 to 0L, limits.last().let { it.reason to it.timeToLimit })
        hardLimitPage().findViewById<TextView>(R.id.btn_exit).performClick()

        localHour(12)
        play(92)
        assertEquals(4 to 0L, limits.last().let { it.reason to it.timeToLimit })
        assertEquals(90 * 60_000L, PlayDataStorage.getTodayPlayTime(app))
        hardLimitPage().findViewById<TextView>(R.id.btn_exit).performClick()

        limits.clear()
        verify("王五", "11010519491231002X")
        assertFalse(TimeLimitManager.INSTANCE.getTimeLimit(app).isLimit)
        play(3)
        assertTrue(limits.isEmpty())
    }
}
