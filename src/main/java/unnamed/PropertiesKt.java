/*
 * Reads coroutine tuning settings from system properties, with typed getters for int, long, string
 * and boolean values and one getter for the available processor count.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Each method passes straight through to kotlinx.coroutines' SystemPropsKt with no logic of its
 * own.
 */
public final class PropertiesKt {
    public static final int getDefaultInt() {
        return SystemPropsKt.getAVAILABLE_PROCESSORS();
    }

    public static final int getIntProperty(String name, int defaultValue, int minValue, int maxValue) {
        return SystemPropsKt.systemProp(name, defaultValue, minValue, maxValue);
    }

    /**
     * The mask marks which trailing arguments take their defaults (minValue 1, maxValue the type's max).
     */
    public static int getIntProperty$default(String name, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        // Example: mask 12 leaves name and defaultValue as given and bounds the property to
        // 1..Integer.MAX_VALUE.
        if ((mask & 4) != 0) minValue = 1;
        if ((mask & 8) != 0) maxValue = Integer.MAX_VALUE;
        return SystemPropsKt.systemProp(name, defaultValue, minValue, maxValue);
    }

    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        return SystemPropsKt.systemProp(name, defaultValue, minValue, maxValue);
    }

    /**
     * Same mask rule as the int form: bit 4 sets minValue to 1 and bit 8 sets maxValue to
     * Long.MAX_VALUE, so mask 12 reads the property within 1..Long.MAX_VALUE.
     */
    public static long getLongProperty$default(String name, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) minValue = 1L;
        if ((mask & 8) != 0) maxValue = Long.MAX_VALUE;
        return SystemPropsKt.systemProp(name, defaultValue, minValue, maxValue);
    }

    public static final String getStringProperty(String name) {
        return SystemPropsKt.systemProp(name);
    }

    public static final boolean getBooleanProperty(String name, boolean defaultValue) {
        return SystemPropsKt.systemProp(name, defaultValue);
    }
}
