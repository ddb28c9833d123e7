/*
 * Watches a path and, when a file whose name contains "trace" is closed after writing, hands that
 * name to AnrManager.handleTrace. The observer then disables itself, and a background thread
 * re-enables it after 5000 ms, so a burst of writes yields one report per window.
 */
package unnamed;

import android.os.FileObserver;
import android.os.SystemClock;
import android.text.TextUtils;

public class TraceFileObserver extends FileObserver {

    public final AnrManager anrManager;
    /**
     * Volatile because the event thread clears it and TraceResetThread sets it again.
     */
    public volatile boolean enabled = true;

    public TraceFileObserver(AnrManager anrManager, String path, int flag) {
        super(path, flag);
        // Checked after the super call because Java requires the superclass constructor first; an
        // empty path or a null manager is rejected.
        if (anrManager == null || TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("params is not right path is null or ANRManager is null");
        }
        this.anrManager = anrManager;
    }

    @Override
    public void onEvent(int event, String path) {
        if (enabled && FileObserver.CLOSE_WRITE == event && (!TextUtils.isEmpty(path)) && path.contains("trace")
                && anrManager != null) {
            //禁用本次Observer
            enabled = false;
            anrManager.handleTrace(200, ""+path, 80);
            new TraceResetThread(5000).start();
        }
    }

    public final class TraceResetThread extends Thread {

        public int delayMs;

        public TraceResetThread(int delayMs) {
            this.delayMs = delayMs;
        }

        @Override
        public void run() {
            // Sleeps on its own thread so the observer's event delivery is never blocked during
            // the pause.
            SystemClock.sleep(delayMs);
            //enable继续监测Trace
            TraceFileObserver.this.enabled = true;
        }
    }
}
