/*
 * Logcat logging behind a switch: nothing is written until enable() sets the flag. A message is
 * written only when level is at or below its priority, so after enable() both v and i print, and
 * setLevel(Log.INFO) then silences v.
 */
package unnamed;

import android.util.Log;

public class NetLog {

    public static boolean enabled = false;

    public static int level = Log.INFO;

    public static void enable() {
        enabled = true;
        setLevel(Log.VERBOSE);
    }

    public static void setLevel(int level) {
        NetLog.level = level;
    }

    public static void logNet(String msg) {
        v("NetLog", msg);
    }

    public static void v(String tag, String msg) {
        if (!enabled) return;
        if (msg == null) return;
        if (level <= Log.VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (!enabled) return;
        if (msg == null) return;
        if (level <= Log.INFO) {
            Log.i(tag, msg);
        }
    }

}
