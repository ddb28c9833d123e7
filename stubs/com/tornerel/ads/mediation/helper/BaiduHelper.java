// Stand-in for the ad mediation's Baidu helper: reads the line item's server extras (app_id, placement_id,
// mode) and starts the Baidu SDK stand-in once per app id; init listeners run when it has started.
package com.tornerel.ads.mediation.helper;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BaiduHelper {
    public interface InitListener {
        void onSuccess();
    }

    private static boolean initialized;
    private static final List<InitListener> waiting = new ArrayList<>();

    private BaiduHelper() {}

    public static void init(Context context, String appId) {
        List<InitListener> ready;
        synchronized (BaiduHelper.class) {
            if (initialized || TextUtils.isEmpty(appId)) return;
            initialized = true;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (InitListener l : ready) l.onSuccess();
    }

    public static void registerInitListener(InitListener listener) {
        synchronized (BaiduHelper.class) {
            if (!initialized) {
                waiting.add(listener);
                return;
            }
        }
        listener.onSuccess();
    }

    public static String getAppId(Map<String, String> extras) {
        return extras != null ? extras.get("app_id") : null;
    }

    public static String getAdPlaceId(Map<String, String> extras) {
        return extras != null ? extras.get("placement_id") : null;
    }

    /** 0 normal interstitial, 1 full-screen video; missing means 0, unparsable -1. */
    public static int getInterstitialMode(Map<String, String> extras) {
        String mode = extras != null ? extras.get("mode") : null;
        if (TextUtils.isEmpty(mode)) return 0;
        try {
            return Integer.parseInt(mode);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
