// Stand-in for the ad mediation core's line item as its config server would send it.
package com.tornerel.ads.core.api.model;

import java.util.HashMap;
import java.util.Map;

public class LineItem implements ILineItem {
    private final String adapterClassName;
    private final Map<String, String> serverExtras;
    private float ecpm;

    public LineItem(String adapterClassName, Map<String, String> serverExtras, float ecpm) {
        this.adapterClassName = adapterClassName;
        this.serverExtras = serverExtras != null ? serverExtras : new HashMap<>();
        this.ecpm = ecpm;
    }

    @Override public String getAdapterClassName() { return adapterClassName; }

    @Override public Map<String, String> getServerExtras() { return serverExtras; }

    @Override public float getEcpm() { return ecpm; }

    @Override public void updateEcpm(float ecpm) { this.ecpm = ecpm; }
}
