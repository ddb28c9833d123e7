package unnamed

/**
 * The app's settings. Each value can be set by a system property (`goat.<name>`) or, for the base URLs,
 * by the setter (tests and the start point them at the loopback game server).
 */
object AppConfig {

    private fun setting(name: String, default: String): String = System.getProperty("goat.$name") ?: default

    val appId: String get() = setting("appId", "goat")
    val strategyId: Int get() = setting("strategyId", "1").toInt()
    val channel: String get() = setting("channel", "default")
    val weChatAppId: String get() = setting("weChatAppId", "")
    val testMode: Boolean get() = setting("testMode", "false").toBoolean()

    fun isDebugMode(): Boolean = setting("debug", "false").toBoolean()

    /** Whether the anti-addiction SDK (real-name and play-time limits) runs; on unless set off. */
    fun isAntiAddictionEnabled(): Boolean = true

    private var apiBaseUrlSet: String? = null
    private var configBaseUrlSet: String? = null

    /** Base URL of the game platform server (feed, details, search, updates, feedback, attribution). */
    @JvmStatic
    var apiBaseUrl: String
        get() = apiBaseUrlSet ?: setting("apiBaseUrl", "http://127.0.0.1/")
        set(value) {
            apiBaseUrlSet = value
        }

    /** Base URL of the remote config service; the game server serves it too unless set apart. */
    @JvmStatic
    var configBaseUrl: String
        get() = configBaseUrlSet ?: System.getProperty("goat.configBaseUrl") ?: apiBaseUrl
        set(value) {
            configBaseUrlSet = value
        }
}
