package com.fenvitro.unified.antiaddiction.api.timelimit

import android.content.Context

/**
 * A play-time limit. reason: 0 none, 1 tourist, 2 outside the minors' daily window, 3 minor on a
 * holiday, 4 minor on another day. timeToLimit 0 means no time is left (hard limit).
 */
class TimeLimit @JvmOverloads constructor(
    context: Context?,
    val reason: Int,
    val timeToLimit: Long = 0
) {
    val isLimit: Boolean get() = reason != 0

    val limitTip: LimitTip get() = LimitTip(reason, timeToLimit)

    override fun toString() = "TimeLimit(reason=$reason, timeToLimit=$timeToLimit)"
}

class LimitTip(reason: Int, timeToLimit: Long) {
    val desc: String = when (reason) {
        0 -> ""
        1 -> "游客模式游戏时长" + ending(timeToLimit) + "，请完成实名认证后继续游戏"
        2 -> "未成年人仅可在每日规定时段内游戏" + if (timeToLimit > 0) "，可游戏时段" + ending(timeToLimit) else "，当前时段不可游戏"
        3 -> "未成年人节假日游戏时长" + ending(timeToLimit)
        else -> "未成年人今日游戏时长" + ending(timeToLimit)
    }

    private fun ending(timeToLimit: Long) =
        if (timeToLimit > 0) "还剩 ${(timeToLimit + 59_999) / 60_000} 分钟" else "已用完"
}

fun interface TimeLimitCallback {
    fun onTimeLimit(timeLimit: TimeLimit)
}
