// Stand-in for the ad mediation core's multi-format interstitial adapter: at each load it creates the
// concrete interstitial for its line item (createInterstitial) and hands load, show and ready to it.
package com.tornerel.ads.core.custom.multi;

import android.content.Context;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.base.BaseInterstitial;

public abstract class CustomMultiInterstitial extends BaseInterstitial {
    private final Context context;
    private BaseInterstitial interstitial;

    public CustomMultiInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem, null);
        this.context = context;
    }

    public abstract String getNetworkSdkVersion();

    public abstract String getMediationVersion();

    public abstract BaseInterstitial createInterstitial(Context context, ILineItem lineItem);

    @Override
    public void loadAd() {
        if (interstitial != null) interstitial.destroy();
        interstitial = createInterstitial(context, lineItem);
        if (interstitial == null) {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("no interstitial for this line item"));
        } else {
            interstitial.loadAd();
        }
    }

    @Override
    public boolean isReady() {
        return interstitial != null && interstitial.isReady();
    }

    @Override
    public void show(Context context) {
        if (interstitial != null) interstitial.show(context);
    }

    @Override
    public void destroy() {
        if (interstitial != null) interstitial.destroy();
        interstitial = null;
    }

    @Override
    public Object getNetworkAd() {
        return interstitial != null ? interstitial.getNetworkAd() : null;
    }
}
