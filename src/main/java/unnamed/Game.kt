/*
 * Holds one game's listing data; only title_video can be reassigned, and most fields default to
 * null or zero.
 */
package unnamed

data class Game(
    val id: String,
    val title: String? = null,
    val contents: String? = null,
    val icon: String? = null,
    val title_img: String? = null,
    var title_video: String? = null,
    val stat: Stat? = null,
    val tag: Tag? = null,
    val download_url: String? = null,
    val version_code: Long = 0,
    val apk_size: Long = 0,
    val playTime:Long = 0,
    val hasEarn: Double = 0.0
) {
    data class Stat(val score:String, val play_count:String, val hot_rank:Int?)
    data class Tag(val key:String?, val secondary:List<String>?)
    /**
     * True only when the tag key contains the fixed text; a missing tag or key yields false.
     */
    val isEarn: Boolean
        get() = tag?.key?.contains("网赚") == true
}
