package unnamed

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** Day arithmetic on epoch milliseconds, by local calendar days. */
class DateWindows {
    companion object {
        private fun dayIndex(time: Long): Long = (time + TimeZone.getDefault().getOffset(time)) / 86_400_000L

        /** Calendar days from `from` to `to`: 0 on the same local day, 1 when `to` is the next day. */
        @JvmStatic
        fun daysBetween(to: Long, from: Long): Int = (dayIndex(to) - dayIndex(from)).toInt()

        /** Local midnight that starts the day of `time`. */
        @JvmStatic
        fun getWindowStart(time: Long): Long = Calendar.getInstance().apply {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        fun getDateFormat(): DateFormat = SimpleDateFormat("yyyy-MM-dd")

        /** Today in the given format. */
        fun format(format: DateFormat): String = format.format(Date())

        /** True on the day after `firstDay` (next-day retention). */
        fun isRetentionDay(firstDay: Long): Boolean = daysBetween(System.currentTimeMillis(), firstDay) == 1
    }
}
