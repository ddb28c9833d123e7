package unnamed

import com.richox.strategy.normal.bean.NormalMissionResult
import com.richox.strategy.normal.bean.NormalMissionsProgress

/** Outcome of a RichOX strategy call: code 0 is success (with [result]), otherwise code and msg tell why not. */
open class SdkResult<T>(val code: Int, val msg: String?, val result: T?) {
    val isSuccess: Boolean
        get() = code == 0

    override fun toString() = "${javaClass.simpleName}(code=$code, msg=$msg, result=$result)"
}

/** A mission's outcome (sign-in, tasks): [result] holds the asset and its delta. */
class MissionResult(code: Int, msg: String?, result: NormalMissionResult?) : SdkResult<NormalMissionResult>(code, msg, result) {
    companion object {
        fun success(result: NormalMissionResult?) = MissionResult(0, "", result)
        fun fail(code: Int, msg: String?) = MissionResult(code, msg, null)
    }
}

/** The progress of the queried missions. */
class ProgressResult(code: Int, msg: String?, result: NormalMissionsProgress?) : SdkResult<NormalMissionsProgress>(code, msg, result) {
    companion object {
        fun success(result: NormalMissionsProgress?) = ProgressResult(0, "", result)
        fun fail(code: Int, msg: String?) = ProgressResult(code, msg, null)
    }
}

/** A withdraw request's outcome. */
class WithdrawResult(code: Int, msg: String?) : SdkResult<Unit>(code, msg, null) {
    companion object {
        fun success() = WithdrawResult(0, "")
        fun fail(code: Int, msg: String?) = WithdrawResult(code, msg)
    }
}
