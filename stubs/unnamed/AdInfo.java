// Stand-in for the ad mediation core's line item info (shrunk into unnamed): named as a type by the tracker; an ad event
// record (AdEventInfo) merges its JSON, which holds nothing here.
package unnamed;

import org.json.JSONObject;

public class AdInfo {
    public JSONObject toJson() {
        return new JSONObject();
    }
}
