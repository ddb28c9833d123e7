// Stand-in for ByteDance AppLog's logger hook (not served).
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable th);
}
