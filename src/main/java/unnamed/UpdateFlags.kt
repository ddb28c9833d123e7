package unnamed

/** Whether the update check of this launch has run; the splash resets it on every start. */
object UpdateFlags {
    @Volatile
    var updateChecked = false

    @JvmStatic
    fun resetUpdateFlag() {
        updateChecked = false
    }
}
