// Stand-in for the ad mediation core: the line items per ad unit (what its config server would send; none
// by default, which is no fill), the global ad settings and network configs, and the creation of a network
// adapter from a line item (the class the line item names, built with (Context, ILineItem, AdListener) or
// (Context, ILineItem) and then given the listener).
package com.tornerel.ads.core.api;

import android.content.Context;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.base.BaseInterstitial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TorneRelAds {
    private static final Map<String, List<ILineItem>> lineItems = new HashMap<>();
    private static final Map<Class<?>, Object> networkConfigs = new HashMap<>();
    private static final AdConfig adConfig = new AdConfig();

    private static final TorneRelAds DEFAULT = new TorneRelAds();

    private TorneRelAds() {}

    public static TorneRelAds getDefault() {
        return DEFAULT;
    }

    /** No test server is set in the stand-in: callers fall back to their default server. */
    public String getTestServer() {
        return null;
    }

    public static synchronized void setLineItems(String adUnitId, List<ILineItem> items) {
        lineItems.put(adUnitId, new ArrayList<>(items));
    }

    public static synchronized List<ILineItem> getLineItems(String adUnitId) {
        List<ILineItem> items = lineItems.get(adUnitId);
        return items != null ? new ArrayList<>(items) : new ArrayList<>();
    }

    public static AdConfig getAdConfig() { return adConfig; }

    public static synchronized void setNetworkConfig(Object config) {
        networkConfigs.put(config.getClass(), config);
    }

    public static synchronized <T> T getNetworkConfig(Class<T> type) {
        return type.cast(networkConfigs.get(type));
    }

    public static BaseInterstitial createInterstitial(Context context, ILineItem lineItem, AdListener listener) throws ReflectiveOperationException {
        Class<? extends BaseInterstitial> type = Class.forName(lineItem.getAdapterClassName()).asSubclass(BaseInterstitial.class);
        try {
            return type.getConstructor(Context.class, ILineItem.class, AdListener.class).newInstance(context, lineItem, listener);
        } catch (NoSuchMethodException e) {
            BaseInterstitial ad = type.getConstructor(Context.class, ILineItem.class).newInstance(context, lineItem);
            ad.setAdListener(listener);
            return ad;
        }
    }
}
