/*
 * Forwards AppLog SDK log messages and their throwables to Android's debug log under one fixed
 * tag.
 */
package unnamed;

import android.util.Log;

import com.bytedance.applog.ILogger;

public final class AppLogLogger implements ILogger {
    @Override
    public final void log(String message, Throwable th) {
        Log.d("RangersAppLogHelper", message, th);
    }
}
