// Stand-in for Tencent GDT's express interstitial: a load fills (an image ad: loaded, rendered) when a
// position id was given and reports no fill (error 5004) otherwise; it has no eCPM level. A loaded ad shows
// and closes at once. Events arrive on the main thread.
package com.qq.e.ads.interstitial3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

public class ExpressInterstitialAD {
    private final String posId;
    private final ExpressInterstitialAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private VideoOption2 videoOption;

    public ExpressInterstitialAD(Context context, String posId, ExpressInterstitialAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption2 option) { videoOption = option; }

    public void loadFullScreenAD() { load(); }

    public void loadHalfScreenAD() { load(); }

    private void load() {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(5004, "no fill"));
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onRenderSuccess();
        });
    }

    public void showFullScreenAD(Activity activity) { show(); }

    public void showHalfScreenAD(Activity activity) { show(); }

    private void show() {
        main.post(() -> {
            if (!loaded) {
                listener.onError(new AdError(4014, "ad not loaded"));
                return;
            }
            loaded = false;
            listener.onShow();
            listener.onExpose();
            listener.onClose();
        });
    }

    public boolean isVideoAd() { return false; }

    public VideoAdValidity checkValidity() { return loaded ? VideoAdValidity.VALID : VideoAdValidity.NONE_CACHE; }

    public String getECPMLevel() { return ""; }

    public int getVideoDuration() { return 0; }

    public void destroy() { loaded = false; }
}
