/*
 * Room entity holding earned and remaining money per package, keyed by packageName.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "game_assets")
data class GameAssets(
    @PrimaryKey val packageName: String,
    val id: String,
    val earn_money: Double,
    val left_money:Double,
)
