/*
 * Holds a cloud list reply: optional message, success flag and cached records.
 */
package unnamed

data class CloudListBean (
    var msg : String?,
    var success : Boolean,
    val data: List<CacheRecord>
)
