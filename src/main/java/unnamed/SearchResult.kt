package unnamed

/** The game server's search reply: the games whose title, contents or tags hold the keyword. */
data class SearchResult(val list: List<Item>) {

    data class Item(
        val id: String,
        val title: String? = null,
        val icon: String? = null,
        val stat: Stat? = null,
        val tag: Tags? = null,
        val apk_size: Long = 0,
        val download_url: String? = null,
        val version_code: Long = 0
    ) {
        data class Stat(val score: String?, val play_count: String?, val hot_rank: Int?)

        data class Tags(val key: String?, val secondary: List<String>?)

        fun generateTagEntity(): Tags? = tag

        fun isEarn(): Boolean = tag?.key?.contains("网赚") == true
    }
}
