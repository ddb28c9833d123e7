// Stand-in for Baidu Mobile Ads' full-screen video: a load succeeds (loaded, video downloaded) when a
// placement id was given and fails with "no fill" otherwise; a ready ad shows, plays to the end and closes
// at once. Events arrive on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class FullScreenVideoAd {
    public interface FullScreenVideoAdListener {
        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String msg);

        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float playScale);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }

    private final String placeId;
    private final FullScreenVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener) {
        this.placeId = placeId;
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            if (TextUtils.isEmpty(placeId)) {
                listener.onAdFailed("no fill");
                return;
            }
            listener.onAdLoaded();
            ready = true;
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) return;
        ready = false;
        main.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }
}
