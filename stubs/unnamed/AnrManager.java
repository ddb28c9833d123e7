// Stand-in for ByteDance's crash SDK ANR manager (shrunk into unnamed): logs a trace file that
// TraceFileObserver saw written.
package unnamed;

import android.util.Log;

public class AnrManager {
    public void handleTrace(int type, String path, int extra) {
        Log.w("AnrManager", "trace written: " + path);
    }
}
