package unnamed;

import android.content.Context;

import com.tornerel.ads.core.api.model.ILineItem;

import java.util.HashMap;
import java.util.Map;

import we.studio.embed.EmbedSDK;

/** Reports the tracker's ad events to the Embed SDK as custom events. */
public class AdEventReporter {
    private static final AdEventReporter INSTANCE = new AdEventReporter();

    public static AdEventReporter getInstance() {
        return INSTANCE;
    }

    public static void recordCloseTime(Context context, long time) {
        context.getSharedPreferences("ad_events", Context.MODE_PRIVATE).edit().putLong("last_close_time", time).apply();
    }

    private static Map<String, String> base(String ecpm, String networkId, String networkAdUnitId, String adType,
                                            String adUnitId, String scene) {
        Map<String, String> params = new HashMap<>();
        params.put("ecpm", ecpm);
        params.put("network_id", networkId);
        params.put("network_ad_unit_id", networkAdUnitId);
        params.put("ad_type", adType);
        params.put("ad_unit_id", adUnitId);
        params.put("scene", scene);
        return params;
    }

    public void reportCallShow(Context context, String ecpm, String networkId, String networkAdUnitId, String adType,
                               String adUnitId, String sceneId) {
        EmbedSDK.reportCustomEvent(context, "ad_call_show", base(ecpm, networkId, networkAdUnitId, adType, adUnitId, sceneId));
    }

    public void reportCallShowWithContent(Context context, String ecpm, String networkId, String networkAdUnitId,
                                          String adType, String adUnitId, String sceneId, String content,
                                          String advertiser, String pkgName, String isApp, String contentType,
                                          String clickUrl) {
        Map<String, String> params = base(ecpm, networkId, networkAdUnitId, adType, adUnitId, sceneId);
        params.put("content", content);
        params.put("advertiser", advertiser);
        params.put("pkg_name", pkgName);
        params.put("is_app", isApp);
        params.put("content_type", contentType);
        params.put("click_url", clickUrl);
        EmbedSDK.reportCustomEvent(context, "ad_call_show", params);
    }

    public void reportShown(Context context, ILineItem lineItem, ILineItem secondaryLineItem, String ecpm,
                            String networkId, String networkAdUnitId, String adType, String adUnitId, String sceneId) {
        Map<String, String> params = base(ecpm, networkId, networkAdUnitId, adType, adUnitId, sceneId);
        params.put("line_item", lineItem == null ? null : lineItem.getAdapterClassName());
        params.put("secondary_line_item", secondaryLineItem == null ? null : secondaryLineItem.getAdapterClassName());
        EmbedSDK.reportCustomEvent(context, "ad_shown", params);
    }

    public void reportClick(Context context, String ecpm, String networkId, String networkAdUnitId, String adType,
                            String adUnitId, String sceneId) {
        EmbedSDK.reportCustomEvent(context, "ad_click", base(ecpm, networkId, networkAdUnitId, adType, adUnitId, sceneId));
    }

    public void reportClose(Context context, String ecpm, String networkId, String networkAdUnitId, String adType,
                            String adUnitId, String sceneId) {
        EmbedSDK.reportCustomEvent(context, "ad_close", base(ecpm, networkId, networkAdUnitId, adType, adUnitId, sceneId));
    }

    public void reportLoaded(Context context, String ecpm, String networkId, String networkAdUnitId, String adType,
                             String adUnitId, String adUnitName) {
        EmbedSDK.reportCustomEvent(context, "ad_loaded", base(ecpm, networkId, networkAdUnitId, adType, adUnitId, adUnitName));
    }

    public void reportRequest(Context context, String ecpm, String networkId, String networkAdUnitId, String adType,
                              String adUnitId, String adUnitName) {
        EmbedSDK.reportCustomEvent(context, "ad_request", base(ecpm, networkId, networkAdUnitId, adType, adUnitId, adUnitName));
    }

    public void reportRewarded(Context context, String ecpm, String networkId, String networkAdUnitId, String adType,
                               String adUnitId, String sceneId) {
        EmbedSDK.reportCustomEvent(context, "ad_rewarded", base(ecpm, networkId, networkAdUnitId, adType, adUnitId, sceneId));
    }
}
