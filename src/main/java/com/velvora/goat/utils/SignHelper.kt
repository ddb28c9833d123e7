/*
 * Keeps a daily sign-in record through the app database's sign DAO and works out each day's state
 * from an 8 pm boundary in local time. Screens observe LiveData views that fill in placeholder
 * records for missing days. doSign and doSignRed call the reward mission service, change today's
 * SignRecord in place and pass it to doUpdate. doUpdate trims or clears the history, reports
 * welfare progress for finished days, then writes the row. Days are keyed by yyyy-MM-dd strings
 * from formatDate, so every lookup depends on the device's default time zone.
 */
package com.velvora.goat.utils

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import kotlin.time.Duration.Companion.days
import unnamed.Analytics
import unnamed.MissionResult
import unnamed.SignConfig
import unnamed.SignRecord
import unnamed.WelfareTaskHelper

@Suppress("unused")
object SignHelper {

    fun getSignCountLiveData(): LiveData<Int> = App.database.signDao().getCountLive()

    suspend fun fetchSignCount(): Int = App.database.signDao().getCount()

    /**
     * Always emits exactly 14 entries: stored records beyond the fourteenth are dropped.
     * Placeholders are dated from the first record's stamp plus i days, so with 3 stored records
     * the entries at i = 3..13 fall 3 to 13 days after list[0].
     */
    fun getSignHistoryLiveData(): LiveData<List<SignRecord>> {
            val realtimeData = App.database.signDao().getAllRecords()
            val result = MediatorLiveData<List<SignRecord>>()
            result.addSource(realtimeData) { list ->
                val records: MutableList<SignRecord> = ArrayList()
                val startDate = if (list.isNotEmpty()) list[0].signStamp else System.currentTimeMillis()
                for (i in 0 until 14) {
                    if (i < list.size) {
                        records.add(list[i])
                    } else {
                        // Pad up to 14 days with unsigned placeholder records
                        records.add(SignRecord(formatDate(startDate + 1.days.inWholeMilliseconds * i), startDate + 1.days.inWholeMilliseconds * i, false, false))
                    }
                }
                result.postValue(records)
            }
            return result
        }

    /**
     * Unsigned wins first, then a claimed extra award. A sign-in made at or after 8 pm counts as
     * complete without the extra. An earlier sign-in is ready for the extra only once the current
     * time has also passed 8 pm that day.
     */
    fun getSignStatus(curStatus: SignRecord): SignStatus {
        if (!curStatus.isSigned) {
            return SignStatus.UNSIGNED
        }
        if (curStatus.isGetExAward) {
            return SignStatus.COMPLETE_WITH_EX
        }
        val toPm = getSecondsSince8pm(curStatus.signStamp)
        return if (toPm >= 0) {
            SignStatus.COMPLETE_WITHOUT_EX
        } else if (toPm < 0) {
            if (getSecondsSince8pm(System.currentTimeMillis()) >= 0) {
                SignStatus.SIGNED_READY_EX
            } else {
                SignStatus.SIGNED_WAIT_EX
            }
        } else {
            SignStatus.COMPLETE_WITH_EX
        }
    }

    /**
     * Builds that day's 20:00 in the default time zone and returns the signed distance in seconds.
     * For example, 18:30 gives -5400 and 21:00 gives 3600, so any negative value means before 8
     * pm.
     */
    fun getSecondsSince8pm(timestamp: Long): Long {
        val pm8time = formatDate(timestamp) + " 20:00"
        return ((timestamp -
                SimpleDateFormat("yyyy-MM-dd HH:mm").parse(pm8time).time) / 1000L)
    }

    /**
     * The day key is computed once, when this is called. An instance kept alive past midnight
     * keeps observing the earlier day's row.
     */
    fun getTodayStatusLiveData(): LiveData<SignRecord> {
            val realtimeData = App.database.signDao().getLiveByDay(formatDate(System.currentTimeMillis()))
            val result = MediatorLiveData<SignRecord>()
            result.addSource(realtimeData) { status ->
                if (status == null) {
                    val now = System.currentTimeMillis()
                    val date = formatDate(now)
                    val record = SignRecord(date, now, false, false)
                    result.postValue(record)
                } else {
                    result.postValue(status)
                }
            }
            return result
        }

    /**
     * Runs at the start of every doUpdate, before the new record is written, so the trimming looks
     * only at the rows already stored.
     */
    suspend fun correctDbData() {
        val records = App.database.signDao().getAllRecordsSuspend()
        if (records.isEmpty()) return
        // Treats the last element as the most recent sign-in.
        val lastStamp = records[records.size - 1].signStamp
        // The history starts over when the last sign-in is more than a day away from today
        if (!isWithinOneDay(lastStamp)) {
            App.database.signDao().deleteAll()
            return
        }
        if (records.size < 14) return
        // With 20 records 5 are dropped when the last sign-in is before the cutoff and 6
        // otherwise, so the cutoff state decides whether 15 or 14 records stay.
        if (SignConfig.isBeforeCutoff(lastStamp) && records.size >= 15) {
            dropOldest(records, records.size - 1 - 14)
        } else if (!SignConfig.isBeforeCutoff(lastStamp) && records.size >= 14) {
            dropOldest(records, records.size - 1 - 13)
        }
    }

    /**
     * Passes the stamp of the count-th record to deleteBefore. A count of zero or less deletes
     * nothing.
     */
    private suspend fun dropOldest(records: List<SignRecord>, count: Int) {
        if (count > 0) App.database.signDao().deleteBefore(records[count - 1].signStamp)
    }

