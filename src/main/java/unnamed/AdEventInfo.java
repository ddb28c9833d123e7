/*
 * Collects the parts of one ad event and serializes them into a single flat JSON string. toJson
 * copies each nested info object's top-level fields into one object, then adds the event's own
 * fields, and mergeInto does the copying. Later writes replace earlier ones on a key clash. So
 * deviceInfo overrides same-named keys from adInfo, sdkInfo, mediaInfo and network_sub_id, and the
 * event fields written last override them all.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventInfo {
    public AdInfo adInfo;
    public SdkInfo sdkInfo;
    public MediationReport mediaInfo;
    public DeviceInfo deviceInfo;

    // 行为类型
    public String actionType;

    /**
     * -1 means unset; toJson writes network_sub_id only when the value differs from -1.
     */
    public int networkSubId = -1;

    /**
     * toJson writes ecpm_m only when the value is positive, so both the -1 default and 0 are left
     * out.
     */
    public float ecpm = -1f;

    // 展示时长, ms
    public int durationMs;

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        if (adInfo != null) {
            mergeInto(adInfo.toJson(), jsonObject);
        }
        if (sdkInfo != null) {
            mergeInto(sdkInfo.toJson(), jsonObject);
        }
        if (mediaInfo != null) {
            mergeInto(mediaInfo.toJson(), jsonObject);
        }
        if (networkSubId != -1) {
            try {
                jsonObject.putOpt("network_sub_id", networkSubId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (deviceInfo != null) {
            mergeInto(deviceInfo.toJson(), jsonObject);
        }

        if (actionType != null) {
            try {
                jsonObject.putOpt("action_type", actionType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // durationMs starts at 0, not -1, so duration is written as 0 unless a caller stores -1.
        // Integer division floors to whole seconds: 1999 ms gives 1 and 999 ms gives 0.
        if (durationMs != -1) {
            try {
                jsonObject.putOpt("duration", durationMs / 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (ecpm > 0) {
            try {
                jsonObject.putOpt("ecpm_m", ecpm);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        return jsonObject.toString();
    }

    /**
     * Copies every top-level key of src into dst and overwrites existing keys; a null src changes
     * nothing. One key that fails to copy is logged and skipped, and the rest are still copied.
     */
    public final void mergeInto(JSONObject src, JSONObject dst) {
        if (src != null) {
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    dst.putOpt(key, src.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
