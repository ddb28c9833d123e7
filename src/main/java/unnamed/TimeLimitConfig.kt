package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import com.fenvitro.unified.antiaddiction.api.AntiAddiction
import java.util.Calendar

/** The play-time rules (ms; day times are ms after midnight). */
class TimeLimitConfig {
    val checkPeriod = 60_000L
    val isLoginOutEnabled = true
    val queryInterval = 24 * 3_600_000L
    val touristClearDuration = 15 * 24 * 3_600_000L
    val maxPlayTimeTourist = 3_600_000L
    val maxPlayTimeChild = 90 * 60_000L
    val maxPlayTimeHoliday = 3 * 3_600_000L
    val warnInterval = 5 * 60_000L
    val dayStartTime = 8 * 3_600_000L
    val dayEndTime = 22 * 3_600_000L
    val isEnableTimeLimitDialog = true
    val isHeartBeatEnabled: Boolean get() = AntiAddiction.getInstance().heartBeatUrl != null

    /** "yyyy.M.d" days, comma separated. */
    val holidays = ""
}

object AppConfigHolder {
    private val config = TimeLimitConfig()
    fun getConfig() = config
}

object TimeUtil2 {
    @JvmStatic
    fun getCurrentTime() = System.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis() = getCurrentTime()

    @JvmStatic
    fun isSameDay(time: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = time }
        val b = Calendar.getInstance().apply { timeInMillis = getCurrentTime() }
        return a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
    }
}

object LoginStatusChecker {
    @JvmStatic
    fun isLoggedIn(context: Context) = AntiAddiction.getInstance().isLoggedIn
}

object NetworkUtil {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.isConnected == true
    }
}

object DeviceUtil {
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
