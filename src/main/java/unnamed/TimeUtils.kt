package unnamed


object TimeUtils {
    @JvmStatic
    fun isToday(millis: Long): Boolean = DateWindows.daysBetween(System.currentTimeMillis(), millis) == 0
}
