// Stand-in for the ad SDK's advertising-id (OAID) provider (not served): no id service here, so it reports none.
package unnamed;

import android.content.Context;

public final class AdIdProvider {
    public interface Callback {
        void onResult(String advertisingId);
    }

    public static void requestAdId(Context context, Callback callback) {
        callback.onResult(null);
    }

    public static String getLastAdId(Context context) {
        return null;
    }
}
