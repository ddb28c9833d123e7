// Stand-in for GSYVideoPlayer's debug logger.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public final class Debuger {
    private static boolean enabled;

    private Debuger() {}

    public static void enable() { enabled = true; }

    public static void disable() { enabled = false; }

    public static void printfLog(String msg) {
        if (enabled) Log.i("GSYVideoPlayer", String.valueOf(msg));
    }
}
