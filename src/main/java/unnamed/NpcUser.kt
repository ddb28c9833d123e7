/*
 * Room entity for table npc_user. Each row holds a score and its previous value (lastScore).
 * Because of autoGenerate, an id of 0 lets Room assign a new key on insert. updateTime defaults to
 * the time the object is built, not the time it is saved.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "npc_user")
data class NpcUser(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "avatar")
    val avatar: String?,
    @ColumnInfo(name = "score")
    var score: Int,
    @ColumnInfo(name = "last_score")
    var lastScore: Int = 0,
    @ColumnInfo(name = "game_id")
    var gameId: String?,
    @ColumnInfo(name = "game_icon")
    var gameIcon: String?,
    @ColumnInfo(name = "update_time")
    val updateTime: Long = System.currentTimeMillis(),
) {
    override fun toString(): String {
        return "NPCUser(id=$id, name=$name, avatar=$avatar, score=$score, lastScore=$lastScore, gameId=$gameId, gameIcon=$gameIcon, updateTime=$updateTime)"
    }

}
