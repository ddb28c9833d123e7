// Stand-in for the ad mediation core's base of interstitial network adapters: holds the line item and the
// listener; the listener the adapter reports to keeps the ready state (loaded until shown or failed) and
// passes each event on to the app's listener
// and, for shown / clicked / closed, to the tracker's listeners.
package com.tornerel.ads.core.custom.base;

import android.content.Context;

import com.tornerel.ads.core.api.AdConfig;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.InterstitialAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.TrackerInfo;

public abstract class BaseInterstitial {
    protected final String TAG = getClass().getSimpleName();
    protected final ILineItem lineItem;
    private AdListener appListener;
    private boolean loaded;
    private final InterstitialAdListener relay = new Relay();

    private class Relay extends InterstitialAdListener {
        @Override public void onAdLoaded() { loaded = true; if (appListener != null) appListener.onAdLoaded(); }

        @Override public void onAdFailedToLoad(AdError error) { loaded = false; if (appListener != null) appListener.onAdFailedToLoad(error); }

        @Override public void onAdShown() { loaded = false; if (appListener != null) appListener.onAdShown(); if (outermost()) TorneRelAdsTracker.getInstance().onAdShown(new TrackerInfo(lineItem)); }

        @Override public void onAdClicked() { if (appListener != null) appListener.onAdClicked(); if (outermost()) TorneRelAdsTracker.getInstance().onAdClicked(new TrackerInfo(lineItem)); }

        @Override public void onAdClosed() { if (appListener != null) appListener.onAdClosed(); if (outermost()) TorneRelAdsTracker.getInstance().onAdClosed(new TrackerInfo(lineItem)); }

        @Override public void onVideoCompleted() {
            if (appListener instanceof InterstitialAdListener) ((InterstitialAdListener) appListener).onVideoCompleted();
        }
    }

    /** An adapter that wraps another (its listener is this one's relay) leaves the tracking to the outer one. */
    private boolean outermost() {
        return !(appListener instanceof Relay);
    }

    public BaseInterstitial(Context context, ILineItem lineItem, AdListener adListener) {
        this.lineItem = lineItem;
        this.appListener = adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.appListener = adListener;
    }

    public AdListener getAdListener() {
        return relay;
    }

    public InterstitialAdListener getInterstitialAdListener() {
        return relay;
    }

    public boolean isReady() {
        return loaded;
    }

    public <T> T getNetworkConfigOrGlobal(Class<T> type) {
        return TorneRelAds.getNetworkConfig(type);
    }

    public AdConfig getAdConfig() {
        return TorneRelAds.getAdConfig();
    }

    public abstract void loadAd();

    public abstract void show(Context context);

    public abstract void destroy();

    public abstract Object getNetworkAd();
}
