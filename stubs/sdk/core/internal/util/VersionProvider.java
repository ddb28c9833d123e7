// Stand-in for the ad SDK core's version provider (sdk.core.internal.util): the SDK version name,
// the same version that unnamed.VersionInfo parses into its code.
package sdk.core.internal.util;

public final class VersionProvider {
    private VersionProvider() {}

    public static String getVersionName() {
        return "2.9.2.0";
    }
}
