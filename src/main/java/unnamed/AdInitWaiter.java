/*
 * Holds the context, app id, app name and listener an initialization needs, and uses a handler on
 * the main looper to wait for the ad SDK before passing them to initAd.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdInitWaiter implements AdPlatformInitializer {
    public String cachedChannel;
    public Context channel;
    public String appId;
    public String appName;
    public AdPlatformManager.InitListener listener;
    // Polls every 500 ms until the ad SDK reports a successful initialization
    public Handler initHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only message code 100 is acted on and other codes are ignored, so whatever starts
            // the wait has to send 100.
            if (msg.what == 100) {
                if (TTAdSdk.isInitSuccess()) {
                    // Hands on the stored fields, so they must be set before the first 100 message
                    // is handled.
                    initAd(channel, appId, appName, listener);
                } else {
                    // Queues the same check again, so polling continues with no upper limit until
                    // the SDK reports success.
                    initHandler.sendEmptyMessageDelayed(100, 500);
                }
            }
        }
    };

    @Override
    public String getChannel() {
        return cachedChannel;
    }

    @Override
    public void init(Context context, String appId, String appName, AdPlatformManager.InitListener listener) {
    }

    public final void initAd(Context channel, String appId, String appName, AdPlatformManager.InitListener listener) {
    }
}
