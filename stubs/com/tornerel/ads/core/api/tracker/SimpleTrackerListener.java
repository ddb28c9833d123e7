// Stand-in for the ad mediation core's tracker listener: callbacks with empty defaults, overridden by the app.
package com.tornerel.ads.core.api.tracker;

public abstract class SimpleTrackerListener {
    public void onAdClicked(TrackerInfo trackerInfo) {
    }

    public void onAdCallShow(TrackerInfo trackerInfo) {
    }

    public void onAdClosed(TrackerInfo trackerInfo) {
    }

    public void onAdFailedToLoad(TrackerInfo trackerInfo) {
    }

    public void onAdLoaded(TrackerInfo trackerInfo) {
    }

    public void onAdRequest(TrackerInfo trackerInfo) {
    }

    public void onAdShown(TrackerInfo trackerInfo) {
    }

    public void onRewardFailed(TrackerInfo trackerInfo) {
    }

    public void onRewarded(TrackerInfo trackerInfo) {
    }

    public void onVideoCompleted(TrackerInfo trackerInfo) {
    }

    public void onVideoStarted(TrackerInfo trackerInfo) {
    }
}
