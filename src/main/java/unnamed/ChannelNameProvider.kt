package unnamed

/** The app's distribution channel, as shown to the user and sent with shares. */
object ChannelNameProvider {
    fun getChannelName(): String = AppConfig.channel

    fun getName(): String = getChannelName()
}
