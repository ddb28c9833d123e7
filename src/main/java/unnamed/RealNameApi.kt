package unnamed

import android.content.Context
import com.fenvitro.unified.antiaddiction.server.RealNameServer
import java.util.concurrent.Executors

/** status: 0 success, 1 processing (under review), 2 local check failure, 3 failure; -1 none yet. */
class RealNameResult @JvmOverloads constructor(
    val status: Int,
    val msg: String?,
    val queryId: String? = null,
    val playerId: String? = null
) {
    fun isSuccess() = status == STATUS_SUCCESS
    fun isProcessing() = status == STATUS_PROCESSING

    override fun toString() = "RealNameResult(status=$status, msg=$msg, queryId=$queryId, playerId=$playerId)"

    companion object {
        const val STATUS_NONE = -1
        const val STATUS_SUCCESS = 0
        const val STATUS_PROCESSING = 1
        const val STATUS_LOCAL_ERROR = 2
        const val STATUS_FAIL = 3
    }
}

interface RealNameCallback {
    /** result is null when the request itself failed. */
    fun onFinish(result: RealNameResult?)
}

class UserEventInfo {
    @JvmField var sessionId: String? = null
    @JvmField var eventType = 0
    @JvmField var time = 0L
    @JvmField var userType = 0
    @JvmField var deviceId: String? = null
    @JvmField var playerId: String? = null

    override fun toString() =
        "UserEventInfo(sessionId=$sessionId, eventType=$eventType, time=$time, userType=$userType, deviceId=$deviceId, playerId=$playerId)"
}

/** Format of a mainland resident ID number: 17 digits, a check digit or X, a real birth date. */
object IdNumberValidator {
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val checks = "10X98765432"

    @JvmStatic
    fun isNumber(idNumber: String?): Boolean {
        if (idNumber == null || !Regex("\\d{17}[\\dXx]").matches(idNumber)) return false
        val sum = (0 until 17).sumOf { (idNumber[it] - '0') * weights[it] }
        if (checks[sum % 11] != idNumber[17].uppercaseChar()) return false
        val f = java.text.SimpleDateFormat("yyyyMMdd").apply { isLenient = false }
        val birth = runCatching { f.parse(idNumber.substring(6, 14)) }.getOrNull() ?: return false
        return birth.time <= TimeUtil2.getCurrentTime()
    }
}

/** Calls of the real-name service; answers come back on a worker thread. */
object RealNameApi {
    private val worker = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun submit(context: Context, name: String, idNumber: String, callback: RealNameCallback) {
        val app = context.applicationContext
        worker.execute {
            val result = runCatching { RealNameServer.submit(name, idNumber) }.getOrNull()
            if (result != null) {
                val account = AccountManager.getAccountInfo(app)
                account.updateRealNameResult(result)
                AccountManager.saveAccountInfo(app, account)
                if (result.isProcessing()) PlayDataStorage.saveRealNameRequestTime(app)
            }
            callback.onFinish(result)
        }
    }

    @JvmStatic
    fun queryStatus(context: Context, queryId: String?, callback: RealNameCallback) {
        worker.execute { callback.onFinish(runCatching { RealNameServer.query(queryId) }.getOrNull()) }
    }

    @JvmStatic
    fun reportEvent(context: Context, info: UserEventInfo) {
        worker.execute { runCatching { RealNameServer.report(info) } }
    }
}
