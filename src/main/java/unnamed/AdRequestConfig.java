/*
 * Carries ad request parameters in a mutable holder whose fields a constructor reads.
 */
package unnamed;

public final class AdRequestConfig {

    public static final class RequestParams {

        public String zoneId;

        public String appId;

        public String sdkVersion;

        public String countryCode;
    }

    /**
     * The byte argument is not used; this overload just delegates to the one-argument constructor.
     */
    public AdRequestConfig(RequestParams params, byte ignored) {
        this(params);
    }

    // The values are read but not kept.
    public AdRequestConfig(RequestParams params) {
        String appId = params.appId;
        String zoneId = params.zoneId;
        String countryCode = params.countryCode;

        String sdkVersion = params.sdkVersion;

    }
}
