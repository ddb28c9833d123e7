// Stand-in for the ad mediation core's interstitial listener: an ad listener that also hears the video end.
package com.tornerel.ads.core.api.listener;

public class InterstitialAdListener extends AdListener {
    public void onVideoCompleted() {}
}
