// Stand-in for Tencent GDT's express interstitial listener.
package com.qq.e.ads.interstitial3;

import com.qq.e.comm.util.AdError;

public interface ExpressInterstitialAdListener {
    void onAdLoaded();

    void onError(AdError adError);

    void onRenderFail();

    void onShow();

    void onExpose();

    void onClick();

    void onClose();

    void onVideoCached();

    void onRenderSuccess();

    void onVideoComplete();
}
