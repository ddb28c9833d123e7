// Stand-in for the ad mediation core's ad listener: load, failure, show, click and close.
package com.tornerel.ads.core.api.listener;

public class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(AdError error) {}

    public void onAdShown() {}

    public void onAdClicked() {}

    public void onAdClosed() {}
}
