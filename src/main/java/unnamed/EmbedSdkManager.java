package unnamed;

import android.app.Application;

import com.tornerel.ads.core.api.tracker.TrackerInfo;

import we.studio.embed.EmbedSDK;

/** The app's side of the Embed SDK for ad events: starts the SDK once and hands a tracked event back for reporting. */
public class EmbedSdkManager {
    private static final EmbedSdkManager INSTANCE = new EmbedSdkManager();
    private boolean initialized;

    public static EmbedSdkManager getInstance() {
        return INSTANCE;
    }

    /** Events that carry their ad content are reported through the SDK's request path. */
    public boolean accepts(TrackerInfo info) {
        return info != null && info.getAdContentInfo() != null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public synchronized void init(Application application) {
        if (initialized) return;
        EmbedSDK.getInstance().init(application);
        initialized = true;
    }

    public void request(TrackerCallback callback) {
        callback.onTrackerInfo(callback.info);
    }

    public abstract static class TrackerCallback {
        final TrackerInfo info;

        public TrackerCallback(TrackerInfo info) {
            this.info = info;
        }

        public abstract void onTrackerInfo(TrackerInfo info);
    }
}
