/*
 * Room table row keyed by gameId plus version, so one row per game version.
 */
package unnamed

import androidx.room.Entity

@Entity(tableName = "download_record", primaryKeys = ["gameId", "version"])
data class DownloadRecord(
    var gameId: String,
    var version: String,
    var url: String,
    var download_id: String? = null
)
