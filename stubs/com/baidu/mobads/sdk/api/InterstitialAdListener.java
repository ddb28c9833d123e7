// Stand-in for Baidu Mobile Ads' interstitial listener.
package com.baidu.mobads.sdk.api;

public interface InterstitialAdListener {
    void onAdClick(InterstitialAd interstitialAd);

    void onAdDismissed();

    void onAdFailed(String msg);

    void onAdPresent();

    void onAdReady();
}
