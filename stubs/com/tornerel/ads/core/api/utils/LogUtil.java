// Stand-in for the ad mediation core's logger: writes to android.util.Log.
package com.tornerel.ads.core.api.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {}

    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
