/*
 * Wraps a nullable list of message entries, and each entry can convert itself into a SyncMessage.
 */
package unnamed

import android.text.TextUtils

data class MsgListBean(
    val list: List<MsgBean>? = null
) {
    data class MsgBean(
        val id: Long,
        val icon: String?,
        val content: String?,//内容
        val detail_url: String?,//跳转url
        val create_time: Long?,//消息创建日期
        val read_status: Int = 2
    ) {


        /**
         * A null icon and an empty icon both count as no icon.
         */
        fun hasIcon(): Boolean = !TextUtils.isEmpty(icon)
        /**
         * read_status is not passed on.
         */
        fun map() = SyncMessage(id, icon, content, detail_url, create_time)
    }
}
