package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Builds ad event reports and stores them
 */

public final class EventReporter {

    /**
     * Report an event together with a start timestamp
     *
     * @param eventType Event type
     * @param eventName Event name
     * @param startTS Start timestamp
     * @param unit    mediation format info
     */
    public static void reportTimed(Context context, int eventType, String eventName, long startTS, com.nath.ads.d.b.a.a unit) {
        JSONObject template = ReportBuilder.createTimed(context, eventType, eventName, startTS, unit);
        saveReport(context, template);
    }

    /**
     * Simplest ad event report
     *
     * @param eventType Event type
     * @param eventName     Event name
     * @param unit    mediation format info
     */
    public static void reportSimple(Context context, int eventType, String eventName, com.nath.ads.d.b.a.a unit) {
        JSONObject template = ReportBuilder.create(context, eventType, eventName, unit);
        saveReport(context, template);
    }

    public static void reportMap(Context context, Map<String, Object> param, com.nath.ads.d.b.a.a format) {
        JSONObject template = ReportBuilder.createFromMap(context, param, format);
        saveReport(context, template);
    }

    /**
     * The identifier is fetched only while storage has none. After it is set, every later report
     * keeps the stored value.
     */
    public static void saveReport(Context context, JSONObject template) {
        ReportCache reportCache = ReportCache.getInstance();
        String report = template.toString();
        // fill in the identifier before the first report is stored
        if (TextUtils.isEmpty(reportCache.storage.getIdentifier())) {
            reportCache.storage.setIdentifier(IdentifierProvider.get(context));
        }
        reportCache.storage.save(report);
    }
}
