// Stand-in for the ad mediation core's tracker record: the line item an ad event belongs to.
package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.model.ILineItem;

public class TrackerInfo {
    private final ILineItem lineItem;

    public TrackerInfo(ILineItem lineItem) {
        this.lineItem = lineItem;
    }

    public ILineItem getLineItem() {
        return lineItem;
    }
}
