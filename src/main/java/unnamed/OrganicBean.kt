package unnamed

internal data class OrganicBean(
    val m: String?,
    val c: String?
)
