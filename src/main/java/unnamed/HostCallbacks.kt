package unnamed

import android.os.Bundle
import android.os.Handler
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * MainActivity's channel for game events and the player's game money. Events go to MainActivity's
 * handler as messages: 1001 start game, 1002 hide start game, 1003 download check (obj GameDownloadTask),
 * 1005 feedback (obj task id), 1006 task completed (data: taskId, deltaAmount). The money questions
 * are answered from the database (game_assets, delta_amount_record).
 */
class HostCallbacks(private var handler: Handler?) {

    fun send(what: Int, obj: Any? = null, data: Bundle? = null) {
        val msg = handler?.obtainMessage(what, obj) ?: return
        if (data != null) msg.data = data
        msg.sendToTarget()
    }

    fun onTaskCompleted(taskId: String, deltaAmount: Double?) = send(1006, data = Bundle().apply {
        putString("taskId", taskId)
        putDouble("deltaAmount", deltaAmount ?: 0.0)
    })

    /** What each game has earned and has left, for these packages. */
    suspend fun queryAssets(packageNames: List<String>): List<GameAssets> =
        App.database.getGameAssetsDao().query(packageNames)

    fun observeAssets(packageNames: List<String>): Flow<List<GameAssets>> =
        App.database.getGameAssetsDao().observe(packageNames)

    /** The cash the games hold for the player (the cash-double balance). */
    suspend fun getCashDouble(): Double? = UserStore.cashBalance()

    suspend fun todayAmount(): Double? = UserStore.cashBalance()

    /** The coins earned today through missions. */
    suspend fun fetchTodayDelta(): Double? = RichOXManager.getTodayDeltaFlow().first()

    fun release() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
