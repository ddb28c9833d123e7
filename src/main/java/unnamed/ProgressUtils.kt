package unnamed

object ProgressUtils {
    /** Percent (0..100) of done over total; 0 while the total is unknown. */
    @JvmStatic
    fun percent(done: Long, total: Long): Float = if (total <= 0) 0f else done * 100f / total
}
