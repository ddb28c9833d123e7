/*
 * Chooses which Baidu interstitial implementation serves a line item, using a mode read from its
 * server extras. It also reports the Baidu SDK version from BaiduHelper. The object it creates
 * receives this adapter's listener, so its callbacks reach the same AdListener.
 */
package com.tornerel.ads.mediation.interstitial;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.base.BaseInterstitial;
import com.tornerel.ads.core.custom.multi.CustomMultiInterstitial;
import com.tornerel.ads.mediation.helper.BaiduHelper;

public class BaiduInterstitial extends CustomMultiInterstitial {
    public BaiduInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    @Override
    public String getNetworkSdkVersion() {
        return BaiduHelper.getSdkVersion();
    }

    @Override
    public String getMediationVersion() {
        return "9.14.0";
    }

    @Nullable
    @Override
    public BaseInterstitial createInterstitial(Context context, ILineItem lineItem) {
        // Mode 0 gives a standard interstitial and mode 1 a full-screen video. Any other value
        // returns null, so no interstitial is created.
        int mode = BaiduHelper.getInterstitialMode(lineItem.getServerExtras());
        switch (mode) {
            case 0:
                return new BaiduNormalInterstitial(context, lineItem, getAdListener());
            case 1:
                return new BaiduFullScreenVideo(context, lineItem, getAdListener());
            default:
                return null;
        }
    }


}
