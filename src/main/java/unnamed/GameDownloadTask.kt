package unnamed

/**
 * One request to download (if needed) and start a game; handed to MainActivity as message 1003.
 */
class GameDownloadTask(
    val url: String,
    val gameId: String,
    val versionCode: Long,
    val appName: String? = null,
    val iconUrl: String? = null,
    val showLoading: Boolean = true,
    val autoLaunch: Boolean = true,
    val from: String? = null
) {
    var isJumpDownload: Boolean = false

    companion object {
        @JvmStatic
        fun from(game: Game) =
            GameDownloadTask(game.download_url ?: "", game.id, game.version_code, game.title, game.icon)
    }
}
