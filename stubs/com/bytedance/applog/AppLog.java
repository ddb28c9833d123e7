// Stand-in for ByteDance AppLog (not served): only the member the app's AppLog glue calls. No A/B experiments run here.
package com.bytedance.applog;

public final class AppLog {
    public static String getAbSdkVersion() {
        return null;
    }
}
