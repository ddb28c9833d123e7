/*
 * Keeps one floating menu view for the game and moves it between activities: once
 * registerLifecycle is called, each resumed activity gets the view added to its decor view and
 * each paused one has it removed. The view is built lazily on first resume, with an exit action
 * and, if the package lookup succeeds, an icon and a feedback action. The same callbacks count
 * created minus destroyed activities and exit the game when that count falls to zero.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvora.goat.App
import com.velvora.goat.api.host.IPCManager
import com.velvora.goat.ui.FeedbackFullActivity
import com.velvora.goat.view.GameFloatMenuView

object FloatMenuHelper {

    var floatMenuView: GameFloatMenuView? = null
    /**
     * Only counts activities created after registerLifecycle; one created earlier still decrements
     * on destroy and can bring the count to zero early.
     */
    var activityCount = 0

    fun createFloatMenuView(activity: Activity): GameFloatMenuView {
        val view = GameFloatMenuView(activity).apply {
            setOnClickFinshGame { exitGame(it.context) }
        }
        // A failed package lookup is logged and the view is returned without its icon or feedback
        // action.
        try {
            val packageName = activity.application.packageName
            val packageManager = activity.application.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val appIcon = packageManager.getPackageInfo(App.instance.packageName, 0).applicationInfo.loadIcon(packageManager)
            view.setIconDrawable(appIcon)

            packageInfo?.applicationInfo?.let { applicationInfo ->
                view.setOnClickFeedbackGame {
                    Analytics.track("playing_feedback")
                    val application = App.instance
                    val intent = Intent(App.instance, FeedbackFullActivity::class.java).apply {
                        // Needed because the activity is started from the application context, not
                        // from an activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("PKG_NAME", applicationInfo.packageName)
                    }
                    application.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            Log.e("FloatMenuHelper", "error=${Log.getStackTraceString(e)}")
        }
        return view
    }

    fun exitGame(context: Context) {
        Analytics.track("playing_exit")
        IPCManager.restartApp(context)
    }

    fun registerLifecycle(application: Application?) {
        application?.registerActivityLifecycleCallbacks(object : ActivityCallbacksAdapter() {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                activityCount = activityCount.inc()
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                activityCount = activityCount.dec()
                // When the last tracked activity is destroyed, other than for a configuration
                // change, the game exits through IPCManager.restartApp.
                if (activityCount <= 0 && !activity.isChangingConfigurations) {
                    exitGame(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {
                detachMenuFrom(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                attachMenuFrom(activity)
            }
        })
    }

    private fun attachMenuFrom(activity: Activity) {
        // The cast throws if the decor view is not a FrameLayout.
        val decorView = activity.window.decorView as FrameLayout
        if (floatMenuView == null) {
            floatMenuView = createFloatMenuView(activity)
        }
        // A view can have only one parent, so it is detached from the previous activity's decor
        // before addView, which would otherwise throw.
        if (floatMenuView!!.parent != null) {
            (floatMenuView!!.parent as ViewGroup).removeView(floatMenuView)
        }
        decorView.addView(floatMenuView)
        NewbieGuideHelper.showFloatMenuGuideIfNeeded(floatMenuView!!, activity)
    }

    private fun detachMenuFrom(activity: Activity) {
        val decorView = activity.window.decorView as FrameLayout
        if (floatMenuView != null) {
            decorView.removeView(floatMenuView)
        }
        // The guide is dismissed even when no menu view exists yet.
        NewbieGuideHelper.dismissFloatMenuGuide()
    }
}
