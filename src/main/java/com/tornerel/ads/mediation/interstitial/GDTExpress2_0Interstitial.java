/*
 * Adapts the com.qq.e express interstitial ad to BaseInterstitial, in either full-screen or
 * half-screen form chosen from the line item's server extras. loadAd clears the loaded flag,
 * applies a video option and starts the matching load. A video ad is accepted when its video is
 * cached, and any other ad when rendering succeeds. Both paths go through checkEcpmAndLoad, which
 * can require a positive eCPM level and writes it into the line item. The shared adLoaded flag
 * decides whether an SDK error means a failed load or a failed show, and show needs an Activity.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.interstitial3.ExpressInterstitialAD;
import com.qq.e.ads.interstitial3.ExpressInterstitialAdListener;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.base.BaseInterstitial;
import com.tornerel.ads.mediation.helper.GDTHelper;
import com.tornerel.ads.mediation.networkconfig.GDTExpress2_0InterstitialConfig;

@Deprecated
public class GDTExpress2_0Interstitial extends BaseInterstitial {
    private static final String logTag = "GDTExpress2_0Interstitial";
    private ExpressInterstitialAD expressAd;
    private ExpressInterstitialAdListener expressListener;
    private Context context;
    private boolean fullScreen;
    /**
     * False from the start of each loadAd until checkEcpmAndLoad accepts the ad; onError reads it
     * to tell load errors from show errors.
     */
    private boolean adLoaded;

    public GDTExpress2_0Interstitial(final Context context, final ILineItem lineItem,
                                     AdListener adListener) {
        super(context, lineItem, adListener);
        this.context = context;
        GDTHelper.init(context, GDTHelper.getAppId(lineItem.getServerExtras()));
        // Content type 1 selects full-screen; every other value selects half-screen, for both load
        // and show.
        fullScreen = (GDTHelper.getInterstitialContentType(lineItem.getServerExtras()) == 1);
        LogUtil.d(logTag, "IsFullScreenVideo: " + fullScreen);

        expressListener = new ExpressInterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                LogUtil.d(logTag, "onADLoad");
            }

            @Override
            public void onError(AdError adError) {
                // An error before acceptance fails the load. After acceptance it is treated as a
                // show error and reported as onAdClosed, which ends the caller's display cycle.
                if (!adLoaded) {
                    LogUtil.d(logTag, "on Load Ad Error");
                    getAdListener().onAdFailedToLoad(GDTHelper.getAdError(adError));
                } else {
                    LogUtil.d(logTag, "on Show Error: " + adError.getErrorCode() + ", " + adError.getErrorMsg());
                    getAdListener().onAdClosed();
                }
            }

            @Override
            public void onRenderFail() {
                LogUtil.e(logTag, "onRenderFail");
                // Reported as a load failure whatever the state of adLoaded.
                getAdListener().onAdFailedToLoad(com.tornerel.ads.core.api.listener.AdError.INTERNAL_ERROR().appendError("onRenderFail"));
            }

            @Override
            public void onShow() {
                LogUtil.d(logTag, "onShow");
            }

            @Override
            public void onExpose() {
                LogUtil.d(logTag, "onExpose");
                getAdListener().onAdShown();
            }

            @Override
            public void onClick() {
                LogUtil.d(logTag, "onClick");
                getAdListener().onAdClicked();
            }

            @Override
            public void onClose() {
                LogUtil.d(logTag, "onClose");
                getAdListener().onAdClosed();
            }

            @Override
            public void onVideoCached() {
                LogUtil.d(logTag, "onVideoCached, duration: " + expressAd.getVideoDuration());
                LogUtil.d(logTag, "mExpressAD.checkValidity(): " + expressAd.checkValidity().name());
                // Video ads are accepted only once cached; onRenderSuccess handles non-video ads,
                // so each ad type reaches the acceptance check from exactly one of these two
                // callbacks.
                if (expressAd.isVideoAd()) {
                    checkEcpmAndLoad();
                }
            }

            @Override
            public void onRenderSuccess() {
                LogUtil.d(logTag, "onRenderSuccess");
                if (!expressAd.isVideoAd()) {
                    checkEcpmAndLoad();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtil.d(logTag, "onVideoComplete");
                getInterstitialAdListener().onVideoCompleted();
            }

            private void checkEcpmAndLoad() {
                // Without eCPM levels, any ad that reaches this point is accepted as loaded.
                if (!GDTHelper.useEcpmLevel(lineItem.getServerExtras())) {
                    LogUtil.d(logTag, "not useEcpmLevel");
                    adLoaded = true;
                    getAdListener().onAdLoaded();
                } else {
                    LogUtil.d(logTag, "useEcpmLevel");
                    String eCPMLevel = expressAd.getECPMLevel();
                    LogUtil.d(logTag, "eCPM Level: " + eCPMLevel);
                    if (TextUtils.isEmpty(eCPMLevel)) {
                        LogUtil.d(logTag, "eCPMLevel is empty");
                        getAdListener().onAdFailedToLoad(GDTHelper.getInvalidEcpmLevelError(eCPMLevel));
                    } else {
                        // Worked cases: "12.5" parses to 12.5, updates the line item's eCPM and
                        // loads. "0" or "-1" fail the load. "abc" throws, leaves eCPM at 0 and
                        // also fails.
                        float eCPM = 0f;
                        try {
                            eCPM = Float.parseFloat(eCPMLevel);
                        } catch (Exception | Error e) {
                            e.printStackTrace();
                        }
                        if (eCPM > 0f) {
                            lineItem.updateEcpm(eCPM);
                            LogUtil.d(logTag, "updateEcpm: " + eCPM);
                            adLoaded = true;
                            getAdListener().onAdLoaded();
                        } else {
                            getAdListener().onAdFailedToLoad(GDTHelper.getInvalidEcpmLevelError(eCPMLevel));
                        }
                    }
                }
            }
        };
        expressAd = new ExpressInterstitialAD(this.context,
                GDTHelper.getPosId(lineItem.getServerExtras()),
                expressListener);
    }

    @Override
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public Object getNetworkAd() {
        return expressAd;
    }

    @Override
    public boolean isReady() {
        // 视频广告在判断是否ready的时候需要调用 checkValidity
        if (expressAd.isVideoAd()) {
            // Video ads count as ready only while the SDK reports the cached video as VALID;
            // non-video ads defer to the base class.
            return expressAd != null && expressAd.checkValidity() == VideoAdValidity.VALID;
        }
        return super.isReady();
    }

    @Override
    public void loadAd() {
        // Reset first so that errors raised by this new request are reported as load failures, not
        // show errors.
        adLoaded = false;
        // The video option is applied before the load call, so the request is made with it.
        configureVideoOption();
        if (fullScreen) {
            expressAd.loadFullScreenAD();
        } else {
            expressAd.loadHalfScreenAD();
        }
    }

    @Override
    public void show(Context context) {
        // A non-Activity context only logs; no listener callback is sent.
        if (context instanceof Activity) {
            if (fullScreen)
                expressAd.showFullScreenAD((Activity) context);
            else
                expressAd.showHalfScreenAD((Activity) context);
        } else {
            LogUtil.e(logTag, "Ad can't show because context is not activity");
        }
    }

    /**
     * Uses the VideoOption2 from the network-specific or global config when one is present.
     * Otherwise it builds a default from the ad config's muted flag.
     */
    private void configureVideoOption() {
        GDTExpress2_0InterstitialConfig networkConfig = getNetworkConfigOrGlobal(GDTExpress2_0InterstitialConfig.class);
        LogUtil.d(logTag, networkConfig != null ? "Has GDTExpress2_0InterstitialConfig" : "Don't Has GDTExpress2_0InterstitialConfig");
        VideoOption2 videoOption2 = networkConfig != null ? networkConfig.getVideoOption2() : null;
        if (videoOption2 == null) {
            LogUtil.d(logTag, "Don't Has videoOption2, Use Default");
            boolean adMuted = getAdConfig().isMuted();
            LogUtil.d(logTag, "AdConfig isMuted: " + adMuted);
            videoOption2 = GDTHelper.getDefaultVideoOption2(adMuted);
        } else {
            LogUtil.d(logTag, "Has VideoOption2");
        }
        expressAd.setVideoOption(videoOption2);
    }
}
