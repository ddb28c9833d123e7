package unnamed

import com.shuyu.gsyvideoplayer.GSYVideoManager

/** The one shared list player (GSYVideoManager): the one playing now, pause and release. */
object PlayerManager {
    @JvmStatic
    fun currentPlayer(): GSYVideoManager = GSYVideoManager.instance()

    @JvmStatic
    fun getCurrentPlayer(): GSYVideoManager = currentPlayer()

    /** Pauses the playing video; its position stays with the caller's cache. */
    @JvmStatic
    fun stopPlayer() = GSYVideoManager.onPause()

    @JvmStatic
    fun release() = GSYVideoManager.releaseAllVideos()

    @JvmStatic
    fun releaseAll() = GSYVideoManager.releaseAllVideos()
}
