/*
 * Room entity with one row per play session. Times are stored as plain strings, and the default id
 * 0 lets Room assign the key.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "play_history")
data class PlayHistory(
    val packageName: String,
    val startTime: String,
    val endTime: String,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
) {
    override fun toString(): String {
        return "PlayHistory(packageName=$packageName, startTime=$startTime, endTime=$endTime, id=$id)"
    }
}
