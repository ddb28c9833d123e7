// Stand-in for the ad mediation's GDT helper: reads the line item's server extras (app_id, placement_id,
// content_type, use_ecpm_level), maps GDT errors to mediation errors and builds the default video option.
package com.tornerel.ads.mediation.helper;

import android.content.Context;

import com.qq.e.ads.nativ.express2.VideoOption2;
import com.tornerel.ads.core.api.listener.AdError;

import java.util.Map;

public final class GDTHelper {
    private static String appId;

    private GDTHelper() {}

    public static synchronized void init(Context context, String id) {
        if (appId == null) appId = id;
    }

    public static String getAppId(Map<String, String> extras) {
        return extras != null ? extras.get("app_id") : null;
    }

    public static String getPosId(Map<String, String> extras) {
        return extras != null ? extras.get("placement_id") : null;
    }

    /** 1 full screen, anything else half screen. */
    public static int getInterstitialContentType(Map<String, String> extras) {
        try {
            return Integer.parseInt(extras.get("content_type"));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static boolean useEcpmLevel(Map<String, String> extras) {
        return extras != null && Boolean.parseBoolean(extras.get("use_ecpm_level"));
    }

    public static AdError getAdError(com.qq.e.comm.util.AdError error) {
        return AdError.INTERNAL_ERROR().appendError(error.getErrorCode(), error.getErrorMsg());
    }

    public static AdError getInvalidEcpmLevelError(String level) {
        return AdError.INTERNAL_ERROR().appendError("invalid eCPM level: " + level);
    }

    public static VideoOption2 getDefaultVideoOption2(boolean muted) {
        return new VideoOption2().setAutoPlayMuted(muted);
    }
}
