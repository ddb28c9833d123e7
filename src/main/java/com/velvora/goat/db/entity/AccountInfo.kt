/*
 * Room entity for the account_info table, holding one nullable string value per string key. KEYS
 * lists known key strings, and Level holds a level-progress record that @Keep protects from code
 * shrinking.
 */
package com.velvora.goat.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "account_info")
data class AccountInfo(
    @PrimaryKey val key: String,
    val value: String?
) {
    enum class KEYS(val value: String) {
        WE_CHAT_ID("key_wechat_id"),
        USER_ID("key_user_id"),
        USER_LEVEL("key_user_level"),
        CASH_DOUBLE_START_TIME("key_cash_double_start_time"),
        CASH_DOUBLE_WITHDRAW_FINISH("key_cash_double_withdraw_finish"),
    }

    @Keep
    data class Level(
        val id: Long = 0,
        var level: Int = 0,//关卡数
        var level_length: Int = 0, //关卡步长
        var cur_progress: Int = 0,//总进度
        var timestamp: Long = 0,
        var isSyncToServe: Boolean = false
    ){
        /**
         * Compares the same six properties the data class itself would compare, so it stays
         * consistent with the generated hashCode. The class check rejects subclasses and null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Level
            if (!(this.level == other.level)) return false
            if (!(this.level_length == other.level_length)) return false
            if (!(this.cur_progress == other.cur_progress)) return false
            if (!(this.id == other.id)) return false
            if (!(this.timestamp == other.timestamp)) return false
            if (!(this.isSyncToServe == other.isSyncToServe)) return false
            return true
        }
    }
}
