package unnamed

import com.velvora.goat.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Copies the server's messages into the messages table, now and then every [PERIOD_MS], while
 * the notification switch (settings) is on. Stored messages keep their read status.
 */
object MsgSyncManager {
    private const val KEY_ENABLED = "msg_sync_enabled"
    private const val PERIOD_MS = 10 * 60_000L
    private var job: Job? = null

    @JvmStatic
    fun isEnabled() = KeyValueStore.getInstance().getBoolean(KEY_ENABLED, true)

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        KeyValueStore.getInstance().putBoolean(KEY_ENABLED, enabled)
        if (enabled) startMsgSyncCycle() else job?.cancel()
    }

    @JvmStatic
    fun startMsgSyncCycle() {
        if (!isEnabled() || job?.isActive == true) return
        job = GlobalScope.launch(Dispatchers.IO) {
            while (isActive) {
                runCatching { sync() }
                delay(PERIOD_MS)
            }
        }
    }

    suspend fun sync() {
        val list = App.client.fetchMessages().data?.list ?: return
        App.database.msgEntityDao.insertAll(list.map { it.map() })
    }
}
