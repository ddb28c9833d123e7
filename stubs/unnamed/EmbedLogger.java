// Stand-in for the Embed SDK's logger (shrunk into unnamed): writes to logcat.
package unnamed;

import android.util.Log;

public final class EmbedLogger {
    private EmbedLogger() {}

    public static void logError(String message) {
        Log.e("EmbedSDK", message);
    }

    public static void info(String message) {
        Log.i("EmbedSDK", message);
    }

    public static void error(String message, Throwable t) {
        Log.e("EmbedSDK", message, t);
    }
}
