/*
 * Hosts the app's navigation graph and a game launcher fragment, and routes work to them through a
 * main-looper Handler. The handler is built in the init block, so it already exists when onCreate
 * wraps it in a HostCallbacks and stores it on App.app; onDestroy releases and clears it. Messages
 * start download requests, reset the download state, or show feedback and task-completed dialogs.
 * The dialogs wait until mainFragment is reachable. The view model's downloading flag shows or
 * hides the launcher fragment, and back presses are shared between that fragment, the nav stack
 * and a double-press exit on mainFragment.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.velvora.goat.App
import com.velvora.goat.databinding.ActivityMainBinding
import com.velvora.goat.utils.base.BaseActivity
import com.velvora.goat.viewmodel.GameStartViewModel
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.GameDownloadTask
import unnamed.HostCallbacks
import unnamed.MsgSyncManager
import unnamed.ResumeMonitor
import unnamed.RetentionReporter
import unnamed.SystemBarsHelper
import unnamed.WelfareTaskHelper

class MainActivity : BaseActivity() {
    private val viewModel by viewModels<GameStartViewModel>()
    /**
     * Assigned in the init block, which runs during construction, so it is non-null before
     * onCreate uses it.
     */
    private val handler: Handler
    /**
     * Set in onCreate; later steps use binding!!, so they must run after inflation.
     */
    private var binding: ActivityMainBinding? = null
    /**
     * Cached controller; set in setupNavigation and overwritten by showFeedbackDialog.
     */
    private var navController: NavController? = null

    /**
     * Epoch milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press on mainFragment always shows the toast.
     */
    private var lastBackPressTime: Long = 0

    companion object {
        const val MSG_START_GAME: Int = 1001

        const val MSG_HIDE_START_GAME: Int = 1002

        const val MSG_DOWNLOAD_CHECK: Int = 1003

        const val MSG_FEED_BACK: Int = 1005

        const val MSG_SHOW_TASK_DIALOG: Int = 1006
    }

    private fun onSystemUiVisibilityChanged(visibility: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed before the view exists and paired with the release in onDestroy.
        App.app.hostCallbacks = unnamed.HostCallbacks(handler)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Order matters: system UI needs the binding, and navigation needs the content view so the
        // nav host fragment can be found.
        RetentionReporter.reportRetention()
        setupSystemUi()
        // A non-null saved state means the activity is being recreated.
        setupNavigation(savedInstanceState != null)
        observeViewModel()
    }

    private fun setupSystemUi() {
        SystemBarsHelper.bindInsets(binding!!.root, false)
        SystemBarsHelper.setupFullscreen(this)
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
            this.onSystemUiVisibilityChanged(
                visibility
            )
        }
    }

    private fun setupNavigation(isRecreated: Boolean) {
        // The cast throws if the layout lacks this container or holds another fragment type there.
        val navHost =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHost.navController
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            this@MainActivity.onNavDestinationChanged(
                controller,
                destination,
                arguments
            )
        }
        MsgSyncManager.startMsgSyncCycle()
        this.navController = navController
        // 仅在 Activity 重建时跳转到 splashFragment
        if (isRecreated) {
            // Pushes the splash destination on top of the restored stack only after recreation; a
            // fresh launch keeps the graph's start destination.
            navController.navigate(R.id.splashFragment)
        }
    }

    private fun onNavDestinationChanged(
        controller: NavController, destination: NavDestination, arguments: Bundle?
    ) {
    }

    private fun observeViewModel() {
        // Each emitted list of download works is handed straight back to the view model.
        viewModel.downloadWorks.observe(this@MainActivity) { list ->
            viewModel.processSucceedWork(
                list
            )
        }
        // True shows the launcher fragment and false hides it. commitAllowingStateLoss avoids the
        // exception a commit would throw after state is saved. If no GameLaunchFragment is found,
        // the value is ignored.
        viewModel.downloading.observe(this@MainActivity) { downloading: Boolean ->
            val fragment = supportFragmentManager.findFragmentById(R.id.gameLauncher)
            if (fragment is GameLaunchFragment) {
                if (downloading) {
                    supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
                }
            }
        }
    }

    init {
        // Uses the main looper, so every message is handled on the UI thread.
        this.handler = Handler(
            Looper.getMainLooper(),
            Handler.Callback { msg: Message ->
                when (msg.what) {
                    MSG_START_GAME -> {
                        binding?.let { binding ->
                        }
                    }

                    // Clears the download flag, which hides the launcher through the observer.
                    MSG_HIDE_START_GAME -> viewModel.resetDownloading()
                    MSG_DOWNLOAD_CHECK -> {
                        // msg.obj must be a GameDownloadTask, otherwise this cast throws.
                        val request = msg.obj as GameDownloadTask
                        handleRequest(request)
                    }

                    MSG_FEED_BACK -> {
                    // For this code, msg.obj must be a non-null String task id; anything else
                    // makes the cast throw.
                    showFeedbackDialog(msg.obj  as  String)
                    }

                    MSG_SHOW_TASK_DIALOG -> {
                        // Message.getData creates an empty Bundle when none is set.
                        handleTaskIntent(msg.data)
                    }
                }
                // Returning true marks every message as handled, including unknown codes.
                true
            })
    }

    private fun handleRequest(
        request: GameDownloadTask
    ) {
        // A launcher that is not at its start state is collapsed before the new request starts.
        val fragment = supportFragmentManager.findFragmentById(R.id.gameLauncher)
        if (fragment is GameLaunchFragment) {
            if (!fragment.isAtStart) {
                fragment.collapse()
            }
        }
        viewModel.startRequest(request)
        // A null source logs the bare event; for example, from = "x" logs load_show with {from=x}.
        val from = request.from
        if (from == null) {
            Analytics.logEvent("load_show")
        } else {
            Analytics.logEvent("load_show", mapOf("from" to from))
        }
    }

    /**
     * getBackStackEntry throws when the destination is not on the stack; runCatching turns that
     * into null. The dialog then shows at once, or waits for the next arrival at mainFragment.
     */
    private fun showFeedbackDialog(taskId: String) {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHost.navController
        this.navController = navController

        val mainFragmentBackStackEntry = kotlin.runCatching {
            navController.getBackStackEntry(R.id.mainFragment)
        }.getOrNull()

        if (mainFragmentBackStackEntry == null) {
            // back stack中没有 mainFragment
            if (this.navController?.currentDestination?.id == R.id.mainFragment) {
                // 已经在 mainFragment 了
                FeedBackHalfDailogFragment.showFragment(
                    supportFragmentManager, taskId
                )
            } else {
                // 不在 mainFragment，等待导航到 mainFragment
                val listener = object : NavController.OnDestinationChangedListener {
                    // Navigation calls a newly added listener immediately with the current
                    // destination. Here that is not mainFragment, so the dialog waits for a real
                    // navigation there.
                    override fun onDestinationChanged(
                        controller: NavController, destination: NavDestination, arguments: Bundle?
                    ) {
                        if (destination.id == R.id.mainFragment) {
                            FeedBackHalfDailogFragment.showFragment(
                                supportFragmentManager,
                                taskId
                            )
                            // 移除监听器
                            this@MainActivity.navController?.removeOnDestinationChangedListener(this)
                        }
                    }
                }
                if (this.navController == null) return
                this.navController?.addOnDestinationChangedListener(listener)
            }
        } else {
            // mainFragment is somewhere on the back stack, even if it is not current, so the
            // dialog shows right away.
            FeedBackHalfDailogFragment.showFragment(
                supportFragmentManager, taskId
            )
        }

    }

    override fun onBackPressed() {
        var handled = false
        val fragment = supportFragmentManager.findFragmentById(R.id.gameLauncher)
        // A visible launcher at its start state consumes the press by expanding.
        if (fragment is GameLaunchFragment && fragment.isVisible) {
            if (fragment.isAtStart) {
                fragment.expand()
                handled = true
            }
        }
        if (!handled) {
            val navController = navController
            // A null controller also compares unequal, so it falls through to default back
            // handling.
            if (navController?.currentDestination?.id != R.id.mainFragment) {
                super.onBackPressed()
            } else {
                val currentTime = System.currentTimeMillis()
                // Exit needs two presses within 1000 ms. A toast at 5000 followed by a press at
                // 5800 (difference 800) exits. A press at 6200 instead (difference 1200) shows the
                // toast again and resets the time.
                if (currentTime - lastBackPressTime > 1000) {
                    lastBackPressTime = currentTime
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Same three-way logic as showFeedbackDialog, but it uses a local controller and leaves the
     * cached field alone. A missing deltaAmount reads as 0.0, and a missing taskId becomes "".
     */
    private fun handleTaskIntent(
        bundle: Bundle?
    ) {
        if (bundle != null) {
            val navHost =
                supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            val navController = navHost.navController
            val mainFragmentBackStackEntry = kotlin.runCatching {
                navController.getBackStackEntry(R.id.mainFragment)
            }.getOrNull()
            if (mainFragmentBackStackEntry == null) {
                // back stack中没有 mainFragment
                if (navController.currentDestination?.id == R.id.mainFragment) {
                    // 已经在 mainFragment 了
                    WelfareTaskHelper.showTaskCompletedDialog(
                        manager = supportFragmentManager,
                        rewardAmount = bundle.getDouble("deltaAmount"),
                        taskId = bundle.getString("taskId")?:"",
                        navController = navController
                    )
                } else {
                    // 不在 mainFragment，等待导航到 mainFragment
                    val listener = object : NavController.OnDestinationChangedListener {
                        // Captures the bundle, so the reward values are read only when
                        // mainFragment is reached.
                        override fun onDestinationChanged(
                            controller: NavController, destination: NavDestination, arguments: Bundle?
                        ) {
                            if (destination.id == R.id.mainFragment) {
                                WelfareTaskHelper.showTaskCompletedDialog(
                                    manager = supportFragmentManager,
                                    rewardAmount = bundle.getDouble("deltaAmount"),
                                    taskId = bundle.getString("taskId")?:"",
                                    navController = navController
                                )
                                // 移除监听器
                                navController.removeOnDestinationChangedListener(this)
                            }
                        }
                    }
                    // The immediate first callback sees a destination other than mainFragment and
                    // does nothing.
                    navController.addOnDestinationChangedListener(listener)
                }
            } else {
                WelfareTaskHelper.showTaskCompletedDialog(
                    manager = supportFragmentManager,
                    rewardAmount = bundle.getDouble("deltaAmount"),
                    taskId = bundle.getString("taskId")?:"",
                    navController = navController
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released and cleared so App.app stops pointing at this activity's handler; the next
        // onCreate installs a new one.
        App.app.hostCallbacks?.release()
        App.app.hostCallbacks = null
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including the first one after onCreate.
        ResumeMonitor.resume()
    }
}
