package unnamed

/** Whether the video views play muted; shared by every player in the process. */
class MuteSettings private constructor() {
    private var muted = true

    fun isMuted(): Boolean = muted

    fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    companion object {
        private val INSTANCE = MuteSettings()

        @JvmStatic
        fun instance(): MuteSettings = INSTANCE
    }
}
