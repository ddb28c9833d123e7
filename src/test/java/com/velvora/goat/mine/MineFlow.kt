package com.velvora.goat.mine

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sheep.wealth.ssab.R
import com.velvora.goat.TestSupport
import com.velvora.goat.ui.MainActivity
import com.velvora.goat.ui.MainFragment
import com.we.modoo.ModooHelper
import org.robolectric.RuntimeEnvironment

/** The app's own way in: a returning device (consent given) starts MainActivity and logs in with WeChat. */
object MineFlow {
    class Started(val activity: MainActivity, val nav: NavController) {
        val host get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val current: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

        /** Picks a tab of the main screen as a tap on the bottom bar does; returns the tab's fragment. */
        fun tab(id: Int): Fragment {
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = id
            var f: Fragment? = null
            TestSupport.waitUntil {
                f = (current as MainFragment).childFragmentManager.findFragmentByTag(id.toString())
                f?.view != null
            }
            return f!!
        }

        fun <T : View> view(f: Fragment, id: Int): T = f.requireView().findViewById(id)
    }

    fun toLogin(): Started {
        RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE)
            .edit().putBoolean("agreed", true).commit()
        val activity = TestSupport.launch()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.loginFragment }
        return Started(activity, nav)
    }

    fun toMain(dest: Int = R.id.mainFragment): Started {
        val s = toLogin()
        ModooHelper.grantCode("wx-code-mine")
        s.activity.findViewById<View>(R.id.loginWechat).performClick()
        TestSupport.waitUntil(30_000) { s.nav.currentDestination?.id == dest }
        if (dest == R.id.mainFragment) TestSupport.waitUntil { s.current is MainFragment && s.current.view != null }
        return s
    }
}
