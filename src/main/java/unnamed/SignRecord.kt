/*
 * Room entity for the signrecord table, one row per signDay key, holding when and whether that day
 * was signed, the extra-award flag and two coin amounts that default to 0.0.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "signrecord")
data class SignRecord(
    @PrimaryKey val signDay:String,
    var signStamp: Long,
    var isSigned: Boolean,
    var isGetExAward: Boolean,
    var awardCoin: Double = 0.0,
    var signAwardCoin:Double = 0.0
){
    override fun toString(): String {
        return "SignRecordEntity(signDay=$signDay, signStamp=$signStamp, isSigned=$isSigned, isGetExAward=$isGetExAward, awardCoin=$awardCoin, signAwardCoin=$signAwardCoin)"
    }
}
