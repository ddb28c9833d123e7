// Stand-in for the ad mediation core's splash ad: a load fills when its ad unit has a line item (see
// TorneRelAds.setLineItems) and reports no fill otherwise; a loaded ad shown into its container reports
// shown and closes at once. Events arrive on the main thread, after the call that caused them.
package com.tornerel.ads.core.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.newapi.SplashAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.TrackerInfo;

import java.util.List;

public class SplashAd {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SplashAdListener listener;
    private ViewGroup container;
    private ILineItem loadedItem;
    private boolean shown;

    public SplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            List<ILineItem> items = TorneRelAds.getLineItems(adUnitId);
            if (items.isEmpty()) {
                if (listener != null) listener.onAdFailedToLoad(AdError.NO_FILL());
            } else {
                loadedItem = items.get(0);
                if (listener != null) listener.onAdLoaded(loadedItem);
            }
        });
    }

    public boolean isReady() {
        return loadedItem != null && !shown;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void showAd() {
        if (!isReady() || container == null) return;
        shown = true;
        final ILineItem item = loadedItem;
        main.post(() -> {
            if (listener != null) listener.onAdShown(item);
            TorneRelAdsTracker.getInstance().onAdShown(new TrackerInfo(item));
            if (listener != null) listener.onAdClosed(item);
            TorneRelAdsTracker.getInstance().onAdClosed(new TrackerInfo(item));
        });
    }
}
