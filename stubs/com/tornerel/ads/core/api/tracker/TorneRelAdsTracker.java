// Stand-in for the ad mediation core's tracker: keeps the listeners the app registers and tells them of ads shown, clicked and closed.
package com.tornerel.ads.core.api.tracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TorneRelAdsTracker {
    private static final TorneRelAdsTracker INSTANCE = new TorneRelAdsTracker();
    private final List<SimpleTrackerListener> listeners = new CopyOnWriteArrayList<>();

    public static TorneRelAdsTracker getInstance() {
        return INSTANCE;
    }

    public void registerListener(SimpleTrackerListener listener) {
        listeners.add(listener);
    }

    public void onAdClicked(TrackerInfo info) {
        for (SimpleTrackerListener l : listeners) l.onAdClicked(info);
    }

    public void onAdShown(TrackerInfo info) {
        for (SimpleTrackerListener l : listeners) l.onAdShown(info);
    }

    public void onAdClosed(TrackerInfo info) {
        for (SimpleTrackerListener l : listeners) l.onAdClosed(info);
    }
}
