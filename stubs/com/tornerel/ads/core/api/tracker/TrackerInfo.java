// Stand-in for the ad mediation core's tracker record: the line item an ad event belongs to.
package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

public class TrackerInfo {
    private final ILineItem lineItem;

    public TrackerInfo(ILineItem lineItem) {
        this.lineItem = lineItem;
    }

    public ILineItem getLineItem() {
        return lineItem;
    }

    public float geteCPM() { return lineItem.getEcpm(); }

    /** The stand-in knows no network ids, ad types, ad units, scenes or ad content. */
    public int getNetworkId() { return -1; }

    public String getNetworkAdUnitId() { return lineItem.getServerExtras().get("placement_id"); }

    public int getAdType() { return -1; }

    public String getAdUnitId() { return null; }

    public String getAdUnitName() { return null; }

    public String getSceneId() { return null; }

    public AdContentInfo getAdContentInfo() { return null; }

    public ILineItem getSecondaryLineItem() { return null; }
}
