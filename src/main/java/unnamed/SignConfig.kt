package unnamed

import com.velvora.goat.utils.SignHelper

/**
 * Coins of the 14-day sign-in: the day's sign-in award ("QianDao1"), the red packet after 20:00
 * ("QianDao2") and the cutoff between them.
 */
object SignConfig {
    private val dayCoins = intArrayOf(100, 120, 150, 180, 200, 220, 250, 280, 300, 350, 400, 450, 500, 1000)

    /** Coins of sign-in day [day] (0-based); days past the table count as the last one. */
    fun getValue(day: Int): Int = dayCoins[day.coerceIn(0, dayCoins.size - 1)]

    fun coinsForDay(day: Int): Int = getValue(day)

    /** Award of the sign-in after [signCount] earlier days. */
    fun getQianDao1(signCount: Int): Double = getValue(signCount).toDouble()

    /** The red packet: at most 1000 coins, growing with the days signed. */
    fun getQianDao2(signCount: Int): Double = minOf(1000, 300 + 50 * signCount).toDouble()

    /** Before 20:00 of the stamp's day, when the red packet is still to come. */
    fun isBeforeCutoff(timestamp: Long): Boolean = SignHelper.isBefore8pm(timestamp)
}
