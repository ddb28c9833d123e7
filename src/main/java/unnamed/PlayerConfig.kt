package unnamed

import com.shuyu.gsyvideoplayer.utils.Debuger

/** Player log setting: a level of 8 (silent) or more turns the player's debug log off. */
object PlayerConfig {
    var logLevel = 0
        private set

    @JvmStatic
    fun setLogLevel(level: Int) {
        logLevel = level
        if (level >= 8) Debuger.disable() else Debuger.enable()
    }
}
