/*
 * Data holder for a list of update records, each with version and download fields.
 */
package unnamed

data class UpdateListBean(
    val list:List<UpdateBean>
) {
    data class UpdateBean(
        val id:String,
        val force_update:Int,
        val version_code:Long,
        val last_version:String,
        val download_url:String
    )
}
