/*
 * Adapts Baidu's standard InterstitialAd to BaseInterstitial. The constructor initialises the
 * helper and, only for an Activity context, creates the ad and attaches a listener that forwards
 * events to the AdListener. loadAd defers the actual SDK load until BaiduHelper's init listener
 * fires. A loadRequested flag makes sure onAdLoaded is reported only for a load this adapter
 * started.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.base.BaseInterstitial;
import com.tornerel.ads.mediation.helper.BaiduHelper;

public class BaiduNormalInterstitial extends BaseInterstitial {

    private Context context;
    private InterstitialAd interstitialAd;
    /**
     * Set just before each SDK load and cleared on ready or failure; an onAdReady that arrives
     * while it is false is not forwarded.
     */
    private boolean loadRequested;

    public BaiduNormalInterstitial(Context context, ILineItem lineItem, AdListener adListener) {
        super(context, lineItem, adListener);
        this.context = context;
        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
        if (this.context instanceof Activity) {
            interstitialAd = new InterstitialAd(context,
                    BaiduHelper.getAdPlaceId(lineItem.getServerExtras()));
            interstitialAd.setListener(new InterstitialAdListener() {
                @Override
                public void onAdClick(InterstitialAd interstitialAd) {
                    // Forwards the click only when it comes from this adapter's own ad instance.
                    if (BaiduNormalInterstitial.this.interstitialAd == interstitialAd) {
                        LogUtil.d(TAG, "onAdClick");
                        getAdListener().onAdClicked();
                    }
                }

                @Override
                public void onAdDismissed() {
                    LogUtil.d(TAG, "onAdDismissed");
                    getAdListener().onAdClosed();
                }

                @Override
                public void onAdFailed(String msg) {
                    LogUtil.e(TAG, "onAdFailed: " + msg);
                    // Cleared so that a later ready callback is not reported as a successful load
                    // after this failure.
                    loadRequested = false;
                    getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(msg));
                }

                @Override
                public void onAdPresent() {
                    LogUtil.d(TAG, "onAdPresent");
                    getAdListener().onAdShown();
                }

                @Override
                public void onAdReady() {
                    LogUtil.d(TAG, "onAdReady");
                    // Clearing the flag before notifying means repeated ready callbacks for one
                    // request produce only one onAdLoaded.
                    if (loadRequested) {
                        loadRequested = false;
                        getAdListener().onAdLoaded();
                    }
                }
            });
        } else {
            LogUtil.e(TAG, "Must Use Activity Context.");
        }

    }

    @Override
    public void destroy() {
        // The ad is null when construction used a non-Activity context.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public Object getNetworkAd() {
        return interstitialAd;
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isAdReady();
    }

    @Override
    public void loadAd() {
        // Checks the context type again because interstitialAd exists only when the context was an
        // Activity.
        if (context instanceof Activity) {
            // The SDK load is issued inside onSuccess, so nothing is requested until BaiduHelper
            // invokes this callback.
            BaiduHelper.registerInitListener(new BaiduHelper.InitListener() {
                @Override
                public void onSuccess() {
                    LogUtil.d(TAG, "Init onSuccess");
                    // Set before loadAd so that a ready callback raised by this request passes the
                    // gate in onAdReady.
                    loadRequested = true;
                    interstitialAd.loadAd();
                }
            });
        } else {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Context is Not Activity"));
        }
    }

    @Override
    public void show(Context context) {
        interstitialAd.showAd();
    }


}
