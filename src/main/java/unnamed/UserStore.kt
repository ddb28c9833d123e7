package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.velvora.goat.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/**
 * The user's local data: the account_info key/value rows (the local copy of the RichOX privacy KV),
 * the last WeChat openId, and the game wallet balance (what the played games hold: game_assets.left_money).
 */
object UserStore {

    private const val KEY_OPEN_ID = "open_id"
    private const val BALANCE_SQL = "SELECT SUM(left_money) FROM game_assets"
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.getSharedPreferences("user_store", Context.MODE_PRIVATE)
    }

    fun getLastOpenId(): String? = prefs?.getString(KEY_OPEN_ID, null)

    /** Saves the openId; null clears it (logout). */
    fun saveOpenId(openId: String?) {
        prefs?.edit()?.putString(KEY_OPEN_ID, openId)?.apply()
    }

    suspend fun getString(key: String): String? = App.database.accountInfoDao().getString(key)

    fun getStringLiveData(key: String): LiveData<String?> = App.database.accountInfoDao().getStringLiveData(key)

    private fun queryBalance(): Double? =
        App.database.query(BALANCE_SQL, null).use { c -> if (c.moveToFirst() && !c.isNull(0)) c.getDouble(0) else null }

    suspend fun cashBalance(): Double? = withContext(Dispatchers.IO) { queryBalance() }

    fun cashBalanceLiveData(): LiveData<Double> =
        App.database.invalidationTracker.createLiveData(arrayOf("game_assets"), false, Callable { queryBalance() ?: 0.0 })
}
