/*
 * Reads Firebase Remote Config values through reflection, so this code loads and runs even when
 * the Firebase Remote Config class is absent. Every reflective failure is caught, logged through
 * EmbedLogger, and replaced by a fallback value. applyRemoteConfig reads six keys and copies each
 * exact "true" or "false" string into a matching static flag on TimeUtil. The two threshold
 * getters fall back to TimeUtil's current values, and getRemoteString falls back to an empty
 * string.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

public class RemoteConfigReader {

    /**
     * All six keys are read before any flag is set. A key whose value is empty, missing or
     * anything other than exactly "true" or "false" leaves its flag untouched, so the flags'
     * earlier values act as defaults.
     */
    public static void applyRemoteConfig() {
        // Boolean.toString yields "true" and "false", so the matching is case-sensitive; a remote
        // value of "TRUE" or " true" changes nothing.
        Boolean falseValue = false;
        String firebase = getRemoteString("r_firebase");
        String facebook = getRemoteString("r_facebook");
        String appsflyer = getRemoteString("r_appsflyer");
        String umeng = getRemoteString("r_umeng");
        String embed = getRemoteString("r_embed");
        String goEvent = getRemoteString("r_goevent");
        Boolean trueValue = true;

        // The constant is on the left of equals, and getRemoteString returns either a non-empty
        // string or "", so these comparisons never see null.
        if (trueValue.toString().equals(goEvent)) {
            TimeUtil.goEventEnabled = true;
        } else if (falseValue.toString().equals(goEvent)) {
            TimeUtil.goEventEnabled = false;
        }

        if (trueValue.toString().equals(appsflyer)) {
            TimeUtil.appsFlyerEnabled = true;
        } else if (falseValue.toString().equals(appsflyer)) {
            TimeUtil.appsFlyerEnabled = false;
        }

        if (trueValue.toString().equals(firebase)) {
            TimeUtil.firebaseEnabled = true;
        } else if (falseValue.toString().equals(firebase)) {
            TimeUtil.firebaseEnabled = false;
        }

        if (trueValue.toString().equals(umeng)) {
            TimeUtil.umengEnabled = true;
        } else if (falseValue.toString().equals(umeng)) {
            TimeUtil.umengEnabled = false;
        }

        if (trueValue.toString().equals(facebook)) {
            TimeUtil.facebookEnabled = true;
        } else if (falseValue.toString().equals(facebook)) {
            TimeUtil.facebookEnabled = false;
        }

        if (trueValue.toString().equals(embed)) {
            TimeUtil.embedEnabled = true;
        } else if (falseValue.toString().equals(embed)) {
            TimeUtil.embedEnabled = false;
        }
    }

    /**
     * 读取远程配置是否禁止打点
     */
    public static boolean isReportDisabled(String categoryIdentifier) {
        // Returns true only when the remote value for "r_" plus the identifier is exactly "false".
        // For example, "purchase" reads key "r_purchase": "false" gives true, while "true", "" or
        // any reflective failure gives false.
        String errorMsg = null;
        try {
            // Throws ClassNotFoundException when the Firebase Remote Config class is not on the
            // classpath; the catch below turns that into a logged false.
            Class<?> aClass = Class.forName("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            // getInstance is static, so it is invoked with a null receiver.
            Object firebaseRemoteConfig = aClass.getMethod("getInstance").invoke(null);
            String firebaseReportClass = (String) aClass.getMethod("getString", String.class).invoke(firebaseRemoteConfig, "r_" + categoryIdentifier);
            Boolean reportClass = false;
            return reportClass.toString().equals(firebaseReportClass);
        } catch (NoSuchMethodException e) {
            errorMsg = String.valueOf(e);
        } catch (IllegalAccessException e) {
            errorMsg = String.valueOf(e);
        } catch (InvocationTargetException e) {
            errorMsg = String.valueOf(e);
        } catch (ClassNotFoundException e) {
            errorMsg = String.valueOf(e);
        }
        // errorMsg is set only inside the catch blocks, so an ordinary result is never logged.
        if (!TextUtils.isEmpty(errorMsg)) {
            EmbedLogger.logError("disableReportEvent error : " + errorMsg);
        }
        return false;
    }

    /**
     * Returns the raw "g_br_threshold" string without parsing it. An empty remote value is not
     * treated as an error and silently falls through to TimeUtil.brThreshold, converted with
     * String.valueOf.
     */
    public static String getBrThreshold() {
        String errorMsg = null;
        try {
            Class<?> aClass = Class.forName("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            Object firebaseRemoteConfig = aClass.getMethod("getInstance").invoke(null);
            String firebaseReportClass = (String) aClass.getMethod("getString", String.class).invoke(firebaseRemoteConfig, "g_br_threshold");
            if (!TextUtils.isEmpty(firebaseReportClass)) {
                return firebaseReportClass;
            }
        } catch (NoSuchMethodException e) {
            errorMsg = String.valueOf(e);
        } catch (IllegalAccessException e) {
            errorMsg = String.valueOf(e);
        } catch (InvocationTargetException e) {
            errorMsg = String.valueOf(e);
        } catch (ClassNotFoundException e) {
            errorMsg = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            EmbedLogger.logError("getBRThreshold error : " + errorMsg);
        }
        return String.valueOf( TimeUtil.brThreshold);
    }

    /**
     * Same pattern as getBrThreshold, but it reads "g_ec_threshold" and falls back to
     * TimeUtil.ecThreshold.
     */
    public static String getEcThreshold() {
        String errorMsg = null;
        try {
            Class<?> aClass = Class.forName("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            Object firebaseRemoteConfig = aClass.getMethod("getInstance").invoke(null);
            String firebaseReportClass = (String) aClass.getMethod("getString", String.class).invoke(firebaseRemoteConfig, "g_ec_threshold");
            if (!TextUtils.isEmpty(firebaseReportClass)) {
                return firebaseReportClass;
            }
        } catch (NoSuchMethodException e) {
            errorMsg = String.valueOf(e);
        } catch (IllegalAccessException e) {
            errorMsg = String.valueOf(e);
        } catch (InvocationTargetException e) {
            errorMsg = String.valueOf(e);
        } catch (ClassNotFoundException e) {
            errorMsg = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            EmbedLogger.logError("getECThreshold error : " + errorMsg);
        }
        return String.valueOf( TimeUtil.ecThreshold);
    }

    /**
     * Shared reader used by applyRemoteConfig. It returns the remote value when that value is
     * non-empty, and "" otherwise, whether the value was empty or reflection failed.
     */
    public static String getRemoteString(String key) {
        String content = "";
        String errorMsg = null;
        try {
            Class<?> aClass = Class.forName("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            Object firebaseRemoteConfig = aClass.getMethod("getInstance").invoke(null);
            String firebaseReportClass = (String) aClass.getMethod("getString", String.class).invoke(firebaseRemoteConfig, key);
            if (!TextUtils.isEmpty(firebaseReportClass)) {
                return firebaseReportClass;
            }
        } catch (NoSuchMethodException e) {
            errorMsg = String.valueOf(e);
        } catch (IllegalAccessException e) {
            errorMsg = String.valueOf(e);
        } catch (InvocationTargetException e) {
            errorMsg = String.valueOf(e);
        } catch (ClassNotFoundException e) {
            errorMsg = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            // Only the failure case is logged, and the key is included so the failing lookup can
            // be identified.
            EmbedLogger.logError("getReportPlatFormBoolean [" + key + "] error : " + errorMsg);
        }
        return content;
    }
}
