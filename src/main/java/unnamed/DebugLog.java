package unnamed;

import android.util.Log;

/** The app's debug logger: each call joins its parts with spaces and logs them when enabled. */
public final class DebugLog {

    public static final class Config {
        boolean enabled = true;
        boolean console = true;
        boolean file;
        String tag = "Logger3";

        public void setEnabled(boolean enabled) { this.enabled = enabled; }
        public void setConsoleEnabled(boolean console) { this.console = console; }
        public void setFileEnabled(boolean file) { this.file = file; }
        public void setTag(String tag) { this.tag = tag; }
    }

    private static final Config CONFIG = new Config();

    private DebugLog() {}

    public static Config getConfig() { return CONFIG; }

    private static void log(int priority, Object... parts) {
        if (!CONFIG.enabled || !CONFIG.console) return;
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(part);
        }
        Log.println(priority, CONFIG.tag, sb.toString());
    }

    public static void i(Object... parts) { log(Log.INFO, parts); }
    public static void info(Object... parts) { log(Log.INFO, parts); }
    public static void w(Object... parts) { log(Log.WARN, parts); }
    public static void warn(Object... parts) { log(Log.WARN, parts); }
    public static void error(Object... parts) { log(Log.ERROR, parts); }
    public static void logEvent(Object... parts) { log(Log.INFO, parts); }
}
