// Stand-in for the ad mediation core's SDK info record (shrunk into unnamed): an ad event record (AdEventInfo) merges its
// JSON; no mediation SDK runs here, so it holds nothing.
package unnamed;

import org.json.JSONObject;

public class SdkInfo {
    public JSONObject toJson() {
        return new JSONObject();
    }
}
