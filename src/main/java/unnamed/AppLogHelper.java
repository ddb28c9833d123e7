package unnamed;

import com.bytedance.applog.AppLog;

public final class AppLogHelper {
    // Returns "Unknown" when AppLog can be called, "" when the call fails
    public static String fetchAbSdkVersion() {
        try {
            AppLog.getAbSdkVersion();
            return "Unknown";
        } catch (Exception | Error e) {
            e.printStackTrace();
            return "";
        }
    }
}
