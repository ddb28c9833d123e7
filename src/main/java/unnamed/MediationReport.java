/*
 * Collects the ids and versions of one mediated ad line item and turns them into a flat JSON
 * object with short keys for reporting. toJson reads the public fields at call time, so they must
 * be set before it is called.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationReport {


    /**
     * These three start at -1, which is what toJson writes for any of them left unset, since int
     * fields are always written.
     */
    public int networkId = -1;
    public int sdkVersion = -1;
    public int probeVersion = -1;


    public String mediationId;


    public String requestId;


    public int adUnitFormatId;


    public String lineItemId;


    public int lineItemFormatId;


    public String networkVersion;


    public String adapterVersion;


    public String placementId;

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // String fields are skipped when null, so the key is missing from the output rather than
        // present with a null value.
        if (mediationId != null) {
            // Each put has its own try block, so a JSONException on one key is printed and the
            // rest of the keys are still added.
            try {
                jsonObject.putOpt("med_id", mediationId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (requestId != null) {
            try {
                jsonObject.putOpt("req_id", requestId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (lineItemId != null) {
            try {
                jsonObject.putOpt("lineitem_id", lineItemId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The two format ids have no sentinel default, so an unset one is written as 0.
        try {
            jsonObject.putOpt("adunit_format_id", adUnitFormatId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.putOpt("lineitem_format_id", lineItemFormatId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.putOpt("network_id", networkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (networkVersion != null) {
            try {
                jsonObject.putOpt("network_v", networkVersion);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (adapterVersion != null) {
            try {
                jsonObject.putOpt("adapter_v", adapterVersion);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (placementId != null) {
            try {
                jsonObject.putOpt("pid", placementId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            jsonObject.putOpt("sdk_v", sdkVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.putOpt("probe_v", probeVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
