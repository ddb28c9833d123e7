package unnamed;

import sdk.core.internal.util.VersionProvider;

public class VersionInfo {
    public static boolean enabled = true;
    public static final String VERSION_NAME = VersionProvider.getVersionName();
    public static final int VERSION_CODE = parseVersionCode();

    public static int parseVersionCode() {
        return Integer.parseInt("2.9.2.0".replace(".", ""));
    }
}
