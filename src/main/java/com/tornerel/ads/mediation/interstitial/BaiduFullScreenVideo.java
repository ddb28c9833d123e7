/*
 * Adapts a Baidu full-screen video ad to the BaseInterstitial contract used by the mediation
 * layer. The constructor initialises the Baidu helper with the app id from the line item's server
 * extras. It builds the SDK ad only when given an Activity, and wires each SDK callback to the
 * interstitial listener. After construction, loadAd starts the request, isReady and show operate
 * on the built ad, and success is reported once the video has downloaded rather than when the SDK
 * first says it has loaded.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.InterstitialAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.base.BaseInterstitial;
import com.tornerel.ads.mediation.helper.BaiduHelper;

public class BaiduFullScreenVideo extends BaseInterstitial {

    /**
     * Stays null when the constructor receives a non-Activity context, so getNetworkAd can return
     * null and isReady guards against it.
     */
    private FullScreenVideoAd fullScreenVideoAd;
    private Context context;
    /**
     * True only when the ad was built from an Activity; loadAd relies on this flag instead of
     * rechecking the context type.
     */
    private boolean activityContext;

    public BaiduFullScreenVideo(Context context, ILineItem lineItem, AdListener adListener) {
        super(context, lineItem, adListener);
        // SDK initialisation runs before the Activity check, so it happens even when no ad is
        // created.
        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
        // A non-Activity context leaves the ad null and the flag false, which makes a later loadAd
        // report an invalid-request failure instead of loading.
        if (context instanceof Activity) {
            this.context = context;
            activityContext = true;
            fullScreenVideoAd = new FullScreenVideoAd(context,
                    BaiduHelper.getAdPlaceId(lineItem.getServerExtras()),
                    new FullScreenVideoAd.FullScreenVideoAdListener() {
                        @Override
                        public void onAdClick() {
                            LogUtil.d(TAG, "onAdClick");
                            BaiduFullScreenVideo.this.getInterstitialAdListener().onAdClicked();
                        }

                        @Override
                        public void onAdClose(float playScale) {
                            LogUtil.d(TAG, "onAdClose: " + playScale);
                            BaiduFullScreenVideo.this.getInterstitialAdListener().onAdClosed();
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            LogUtil.d(TAG, "onAdFailed: " + msg);
                            BaiduFullScreenVideo.this.getInterstitialAdListener().onAdFailedToLoad(
                                    AdError.INTERNAL_ERROR().appendError(msg));
                        }

                        // Only logged here: the listener's onAdLoaded is sent from
                        // onVideoDownloadSuccess, so "loaded" means the video is available to
                        // play.
                        @Override
                        public void onAdLoaded() {
                            LogUtil.d(TAG, "onAdLoaded");
                        }

                        @Override
                        public void onAdShow() {
                            LogUtil.d(TAG, "onAdShow");
                            BaiduFullScreenVideo.this.getInterstitialAdListener().onAdShown();
                        }

                        @Override
                        public void onAdSkip(float playScale) {
                            LogUtil.d(TAG, "onAdSkip: " + playScale);
                            // A skip is forwarded as onVideoCompleted, the same signal
                            // playCompletion sends, so listeners get a completion whether the user
                            // watched or skipped.
                            BaiduFullScreenVideo.this.getInterstitialAdListener().onVideoCompleted();
                        }

                        @Override
                        public void onVideoDownloadFailed() {
                            LogUtil.d(TAG, "onVideoDownloadFailed");
                            // A failed video download is reported as a load failure, because the
                            // loaded signal depends on the download succeeding.
                            BaiduFullScreenVideo.this.getInterstitialAdListener().onAdFailedToLoad(
                                    AdError.INTERNAL_ERROR().appendError("onVideoDownloadFailed"));
                        }

                        @Override
                        public void onVideoDownloadSuccess() {
                            LogUtil.d(TAG, "onVideoDownloadSuccess");
                            BaiduFullScreenVideo.this.getInterstitialAdListener().onAdLoaded();
                        }

                        @Override
                        public void playCompletion() {
                            LogUtil.d(TAG, "playCompletion");
                            BaiduFullScreenVideo.this.getInterstitialAdListener().onVideoCompleted();
                        }
                    });
        } else {
            LogUtil.e(TAG, "Must Use Activity Context.");
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public Object getNetworkAd() {
        return fullScreenVideoAd;
    }

    @Override
    public boolean isReady() {
        // The null check covers the non-Activity case, where no SDK ad was ever created.
        return fullScreenVideoAd != null && fullScreenVideoAd.isReady();
    }

    @Override
    public void loadAd() {
        // Takes the failure branch when the constructor did not create an ad.
        if (activityContext) {
            fullScreenVideoAd.load();
        } else {
            getInterstitialAdListener().onAdFailedToLoad(
                    AdError.INVALID_REQUEST().appendError("Context is Not Activity"));
        }
    }

    @Override
    public void show(Context context) {
        fullScreenVideoAd.show();
    }
}
