package unnamed

import android.content.res.Resources
import java.math.BigDecimal
import java.math.RoundingMode

/** Sizes in dp, byte counts and durations turned into display values. */
object DpUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    /** Bytes as B/KB/MB/GB with at most [scale] decimals. */
    @JvmStatic
    fun formatSize(bytes: Long, scale: Int): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit]
    }

    /** Milliseconds as days/hours/minutes/seconds, showing at most [maxUnits] units from the largest non-zero one. */
    @JvmStatic
    fun formatDuration(millis: Long, maxUnits: Int): String {
        var rest = millis / 1000
        val sizes = longArrayOf(86400, 3600, 60, 1)
        val names = arrayOf("天", "小时", "分钟", "秒")
        val sb = StringBuilder()
        var shown = 0
        for (i in sizes.indices) {
            val n = rest / sizes[i]
            rest %= sizes[i]
            if ((n > 0 || shown > 0) && shown < maxUnits) {
                sb.append(n).append(names[i])
                shown++
            }
        }
        return if (sb.isEmpty()) "0" + names[names.size - 1] else sb.toString()
    }
}
