package unnamed;

/**
 * Each method passes straight through to PropertySource or PropertyParser with no logic of its
 * own.
 */
public final class PropertiesKt {
    public static final int getDefaultInt() {
        return PropertySource.getDefaultInt();
    }

    public static final int getIntProperty(String name, int defaultValue, int minValue, int maxValue) {
        return PropertyParser.getIntProperty(name, defaultValue, minValue, maxValue);
    }

    /**
     * The mask marks which trailing arguments take their defaults. It is passed on unchanged.
     */
    public static int getIntProperty$default(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return PropertyParser.getIntProperty$default(name, defaultValue, minValue, maxValue, mask, marker);
    }

    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        return PropertyParser.getLongProperty(name, defaultValue, minValue, maxValue);
    }

    public static long getLongProperty$default(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return PropertyParser.getLongProperty$default(name, defaultValue, minValue, maxValue, mask, marker);
    }

    public static final String getStringProperty(String name) {
        return PropertySource.getStringProperty(name);
    }

    public static final boolean getBooleanProperty(String name, boolean defaultValue) {
        return PropertyParser.getBooleanProperty(name, defaultValue);
    }
}
