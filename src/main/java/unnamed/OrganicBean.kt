/*
 * Immutable pair of two nullable strings, with data-class equality and copy.
 */
package unnamed

data class OrganicBean(
    val m: String?,
    val c: String?
)
