package unnamed

/** Closes whatever shows [T] when the user taps to dismiss it. */
fun interface DismissCallback<T> {
    fun dismiss()
}
