/*
 * Forwards ad lifecycle events from the ads SDK's tracker to the app's reporting code. init stores
 * a context on the shared instance and registers one anonymous listener with the tracker. Each
 * callback logs the event and reads fields from the TrackerInfo, turning numbers into strings. It
 * then calls AdEventReporter, and for shown and clicked ads it also sends a parameter map to
 * AdActionHandler. A call-show event is reported either at once or, when EmbedSdkManager accepts
 * it, after an asynchronous request hands back the TrackerInfo to report.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.core.api.tracker.SimpleTrackerListener;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class TorneRelTracker {
    public SimpleTrackerListener trackerListener;
    /**
     * Created when the class loads. Listener state lives in the instance fields, so the guard in
     * init applies per instance.
     */
    public static final TorneRelTracker instance = new TorneRelTracker();
    /**
     * Every callback reads this field when its event fires, not when the listener is registered,
     * so a later init call changes the context that later events use.
     */
    public Context appContext;

    public void init(Context context) {
        // Assigned before the guard, so a repeat init call still replaces the context even though
        // it registers nothing new.
        appContext = context;
        try {
            // Once trackerListener is non-null, init returns without registering again. It is
            // assigned before registerListener and cleared again if registration throws, so
            // later calls retry.
            if (trackerListener != null) {
                return;
            }
            trackerListener = new SimpleTrackerListener() {
                @Override
                public void onAdCallShow(TrackerInfo trackerInfo) {
                    LogUtil.d("TorneRelHelper", "track onAdCallShow");
                    // Chooses between reporting through EmbedSdkManager and reporting the
                    // tracker's own info directly.
                    if (EmbedSdkManager.getInstance().accepts(trackerInfo)) {
                        // EmbedSdkManager is initialized on first need, with the application
                        // context cast to Application.
                        if (!EmbedSdkManager.getInstance().isInitialized()) {
                            EmbedSdkManager.getInstance().init((Application) appContext.getApplicationContext());
                        }
                        // Reporting moves into the callback, and it uses the TrackerInfo passed
                        // back to onTrackerInfo rather than the one this event delivered.
                        EmbedSdkManager.getInstance().request(new EmbedSdkManager.TrackerCallback(trackerInfo) {
                            @Override
                            public void onTrackerInfo(TrackerInfo info) {
                                LogUtil.d("TorneRelHelper", String.valueOf(info.getAdContentInfo()));
                                AdContentInfo adContentInfo = info.getAdContentInfo();
                                // With content, title, subtitle, body and call-to-action are
                                // joined with "///", so "Play", "Fun", "Try it" and "Install"
                                // become "Play///Fun///Try it///Install". A null part appears as
                                // "null" in that string, whereas a null isApp or contentType is
                                // sent as "".
                                if (adContentInfo != null) {
                                    AdEventReporter.getInstance().reportCallShowWithContent(
                                            appContext,
                                            String.valueOf(info.geteCPM()),
                                            String.valueOf(info.getNetworkId()),
                                            info.getNetworkAdUnitId(),
                                            String.valueOf(info.getAdType()),
                                            info.getAdUnitId(),
                                            info.getSceneId(),
                                            adContentInfo.getTitle() + "///" + adContentInfo.getSubTitle() + "///" +
                                                    adContentInfo.getBody() + "///" + adContentInfo.getCallToAction(),
                                            adContentInfo.getAdvertiser(),
                                            adContentInfo.getPkgName(),
                                            adContentInfo.getIsApp() == null ? "" : adContentInfo.getIsApp().toString(),
                                            adContentInfo.getContentType() == null ? "" : adContentInfo.getContentType().toString(),
                                            adContentInfo.getClickUrl()
                                    );
                                } else {
                                    // Without content, only the seven common fields are sent:
                                    // context, eCPM, network id, network ad unit id, ad type, ad
                                    // unit id and scene id.
                                    AdEventReporter.getInstance().reportCallShow(
                                            appContext,
                                            String.valueOf(info.geteCPM()),
                                            String.valueOf(info.getNetworkId()),
                                            info.getNetworkAdUnitId(),
                                            String.valueOf(info.getAdType()),
                                            info.getAdUnitId(),
                                            info.getSceneId()
                                    );
                                }
                            }
                        });
                    } else {
                        // Events that are not accepted are reported at once from the delivered
                        // info, with the same field layout as the callback path.
                        LogUtil.d("TorneRelHelper", trackerInfo.toString());
                        AdContentInfo adContentInfo = trackerInfo.getAdContentInfo();
                        if (adContentInfo != null) {
                            AdEventReporter.getInstance().reportCallShowWithContent(
                                    appContext,
                                    String.valueOf(trackerInfo.geteCPM()),
                                    String.valueOf(trackerInfo.getNetworkId()),
                                    trackerInfo.getNetworkAdUnitId(),
                                    String.valueOf(trackerInfo.getAdType()),
                                    trackerInfo.getAdUnitId(),
                                    trackerInfo.getSceneId(),
                                    adContentInfo.getTitle() + "///" + adContentInfo.getSubTitle() + "///" +
                                            adContentInfo.getBody() + "///" + adContentInfo.getCallToAction(),
                                    adContentInfo.getAdvertiser(),
                                    adContentInfo.getPkgName(),
                                    adContentInfo.getIsApp() == null ? "" : adContentInfo.getIsApp().toString(),
                                    adContentInfo.getContentType() == null ? "" : adContentInfo.getContentType().toString(),
                                    adContentInfo.getClickUrl()
                            );
                        } else {
                            AdEventReporter.getInstance().reportCallShow(
                                    appContext,
                                    String.valueOf(trackerInfo.geteCPM()),
                                    String.valueOf(trackerInfo.getNetworkId()),
                                    trackerInfo.getNetworkAdUnitId(),
                                    String.valueOf(trackerInfo.getAdType()),
                                    trackerInfo.getAdUnitId(),
                                    trackerInfo.getSceneId()
                            );
                        }
                    }
                }

                @Override
                public void onAdClicked(TrackerInfo trackerInfo) {
                    LogUtil.d("TorneRelHelper", "track onAdClicked");
                    LogUtil.d("TorneRelHelper", trackerInfo.toString());
                    // markClicked needs a context and is skipped when init was given null.
                    // reportClick below still runs and receives that context.
                    if (appContext != null) {
                        AdActionHandler.getInstance(appContext).markClicked();
                    }

                    // The values are read once, so the reporter call and the parameter map below
                    // carry the same numbers. String.valueOf on a float eCPM of 1.5 gives "1.5".
                    float ecpm      = trackerInfo.geteCPM();
                    int   networkId = trackerInfo.getNetworkId();
                    String networkAdUnitId = trackerInfo.getNetworkAdUnitId();
                    int adType    = trackerInfo.getAdType();
                    String adUnitId   = trackerInfo.getAdUnitId();
                    String adUnitName = trackerInfo.getAdUnitName();

                    AdEventReporter.getInstance().reportClick(
                            appContext,
                            String.valueOf(ecpm),
                            String.valueOf(networkId),
                            networkAdUnitId,
                            String.valueOf(adType),
                            adUnitId,
                            trackerInfo.getSceneId()
                    );

                    if (appContext != null) {
                        // The map always holds ecpm, sdk_name and type, with the latter two names
                        // looked up in AdNetworkMapper from the stringified ids. pid, source and
                        // item_id are added only when their values are non-null and non-empty, so
                        // the receiver cannot count on those keys.
                        Map<String, String> params = new HashMap<>();
                        params.put("ecpm", String.valueOf(ecpm));
                        params.put("sdk_name", AdNetworkMapper.networkName(String.valueOf(networkId)));
                        if (!TextUtils.isEmpty(networkAdUnitId)) {
                            params.put("pid", networkAdUnitId);
                        }
                        params.put("type", AdNetworkMapper.adTypeName(String.valueOf(adType)));
                        if (!TextUtils.isEmpty(adUnitId)) {
                            params.put("source", adUnitId);
                        }
                        if (!TextUtils.isEmpty(adUnitName)) {
                            params.put("item_id", adUnitName);
                        }
                        AdActionHandler.getInstance(appContext).logClick(params);
                    }
                }

                @Override
                public void onAdClosed(TrackerInfo trackerInfo) {
                    LogUtil.d("TorneRelHelper", "track onAdClosed");
                    LogUtil.d("TorneRelHelper", trackerInfo.toString());
                    if (appContext != null) {
                        // The close time is stored through AdEventReporter before the close is
                        // reported, and only when a context exists.
                        long now = TimeUtil.currentTime();
                        AdEventReporter.recordCloseTime(appContext, now);
                    }

                    AdEventReporter.getInstance().reportClose(
                            appContext,
                            String.valueOf(trackerInfo.geteCPM()),
                            String.valueOf(trackerInfo.getNetworkId()),
                            trackerInfo.getNetworkAdUnitId(),
                            String.valueOf(trackerInfo.getAdType()),
                            trackerInfo.getAdUnitId(),
                            trackerInfo.getSceneId()
                    );
                }

                @Override
                public void onAdFailedToLoad(TrackerInfo trackerInfo) {
                    // Load failures are only logged; nothing is reported.
                    LogUtil.d("TorneRelHelper", "track onAdFailedToLoad");
                    LogUtil.d("TorneRelHelper", trackerInfo.toString());
                }

                @Override
                public void onAdLoaded(TrackerInfo trackerInfo) {
                    LogUtil.d("TorneRelHelper", "track onAdLoaded");
                    LogUtil.d("TorneRelHelper", trackerInfo.toString());
                    // Load and request reports pass the ad unit name in the last position, where
                    // show, click, close and reward reports pass the scene id.
                    AdEventReporter.getInstance().reportLoaded(
                            appContext,
                            String.valueOf(trackerInfo.geteCPM()),
                            String.valueOf(trackerInfo.getNetworkId()),
                            trackerInfo.getNetworkAdUnitId(),
                            String.valueOf(trackerInfo.getAdType()),
                            trackerInfo.getAdUnitId(),
                            trackerInfo.getAdUnitName()
                    );
                }

                @Override
                public void onAdRequest(TrackerInfo trackerInfo) {
                    LogUtil.d("TorneRelHelper", "track onAdRequest");
                    LogUtil.d("TorneRelHelper", trackerInfo.toString());
                    AdEventReporter.getInstance().reportRequest(
                            appContext,
                            String.valueOf(trackerInfo.geteCPM()),
                            String.valueOf(trackerInfo.getNetworkId()),
                            trackerInfo.getNetworkAdUnitId(),
                            String.valueOf(trackerInfo.getAdType()),
                            trackerInfo.getAdUnitId(),
                            trackerInfo.getAdUnitName()
                    );
                }

                @Override
                public void onAdShown(TrackerInfo trackerInfo) {
                    LogUtil.d("TorneRelHelper", "track onAdShown");
                    LogUtil.d("TorneRelHelper", trackerInfo.toString());

                    float ecpm      = trackerInfo.geteCPM();
                    int   networkId = trackerInfo.getNetworkId();
                    String networkAdUnitId = trackerInfo.getNetworkAdUnitId();
                    int adType    = trackerInfo.getAdType();
                    String adUnitId   = trackerInfo.getAdUnitId();
                    String adUnitName = trackerInfo.getAdUnitName();

                    // The shown report also carries the primary and secondary line items, which no
                    // other event sends.
                    AdEventReporter.getInstance().reportShown(
                            appContext,
                            trackerInfo.getLineItem(),
                            trackerInfo.getSecondaryLineItem(),
                            String.valueOf(ecpm),
                            String.valueOf(networkId),
                            networkAdUnitId,
                            String.valueOf(adType),
                            trackerInfo.getAdUnitId(),
                            trackerInfo.getSceneId()
                    );

                    // Builds the same parameter map as the click handler but passes it to logShow,
                    // again only when a context exists.
                    if (appContext != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put("ecpm", String.valueOf(ecpm));
                        params.put("sdk_name", AdNetworkMapper.networkName(String.valueOf(networkId)));
                        if (!TextUtils.isEmpty(networkAdUnitId)) {
                            params.put("pid", networkAdUnitId);
                        }
                        params.put("type", AdNetworkMapper.adTypeName(String.valueOf(adType)));
                        if (!TextUtils.isEmpty(adUnitId)) {
                            params.put("source", adUnitId);
                        }
                        if (!TextUtils.isEmpty(adUnitName)) {
                            params.put("item_id", adUnitName);
                        }
                        AdActionHandler.getInstance(appContext).logShow(params);
                    }
                }

                @Override
                public void onRewardFailed(TrackerInfo trackerInfo) {
                    // Reward failures are only logged.
                    LogUtil.d("TorneRelHelper", "track onRewardFailed");
                    LogUtil.d("TorneRelHelper", trackerInfo.toString());
                }

                @Override
                public void onRewarded(TrackerInfo trackerInfo) {
                    LogUtil.d("TorneRelHelper", "track onRewarded");
                    LogUtil.d("TorneRelHelper", trackerInfo.toString());
                    // A reward is reported with the same seven fields as a close.
                    AdEventReporter.getInstance().reportRewarded(
                            appContext,
                            String.valueOf(trackerInfo.geteCPM()),
                            String.valueOf(trackerInfo.getNetworkId()),
                            trackerInfo.getNetworkAdUnitId(),
                            String.valueOf(trackerInfo.getAdType()),
                            trackerInfo.getAdUnitId(),
                            trackerInfo.getSceneId()
                    );
                }

                @Override
                public void onVideoCompleted(TrackerInfo trackerInfo) {
                    // Video start and completion are only logged.
                    LogUtil.d("TorneRelHelper", "track onVideoCompleted");
                    LogUtil.d("TorneRelHelper", trackerInfo.toString());
                }

                @Override
                public void onVideoStarted(TrackerInfo trackerInfo) {
                    LogUtil.d("TorneRelHelper", "track onVideoStarted");
                    LogUtil.d("TorneRelHelper", trackerInfo.toString());
                }
            };
            // Registration happens only after the listener is fully built. If it throws a
            // NullPointerException, the catch below clears the field so a later init can retry.
            TorneRelAdsTracker.getInstance().registerListener(trackerListener);
            // Reached only when registration returns normally.
            EmbedLogger.info("EmbedSDK init success!");
        } catch (NullPointerException e) {
            trackerListener = null;
            EmbedLogger.error("EmbedSDK init failed!", e);
        }
    }
}
