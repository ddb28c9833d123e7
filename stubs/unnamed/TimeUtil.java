// Stand-in for the Embed SDK's report settings holder (shrunk into unnamed): which report platforms are
// on and the report thresholds, as RemoteConfigReader sets and reads them.
package unnamed;

public final class TimeUtil {
    public static boolean goEventEnabled;
    public static boolean appsFlyerEnabled;
    public static boolean firebaseEnabled;
    public static boolean umengEnabled;
    public static boolean facebookEnabled;
    public static boolean embedEnabled;
    public static double brThreshold;
    public static double ecThreshold;

    private TimeUtil() {}

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
