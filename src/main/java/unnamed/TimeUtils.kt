package unnamed

import android.text.format.DateUtils

object TimeUtils {
    @JvmStatic
    fun isToday(millis: Long): Boolean = DateUtils.isToday(millis)
}
