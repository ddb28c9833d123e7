/*
 * Builds an ad setting from a JSON object and answers questions about it: whether it is on, how
 * many ads to show, and which of three single-letter type codes applies. A null object or missing
 * keys leave the defaults of false, zero and an empty type.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class AdConfig {
    public boolean enabled;
    public int count;
    public String type = "";

    public static AdConfig parse(JSONObject json) {
        AdConfig config = new AdConfig();
        if (json != null) {
            // optInt gives 0 for a missing key, so only a value of exactly 1 enables; 0, 2 or
            // absence leave it off.
            config.enabled = json.optInt("key_enable") == 1;
            config.count = json.optInt("key_count");
            config.type = json.optString("key_type");
        }
        return config;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCount() {
        return count;
    }

    public boolean isMediumType() {
        return type.equals("m");
    }

    public boolean isHighType() {
        return type.equals("h");
    }

    public boolean isDailyType() {
        return type.equals("d");
    }

    @NonNull
    @Override
    public String toString() {
        // Count and unit appear only when enabled: enabled with count 3 gives "Enable: true, 3
        // ads/" followed by UnitNames' name for the type, while disabled gives "Enable: false".
        return "Enable: " + enabled +
                (enabled ? ", " + count + " ads/" + UnitNames.toUnitName(type) : "");
    }
}
