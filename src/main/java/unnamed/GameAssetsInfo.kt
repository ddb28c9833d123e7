/*
 * Read-only Room view pairing each game row with its assets row by packageName, adding earned and
 * remaining money.
 */
package unnamed

import androidx.room.DatabaseView
import androidx.room.Embedded

@DatabaseView(
    viewName = "game_assets_info",
    value = "select game.*,game_assets.earn_money,game_assets.left_money from game join game_assets on game.packageName=game_assets.packageName"
)
data class GameAssetsInfo(
    @Embedded val game: GameEntity,
    val earn_money: Double,
    val left_money: Double,
)
