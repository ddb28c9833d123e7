/*
 * Resolves the device's default user-agent string once and keeps it in a static field for all
 * later calls.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class UserAgentProvider {

    public static String defaultUserAgent = System.getProperty("http.agent");
    public static String cachedUserAgent;

    public static String getUserAgent(Context context) {
        String localUserAgent = cachedUserAgent;

        if (localUserAgent == null) {
            // The second read inside the lock stops two threads from both resolving the value.
            synchronized (UserAgentProvider.class) {
                localUserAgent = cachedUserAgent;
                if (localUserAgent == null) {
                    try {
                        // API 17 and up ask WebSettings; older versions can build a WebView only
                        // on the main thread, and other threads use the http.agent property.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            localUserAgent = WebSettings.getDefaultUserAgent(context);
                        } else if (Looper.myLooper() == Looper.getMainLooper()) {
                            localUserAgent = new WebView(context).getSettings().getUserAgentString();
                        } else {
                            localUserAgent = defaultUserAgent;
                        }
                    } catch (Exception e) {
                        // A failure also falls back, and the fallback is cached like a real value.
                        localUserAgent = defaultUserAgent;
                    }
                    cachedUserAgent = localUserAgent;
                }
            }
        }
        return localUserAgent;
    }
}
