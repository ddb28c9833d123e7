package unnamed

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date

// Room entities of AppDataBase that have no file of their own (columns as in AppDataBase_Impl).

@Entity(tableName = "event")
data class Event(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val key: String,
    val value: String?,
    val date: Long
)

/** A cloud_config row; the server's config list is made of these. */
@Entity(tableName = "cloud_config", primaryKeys = ["nameSpace", "key"])
data class CacheRecord(
    val nameSpace: String,
    val key: String,
    @ColumnInfo(name = "value") val v: String,
    val updateTs: Long
)

@Entity(tableName = "MsgEntity")
data class SyncMessage(
    @PrimaryKey val id: Long,
    val icon: String?,
    val content: String?,
    val detail_url: String?,
    val create_time: Long?,
    @ColumnInfo(defaultValue = "2") var read_status: Int = 2
) {
    fun map() = MsgListBean.MsgBean(id, icon, content, detail_url, create_time, read_status)
}

@Entity(tableName = "searchhistory")
data class SearchHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val key: String,
    val timestamp: Long
)

@Entity(tableName = "feedback_record")
data class FeedbackRecord(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val gameId: String?,
    val gamePackageName: String?,
    val gameVersion: String?,
    val popTimestamp: Long,
    @ColumnInfo(defaultValue = "true") val autoFeedback: Boolean = true
) {
    companion object {
        /** Time of the user's last feedback. */
        @JvmStatic
        fun saveTime(time: Long) = KeyValueStore.getInstance().putLong("feedback_time", time)
    }
}

@Entity(tableName = "game_with_draw")
data class GameWithDrawEntity(
    @PrimaryKey val packageName: String,
    val withDrawCount: Int,
    val withDrawAmount: Double,
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP") val withDrawDate: String
)

@Entity(tableName = "delta_amount_record")
data class DeltaAmountRecord(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val assetName: String,
    @ColumnInfo(name = "day") val date: String,
    @ColumnInfo(name = "deltaAmount") val amount: Double
) {
    companion object {
        /** The local date, as stored in the day column. */
        @JvmStatic
        fun getTodayString(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())
    }
}

@Entity(tableName = "game_rv_info")
data class GameRewardVideoEntity(
    @PrimaryKey val packageName: String,
    val playDay: Long,
    val count: Int
)

/** A row of the play_time_grouped view: a game and its summed play time in seconds. */
@DatabaseView(
    viewName = "play_time_grouped",
    value = "select game.*,totalTime.playDuration from game join (select packageName,sum(strftime('%s',endTime)-strftime('%s',startTime)) as playDuration from play_history group by packageName) as totalTime on game.packageName=totalTime.packageName"
)
data class GameWrapper(
    @Embedded val game: GameEntity,
    val playDuration: Long
)
