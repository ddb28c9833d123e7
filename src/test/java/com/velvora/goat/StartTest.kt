package com.velvora.goat

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.sheep.wealth.ssab.R
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvora.goat.ui.HomePagerFragment
import com.velvora.goat.ui.MainActivity
import com.velvora.goat.ui.MineFragment
import com.velvora.goat.ui.RankFragment
import com.we.modoo.ModooHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start: App -> MainActivity -> splash (consent gate, RichOX init) -> login for a new user -> WeChat login ->
 * splash again (visitor login, splash ad or its timeout) -> main screen. Screenshots go to target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @Before
    fun setUp() = TestSupport.prepare()

    @Test
    fun newUserLogsInWithWeChatAndReachesMainScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)
        TestSupport.waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        TestSupport.screenshot(activity.window.decorView, "consent")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.loginFragment }
        TestSupport.screenshot(activity.window.decorView, "login")

        ModooHelper.grantCode("wx-code-1")
        activity.findViewById<View>(R.id.loginWechat).performClick()
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.mainFragment }
        TestSupport.idle(2_000)
        TestSupport.screenshot(activity.window.decorView, "main")

        // Each bottom tab opens its page in the main screen's container.
        val main = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        for ((tab, page) in listOf(R.id.tabRank to RankFragment::class.java, R.id.tabProfile to MineFragment::class.java,
            R.id.tabHome to HomePagerFragment::class.java)) {
            tabs.selectedItemId = tab
            TestSupport.waitUntil { main.childFragmentManager.fragments.any { page.isInstance(it) && it.isVisible } }
            TestSupport.idle(500)
            TestSupport.screenshot(activity.window.decorView, page.simpleName)
        }
    }
}
