package unnamed;

import android.text.TextUtils;

import we.studio.embed.EmbedSDK;

/**
 * Reports the w_retention event once, when the stored date falls into the retention window.
 */
public final class RetentionReporter {

    public static final RetentionReporter INSTANCE = new RetentionReporter();

    /**
     * The first call only stores the date. Later calls report once, when that stored date is a
     * retention day. The stored date is never replaced here, and the reported flag blocks repeats.
     */
    public static void reportRetention() {
        try {
            String lastReportedDay = KeyValueStore.getInstance().getString("last_retention_days", "");

            // nothing stored yet: store the date and report nothing
            if (TextUtils.isEmpty(lastReportedDay)) {
                KeyValueStore.getInstance().putString("last_retention_days",
                        DateWindows.Companion.format(DateWindows.Companion.getDateFormat()));
                return;
            }

            DateWindows.Companion dateWindows = DateWindows.Companion;
            // A ParseException from a malformed stored date is rethrown unchecked through
            // sneakyThrow.
            if (!dateWindows.isRetentionDay(dateWindows.getDateFormat().parse(lastReportedDay).getTime())) {
                return;
            }

            if (KeyValueStore.getInstance().getBoolean("last_retention_reported", false)
            ) {
                return;
            }

            EmbedSDK.reportCustomEvent(ContextHolder.getContext(), "w_retention", DeviceInfo.getParams());
            Analytics.INSTANCE.report("w_retention");
            // Set only after both reports succeed, so if either throws, the next call retries.
            KeyValueStore.getInstance().putBoolean("last_retention_reported", true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (such as from parsing the date) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
