package unnamed

/** Names taken from a URI's text. */
object UriUtils {
    /** The last path segment without its extension: "content://a/b/game.apk" gives "game". */
    @JvmStatic
    fun getBaseName(uri: String): String = uri.substringAfterLast('/').substringBeforeLast('.')
}
