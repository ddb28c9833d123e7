package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Keeps the time of the last ad click and logs ad shows and clicks to the app's analytics. */
public class AdActionHandler {
    private static AdActionHandler instance;
    private final Context context;

    private AdActionHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdActionHandler getInstance(Context context) {
        if (instance == null) instance = new AdActionHandler(context);
        return instance;
    }

    public void markClicked() {
        context.getSharedPreferences("ad_events", Context.MODE_PRIVATE).edit()
                .putLong("last_click_time", TimeUtil.currentTime()).apply();
    }

    public void logShow(Map<String, String> params) {
        Analytics.logEvent("ad_show", new HashMap<String, Object>(params));
    }

    public void logClick(Map<String, String> params) {
        Analytics.logEvent("ad_click", new HashMap<String, Object>(params));
    }
}
