package unnamed;

import android.util.Log;

public class LogHelper {

    public static boolean enabled = false;

    public static String tag = "ZJLog";

    /**
     * log
     * @param message log message
     */
    public static void log(String message) {
        if(!enabled) {
            return;
        }

        String orientation = getCallerInfo();
        Log.d(tag, orientation + message);
    }

    /**
     * get caller method of file & linenumber
     * @return "(file:line)_method " of the caller, or an empty string
     */
    public static String getCallerInfo() {

        String orientation = "";

        String[] callerInfo = new String[]{"","","" };

        StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
        // Frame 4 is taken as the caller of log. Calling getCallerInfo directly, or adding another
        // wrapper method, shifts which frame is reported.
        if(stElements.length > 4) {
            callerInfo[0] = stElements[4].getFileName();
            callerInfo[1] = stElements[4].getMethodName();
            callerInfo[2] = String.valueOf(stElements[4].getLineNumber());
            orientation = "(" + callerInfo[0] + ":" + callerInfo[2] + ")_" + callerInfo[1] + " ";
        }

        return orientation;
    }

    /**
     * configuration log config
     * @param enabled enabled or not
     * @param tag log tag
     */
    public static void configure(Boolean enabled, String tag) {
        // enabled is a Boolean, so passing null throws NullPointerException on unboxing.
        LogHelper.enabled = enabled;
        LogHelper.tag = tag;
    }
}
