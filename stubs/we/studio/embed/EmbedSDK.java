// Stand-in for the Embed analytics SDK: init reports the install event ("w_install") once per install
// through EventIoHolder (on the main thread, after init returns); custom events are kept in memory (nothing is sent).
package we.studio.embed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.satori.sdk.io.event.core.openapi.EventIoHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EmbedSDK {
    private static final EmbedSDK INSTANCE = new EmbedSDK();
    private static final List<String> reportedEvents = new ArrayList<>();

    public static EmbedSDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        SharedPreferences prefs = application.getSharedPreferences("embed_sdk", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("installed", false)) {
            prefs.edit().putBoolean("installed", true).apply();
            new Handler(Looper.getMainLooper()).post(() -> EventIoHolder.dispatch("w_install", new HashMap<>()));
        }
    }

    public static synchronized void reportCustomEvent(Context context, String eventName, Map<String, ?> params) {
        reportedEvents.add(eventName);
    }

    /** Names of the custom events reported so far, oldest first. */
    public static synchronized List<String> getReportedEvents() {
        return new ArrayList<>(reportedEvents);
    }
}
