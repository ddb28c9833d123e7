/*
 * Reads remote settings and falls back to defaults: 30 for the daily reward maximum, true for the
 * cash-double flag.
 */
package unnamed

import com.velvora.goat.App
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

object RemoteConfig {
    suspend fun getDailyRewardMax(): Int {
        return runCatching {
            RemoteConfigApi.fetchValue("daily_game_reward_max")?.toInt()
        }.getOrNull() ?: 30 // 默认30
    }
    suspend fun startCashDouble(): Boolean {
        return try {
            val response = App.client.getCloudConfig("cash_double_flag")
            val jsonObject = JSONObject(response)
            jsonObject.optBoolean("enable", true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            true
        }
    }
}
