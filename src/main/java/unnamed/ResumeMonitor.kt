package unnamed

import android.os.SystemClock

/** Counts the host activity's resumes and keeps the time of the last one. */
object ResumeMonitor {
    var resumeCount = 0
        private set
    var lastResumeAt = 0L
        private set

    @JvmStatic
    fun resume() {
        resumeCount++
        lastResumeAt = SystemClock.elapsedRealtime()
    }
}
