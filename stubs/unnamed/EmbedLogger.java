// Stand-in for the Embed SDK's logger (shrunk into unnamed): writes to logcat.
package unnamed;

import android.util.Log;

public final class EmbedLogger {
    private EmbedLogger() {}

    public static void logError(String message) {
        Log.e("EmbedSDK", message);
    }
}
