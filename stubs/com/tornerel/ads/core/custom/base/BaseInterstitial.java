// Stand-in for the ad mediation core's base of interstitial network adapters: holds the line item and the
// listener; the listener the adapter reports to keeps the ready state (loaded until shown or failed) and
// passes each event on to the app's listener.
package com.tornerel.ads.core.custom.base;

import android.content.Context;

import com.tornerel.ads.core.api.AdConfig;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.InterstitialAdListener;
import com.tornerel.ads.core.api.model.ILineItem;

public abstract class BaseInterstitial {
    protected final String TAG = getClass().getSimpleName();
    protected final ILineItem lineItem;
    private AdListener appListener;
    private boolean loaded;
    private final InterstitialAdListener relay = new InterstitialAdListener() {
        @Override public void onAdLoaded() { loaded = true; if (appListener != null) appListener.onAdLoaded(); }

        @Override public void onAdFailedToLoad(AdError error) { loaded = false; if (appListener != null) appListener.onAdFailedToLoad(error); }

        @Override public void onAdShown() { loaded = false; if (appListener != null) appListener.onAdShown(); }

        @Override public void onAdClicked() { if (appListener != null) appListener.onAdClicked(); }

        @Override public void onAdClosed() { if (appListener != null) appListener.onAdClosed(); }

        @Override public void onVideoCompleted() {
            if (appListener instanceof InterstitialAdListener) ((InterstitialAdListener) appListener).onVideoCompleted();
        }
    };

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
