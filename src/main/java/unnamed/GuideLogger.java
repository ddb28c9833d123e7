package unnamed;

import android.util.Log;

/** Debug log of the newbie guide. */
public final class GuideLogger {
    private GuideLogger() {
    }

    public static void log(String msg) {
        Log.d("NewbieGuide", msg);
    }
}
