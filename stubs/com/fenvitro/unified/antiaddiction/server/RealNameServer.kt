// Stand-in for the anti-addiction SDK's real-name verification server (not obtainable): checks
// what the form sends and answers success, processing (manual review) or failure from it.
package com.fenvitro.unified.antiaddiction.server

import unnamed.IdNumberValidator
import unnamed.RealNameResult
import unnamed.UserEventInfo
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object RealNameServer {
    private val pending = ConcurrentHashMap<String, Pair<String, String>>()

    /** User events reported by the client (online/offline). */
    val events = CopyOnWriteArrayList<UserEventInfo>()

    fun submit(name: String?, idNumber: String?): RealNameResult {
        if (name == null || !Regex("[\\u4e00-\\u9fa5·]{2,20}").matches(name)) {
            return RealNameResult(RealNameResult.STATUS_FAIL, "name invalid")
        }
        if (!IdNumberValidator.isNumber(idNumber) || !plausibleAge(idNumber!!)) {
            return RealNameResult(RealNameResult.STATUS_FAIL, "id number invalid")
        }
        // Names with a separator dot go to manual review.
        if (name.contains('·')) {
            val queryId = UUID.randomUUID().toString().replace("-", "")
            pending[queryId] = name to idNumber
            return RealNameResult(RealNameResult.STATUS_PROCESSING, "processing", queryId)
        }
        return RealNameResult(RealNameResult.STATUS_SUCCESS, "success", null, playerId(idNumber))
    }

    /** A reviewed request is accepted; an unknown query id fails. */
    fun query(queryId: String?): RealNameResult {
        val request = queryId?.let { pending.remove(it) }
            ?: return RealNameResult(RealNameResult.STATUS_FAIL, "unknown query")
        return RealNameResult(RealNameResult.STATUS_SUCCESS, "success", queryId, playerId(request.second))
    }

    fun report(info: UserEventInfo) {
        events.add(info)
    }

    private fun plausibleAge(idNumber: String): Boolean {
        val age = Calendar.getInstance()[Calendar.YEAR] - idNumber.substring(6, 10).toInt()
        return age in 0..120
    }

    private fun playerId(idNumber: String) = "p" + UUID.nameUUIDFromBytes(idNumber.uppercase().toByteArray())
        .toString().replace("-", "")
}
