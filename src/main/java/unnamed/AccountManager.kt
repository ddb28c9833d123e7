package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar

/** The anti-addiction account: the real-name form's input and the server's answer. */
class AccountInfo2(
    var name: String?,
    var idNumber: String?,
    var realNameResult: RealNameResult
) {
    /** Not verified by the real-name server. */
    val isTourist: Boolean get() = !realNameResult.isSuccess()

    /** Under 18 by the birth date of the verified ID number. */
    val isChild: Boolean
        get() {
            val id = idNumber
            if (id == null || id.length != 18) return true
            val y = id.substring(6, 10).toInt()
            val m = id.substring(10, 12).toInt()
            val d = id.substring(12, 14).toInt()
            val now = Calendar.getInstance().apply { timeInMillis = TimeUtil2.getCurrentTime() }
            var age = now[Calendar.YEAR] - y
            val nm = now[Calendar.MONTH] + 1
            if (nm < m || (nm == m && now[Calendar.DAY_OF_MONTH] < d)) age--
            return age < 18
        }

    fun updateRealNameResult(result: RealNameResult) {
        realNameResult = result
    }
}

object AccountManager {
    private fun prefs(context: Context) =
        context.getSharedPreferences("fenvitro_account", Context.MODE_PRIVATE)

    /** One account object per store, so every holder sees the latest real-name result. */
    private var cache: Pair<SharedPreferences, AccountInfo2>? = null

    @Synchronized
    fun getAccountInfo(context: Context): AccountInfo2 {
        val p = prefs(context)
        cache?.let { if (it.first === p) return it.second }
        return AccountInfo2(
            p.getString("name", null),
            p.getString("id_number", null),
            RealNameResult(
                p.getInt("status", RealNameResult.STATUS_NONE), null,
                p.getString("query_id", null), p.getString("player_id", null)
            )
        ).also { cache = p to it }
    }

    @Synchronized
    fun saveAccountInfo(context: Context, info: AccountInfo2) {
        val r = info.realNameResult
        prefs(context).edit()
            .putString("name", info.name)
            .putString("id_number", info.idNumber)
            .putInt("status", r.status)
            .putString("query_id", r.queryId)
            .putString("player_id", r.playerId)
            .apply()
    }
}

/** Play-time bookkeeping of the anti-addiction SDK (times in ms). */
object PlayDataStorage {
    private fun prefs(context: Context) =
        context.getSharedPreferences("fenvitro_play", Context.MODE_PRIVATE)

    private fun get(context: Context, key: String) = prefs(context).getLong(key, 0L)

    private fun put(context: Context, key: String, value: Long) =
        prefs(context).edit().putLong(key, value).apply()

    fun getFirstLaunchTime(context: Context) = get(context, "first_launch")
    fun saveFirstLaunchTime(context: Context) = put(context, "first_launch", TimeUtil2.getCurrentTime())

    /** Starts the tourist's play-time window. */
    fun saveLaunchRecord(context: Context) = put(context, "tourist_clear", TimeUtil2.getCurrentTime())
    fun getTouristClearPlayDurationTime(context: Context) = get(context, "tourist_clear")

    fun getLastPlayTime(context: Context) = get(context, "last_play")
    fun saveLastPlayTime(context: Context) = put(context, "last_play", TimeUtil2.getCurrentTime())

    fun getTodayPlayTime(context: Context) = get(context, "today_play")
    fun getTotalPlayTime(context: Context) = get(context, "total_play")

    fun addPlayDuration(context: Context, duration: Long) {
        put(context, "today_play", getTodayPlayTime(context) + duration)
        put(context, "total_play", getTotalPlayTime(context) + duration)
    }

    /** Today's play time (a new day). */
    fun clearPlayDuration(context: Context) = put(context, "today_play", 0)

    /** The total play time (a tourist's window has passed). */
    fun clearPlayTime(context: Context) = put(context, "total_play", 0)

    fun getRealNameRequestTime(context: Context) = get(context, "rn_request")
    fun saveRealNameRequestTime(context: Context) = put(context, "rn_request", TimeUtil2.getCurrentTime())
    fun getRealNameQueryTime(context: Context) = get(context, "rn_query")
    fun saveQueryRealNameTime(context: Context) = put(context, "rn_query", TimeUtil2.getCurrentTime())
}
