/*
 * Room entity for daily_task_process rows that track progress toward a maximum; a daily task
 * counts as complete only if it was last updated today.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date

@Entity(tableName = "daily_task_process")
data class TaskProcess(
    @PrimaryKey var id: Int = 0,
    var process: Int = 0,
    var max: Int = 1,
    var timstamp: Long,
    var isDaily: Boolean
) {
    val isComplete: Boolean get() {
        // Zero progress or a zero max is never complete; process 3 of max 3 is done, 2 of 3 is
        // not.
        val res = process != 0 && max != 0 && process >= max
        return if (isDaily)
            res && isUpdateToday
        else
            res
    }

    // Whether timstamp falls on today's date
    val isUpdateToday: Boolean get() {
        // Compares calendar dates in the default time zone, so 23:59 yesterday and 00:01 today
        // differ.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return simpleDateFormat.format(Date()) == simpleDateFormat.format(Date(timstamp))
    }

    override fun toString(): String {
        return "TaskProcess(id=$id, process=$process, max=$max, timstamp=$timstamp, isDaily=$isDaily)"
    }
}
