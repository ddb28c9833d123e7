package unnamed;

import com.bytedance.applog.AppLog;

public final class AppLogHelper {
    // Returns AppLog's A/B SDK version, "" when the call fails
    public static String fetchAbSdkVersion() {
        try {
            return AppLog.getAbSdkVersion();
        } catch (Exception | Error e) {
            e.printStackTrace();
            return "";
        }
    }
}
