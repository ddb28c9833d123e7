// Stand-in for the ad mediation core's line item (com.tornerel.ads.core.api.model.ILineItem): which adapter
// class serves it, the network's server extras (app id, placement...) and its eCPM.
package com.tornerel.ads.core.api.model;

import java.util.Map;

public interface ILineItem {
    String getAdapterClassName();

    Map<String, String> getServerExtras();

    float getEcpm();

    void updateEcpm(float ecpm);
}
