// Stand-in for the ad mediation core's tracker listener: callbacks with empty defaults, overridden by the app.
package com.tornerel.ads.core.api.tracker;

public abstract class SimpleTrackerListener {
    public void onAdClicked(TrackerInfo trackerInfo) {
    }
}
