// Stand-in for Baidu Mobile Ads' interstitial: a load is ready when a placement id was given and fails with
// "no fill" otherwise; a ready ad shows and is dismissed at once. Events arrive on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    private final String placeId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String placeId) {
        this.placeId = placeId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(placeId)) {
                listener.onAdFailed("no fill");
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) return;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
