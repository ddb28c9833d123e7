/*
 * Caches an advertising ID in a static field shared across the process; fetchAdvertisingId fills
 * it from AdIdProvider's callback, and getAdvertisingId reads it, giving "NONE" until a value has
 * arrived.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class AdvertisingIdHelper {

    public static String advertisingId;

    public static String getAdvertisingId() {
        return advertisingId == null ? "NONE" : advertisingId;
    }

    /**
     * Returns its argument unchanged, so a caller can store and use the value in one expression.
     */
    public static String setAdvertisingId(String advertisingId) {
        AdvertisingIdHelper.advertisingId = advertisingId;
        return advertisingId;
    }

    public static void fetchAdvertisingId(final Context context) {
        AdIdProvider.requestAdId(context, new AdIdProvider.Callback() {
            @Override
            public void onResult(@Nullable String advertisingId) {
                // A null or empty result falls back to the last stored ID; if that is empty too
                // the cached value is left as it was, so an earlier ID survives a failed request.
                if (TextUtils.isEmpty(advertisingId)) {
                    String last = AdIdProvider.getLastAdId(context);
                    if (!TextUtils.isEmpty(last)) {
                        setAdvertisingId(last);
                    }
                } else {
                    setAdvertisingId(advertisingId);
                }
            }
        });
    }

}
