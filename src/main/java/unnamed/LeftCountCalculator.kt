package unnamed

import com.velvora.goat.api.RichOXManager
import com.velvora.goat.utils.SignHelper

/** How many more times a withdraw task can be used, from the user's withdraw records. */
object LeftCountCalculator {
    /** Records of a failed request (status not 1, 2, 4 or 100) don't count. */
    private val COUNTED = setOf(1, 2, 4, 100)

    /** [frequencyType] 1 is a daily quota, any other a quota for all time. */
    fun calculate(taskId: String, frequency: Int, frequencyType: Int): Int {
        val today = SignHelper.formatDate(System.currentTimeMillis())
        val done = RichOXManager.getAssetsInfoLiveData().value?.withdrawRecords.orEmpty().count {
            it.taskId == taskId && it.status in COUNTED && (frequencyType != 1 || it.requestDay == today)
        }
        return frequency - done
    }
}
