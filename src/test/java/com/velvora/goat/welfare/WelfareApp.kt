package com.velvora.goat.welfare

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sheep.wealth.ssab.R
import com.velvora.goat.TestSupport
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.ui.MainActivity
import com.we.modoo.ModooHelper
import org.robolectric.shadows.ShadowDialog
import java.util.TimeZone

/** The app started as a user does: consent, WeChat login, splash (RichOX init, visitor login, tasks), main screen. */
class WelfareApp(val activity: MainActivity, val nav: NavController) {
    val host: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /** The fragment on top of the nav host (a dialog destination included). */
    val top: Fragment? get() = host.childFragmentManager.fragments.lastOrNull()

    /** The view [id] of the activity's window, once it is there. */
    fun <T : View> view(id: Int): T {
        TestSupport.waitUntil { activity.findViewById<T>(id) != null }
        return activity.findViewById(id)
    }

    fun go(id: Int) {
        nav.navigate(id)
        TestSupport.waitUntil { nav.currentDestination?.id == id }
        TestSupport.idle(300)
    }

    fun stars(): Double = RichOXManager.getAssetAmount(RichOXManager.currencyName)

    companion object {
        /** A fresh RichOX wallet, then the app's start; [localHour] (if given) sets the device clock's zone so
         *  that the local time now falls in that hour. */
        fun start(localHour: Int? = null): WelfareApp {
            if (localHour != null) {
                val utcHour = ((System.currentTimeMillis() / 3_600_000L) % 24).toInt()
                var offset = localHour - utcHour
                if (offset > 14) offset -= 24
                if (offset < -12) offset += 24
                TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(offset)))
            }
            unnamed.vr0.reset()
            TestSupport.prepare()
            // A new process: no user or assets of an earlier run, no task progress cached in memory.
            RichOXManager.clearLiveData()
            (unnamed.WelfareTaskHelper::class.java.getDeclaredField("taskMap").apply { isAccessible = true }
                .get(unnamed.WelfareTaskHelper) as MutableMap<*, *>).clear()
            val activity = TestSupport.launch()
            val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
            TestSupport.waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            TestSupport.waitUntil { nav.currentDestination?.id == R.id.loginFragment }
            ModooHelper.grantCode("wx-code-welfare")
            activity.findViewById<View>(R.id.loginWechat).performClick()
            TestSupport.waitUntil(30_000) { nav.currentDestination?.id == R.id.mainFragment }
            TestSupport.idle(500)
            return WelfareApp(activity, nav)
        }
    }
}