    /**
     * Compares against today's local midnight, not against now. If midnight is T, yesterday at
     * 10:00 is 14 hours away and passes. The day before yesterday at 23:00 is 25 hours away and
     * fails.
     */
    fun isWithinOneDay(timestamp: Long): Boolean {
        val now = System.currentTimeMillis()
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val timeNow = formatter.parse(formatter.format(Date(now))).time
        val msDiff = abs(timeNow - timestamp)
        return msDiff <= 1.days.inWholeMilliseconds
    }

    fun formatDate(timestamp: Long): String {
        val d = Date(timestamp)
        return SimpleDateFormat("yyyy-MM-dd").format(d)
    }

    fun isBefore8pm(timestamp: Long): Boolean {
        return getSecondsSince8pm(timestamp) < 0
    }

    @SuppressLint("DefaultLocale")
    fun formatDuration(seconds: Long?): String {
        if (seconds == null) {
            return ""
        }
        // For example, 3725 seconds gives h = 1, m = 2 and s = 5, which formats as 01:02:05. A
        // null input gives an empty string.
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return String.format("%1\$02d:%2\$02d:%3\$02d", h, m, s)
    }

    enum class SignStatus {
        COMPLETE_WITH_EX,
        COMPLETE_WITHOUT_EX,
        UNSIGNED,
        SIGNED_READY_EX,
        SIGNED_WAIT_EX
    }

    /**
     * Welfare progress is only reported for records that getSignStatus would call complete:
     * signed, and either the extra is claimed or the sign-in came at or after 8 pm.
     */
    suspend fun doUpdate(r:SignRecord){
        correctDbData()
        if (r.isSigned && (r.isGetExAward||getSecondsSince8pm(r.signStamp) >= 0L)){
            WelfareTaskHelper.updateSignProgress()
        }
        App.database.signDao().insertOrUpdate(r)
    }

    // region Mission
    /**
     * 执行每日签到
     * @param isRegular 为 `true` 时提示重复签到或签到失败的信息
     *
     */
    suspend fun doSign(isRegular:Boolean=true): MissionResult?{
        val now = System.currentTimeMillis()
        val today = formatDate(now)
        // Without a stored row for today, an unsigned record is built here. It is only saved if
        // the mission call leads to doUpdate.
        val record = App.database.signDao().getByDay(today)?:SignRecord(today,now,false,false)
        // Earlier days only: today's row (an unsigned one synced at start) is left out.
        val signCount = App.database.signDao().getCount() - (if (App.database.signDao().getByDay(today) != null) 1 else 0)
        with(record){
            if (isSigned){
                if (isRegular) ToastUtils.showShort("请不要重复签到!")
            }else{
                // The reward amount comes from SignConfig for the number of earlier sign-in days.
                val result = RichOXManager.doMission("QianDao1",SignConfig.getQianDao1(signCount))
                if (result.isSuccess){
                    signStamp = System.currentTimeMillis()
                    isSigned = true
                    isGetExAward = false
                    signAwardCoin = result.result?.deltaAmount?:0.0
                    // Only this success path returns the mission result. Duplicate and failure
                    // paths fall through to null.
                    doUpdate(this)
                    Analytics.logEvent("task_signin_success")
                    return result
                } else if (result.code == 5405 || result.code == 5406 || result.code == 5407) {
                    with(this){
                        signStamp = System.currentTimeMillis()
                        isSigned = true
                        isGetExAward = true
                        signAwardCoin = 0.0
                    }
                    doUpdate(this)
                    if (isRegular) ToastUtils.showShort("请不要重复签到!")
                }else{
                    if (isRegular) ToastUtils.showShort("""${result.msg}: ${result.code}""")
                }
            }
        }
        return null
    }

    /**
     * 领取签到红包
     * @return 是否领取成功
     */
    @Suppress("UNUSED")
    suspend fun doSignRed(): Boolean{
        val now = System.currentTimeMillis()
        val today = formatDate(now)
        val record = App.database.signDao().getByDay(today)?:SignRecord(today,now,false,false)
        // Unlike doSign, this count includes today's row when it exists.
        val signCount = App.database.signDao().getCount()
        var result=true
        with(record){
            // Only the extra flag is checked. The extra can be requested whether or not today is
            // signed or 8 pm has passed, and success marks the day signed as well.
            if (isGetExAward){
                ToastUtils.showShort("请不要重复获取红包!")
                result = false
            }else{
                val res = RichOXManager.doMission("QianDao2",SignConfig.getQianDao2(signCount))
                if (res.isSuccess){
                    signStamp = System.currentTimeMillis()
                    isSigned = true
                    isGetExAward = true
                    awardCoin = res.result?.deltaAmount?:0.0
                    doUpdate(record)
                    Analytics.logEvent("task_extra_success")
                }else if (res.code == 5405 || res.code == 5406 || res.code == 5407) {
                    with(record){
                        signStamp = System.currentTimeMillis()
                        isSigned = true
                        isGetExAward = true
                        awardCoin = 0.0
                    }
                    doUpdate(record)
                    ToastUtils.showShort("请不要重复获取红包!")
                    result = false
                }else{
                    ToastUtils.showShort("""${res.msg}: ${res.code}""")
                    result = false
                }
            }
        }
        return result
    }
    // endregion
}
