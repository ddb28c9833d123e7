// Stand-in for the ad mediation core's splash listener (new API): each event names the line item that served.
package com.tornerel.ads.core.api.listener.newapi;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;

public class SplashAdListener {
    public void onAdLoaded(ILineItem lineItem) {}

    public void onAdFailedToLoad(AdError error) {}

    public void onAdShown(ILineItem lineItem) {}

    public void onAdClicked(ILineItem lineItem) {}

    public void onAdClosed(ILineItem lineItem) {}
}
