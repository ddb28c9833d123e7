/*
 * Wraps two DAOs taken from App.instance, reading a play time by token and recording an end time.
 */
package unnamed

import com.velvora.goat.App
import java.util.Date

object PlayTimeHelper {
    private val appUsageDao = App.instance.appUsageDao()
    private val playTimeRepository = App.instance.msgEntityDao()

    suspend fun getPlayTime(token: String): Long? {
        return appUsageDao.getPlayTime(token)
    }

    suspend fun updateEndTime(endTime: Long, packageName: String?) {
        appUsageDao.updatePlayTime(endTime)
        // The usage timestamp update runs only when a package name is given.
        if (packageName != null) {
            playTimeRepository.updateAppUsage(packageName, Date())
        }
    }
}
