// Stand-in for the ad mediation core's impression store (shrunk into unnamed): the stand-in ads are never
// shown, so no impression time is kept.
package unnamed;

public final class ImpressionStore {
    private static final ImpressionStore INSTANCE = new ImpressionStore();

    public static ImpressionStore getInstance() {
        return INSTANCE;
    }

    public long getLastImpressionTime(AdInfo ad) {
        return 0L;
    }
}
