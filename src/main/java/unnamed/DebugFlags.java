/*
 * Reads the coroutine debug settings from system properties once, when the class loads, and keeps
 * them as constants beside a shared counter that starts at zero.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.concurrent.atomic.AtomicLong;

public final class DebugFlags {
    public static final boolean assertionsEnabled = false;
    public static final boolean debugEnabled;
    public static final boolean stackTraceRecovery;
    public static final AtomicLong idCounter;

    static {
        String stringProperty = SystemPropsKt.systemProp("kotlinx.coroutines.debug");
        boolean z;
        // an unset property or "auto" follows the assertion setting
        if (stringProperty == null || stringProperty.equals("auto")) {
            // assertionsEnabled is a constant false, so an unset property or auto always leaves
            // debug mode off.
            z = isAssertionsEnabled();
        } else if (stringProperty.equals("on") || stringProperty.equals("")) {
            z = true;
        } else if (stringProperty.equals("off")) {
            z = false;
        } else {
            // Any other value makes class initialisation fail, so every later use of this class
            // fails as well.
            throw new IllegalStateException(("System property 'kotlinx.coroutines.debug' has unrecognized value '" + stringProperty + '\'').toString());
        }
        debugEnabled = z;
        // Recovery needs debug mode on and a recovery property that is not set to false, and that
        // property defaults to true.
        stackTraceRecovery = z && SystemPropsKt.systemProp("kotlinx.coroutines.stacktrace.recovery", true);
        idCounter = new AtomicLong(0L);
    }

    public static final boolean isAssertionsEnabled() {
        return assertionsEnabled;
    }

    public static final AtomicLong getIdCounter() {
        return idCounter;
    }

    public static final boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static final boolean isStackTraceRecoveryEnabled() {
        return stackTraceRecovery;
    }
}
