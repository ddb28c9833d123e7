package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.velvora.goat.App

/**
 * The consent gate: nothing starts until the user has agreed to the user agreement and the privacy
 * policy. The agreement is kept; declining closes the activity.
 */
object ActivityLauncher {
    private const val PREFS = "consent"
    private const val KEY_AGREED = "agreed"

    private fun prefs() = App.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** True once the user has agreed. */
    fun isGranted(): Boolean = prefs().getBoolean(KEY_AGREED, false)

    fun isReady(): Boolean = isGranted()

    /** Runs [block] now if the user has agreed, else after the user agrees in the consent dialog. */
    fun whenReady(activity: Activity, block: () -> Unit) {
        if (isGranted()) {
            block()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("用户协议与隐私政策")
            .setMessage("请阅读并同意《用户协议》和《隐私政策》后开始使用。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                prefs().edit().putBoolean(KEY_AGREED, true).apply()
                block()
            }
            .setNegativeButton("不同意") { _, _ -> activity.finish() }
            .setNeutralButton("查看协议") { _, _ ->
                openUserAgreement(activity)
                whenReady(activity, block)
            }
            .show()
    }

    fun openPrivacyPolicy(activity: Activity) = open(activity, "privacy.html")

    fun openUserAgreement(activity: Activity) = open(activity, "agreement.html")

    /** The documents are served under the platform server's base URL. */
    private fun open(activity: Activity, page: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.apiBaseUrl + page)))
        } catch (e: ActivityNotFoundException) {
            DebugLog.w("ActivityLauncher", "no viewer for $page")
        }
    }
}
