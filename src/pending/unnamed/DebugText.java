/*
 * Supplies twenty-one text getters that all follow the same two-path pattern. Each reads the
 * enabled flag of the ConfigManager singleton on every call; when it is set the getter returns
 * StringDecoder's result, otherwise it fills a fresh StringBuilder through StringDigest.fill and
 * returns StringDigest.decode applied to that builder. Every getter passes identical arguments, so
 * nothing in this class makes one getter's result differ from another's. A static block also calls
 * StringDecoder once when the class is initialized.
 */
package unnamed;

public class DebugText {
    static {
        // Runs once, on first use of the class and before any getter, and its return value is
        // dropped.
        StringDecoder.decode("");
    }

    /**
     * The flag is read again on every call rather than cached, so a change to it applies to the
     * very next call.
     */
    public static String getHeaderText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        // A new builder per call keeps repeated or concurrent calls from sharing buffer contents;
        // fill runs first so decode receives the filled builder.
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    /**
     * Same flag check and fallback as the header getter; the set flag uses StringDecoder, and the
     * unset flag uses StringDigest.
     */
    public static String getFooterText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    /**
     * Each getter carries its own copy of the pattern, so editing one leaves the other twenty
     * unchanged.
     */
    public static String getTitleText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getMessageText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    /**
     * Nothing is stored between calls, so each call repeats the flag read and the decode work.
     */
    public static String getLabelText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getPrefixText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getSuffixText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getDetailText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    /**
     * Neither branch catches exceptions, so anything thrown by ConfigManager, StringDecoder or
     * StringDigest reaches the caller.
     */
    public static String getSummaryText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getNoticeText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getWarningText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    /**
     * Same two-path pattern; the string argument is identical on both branches.
     */
    public static String getErrorText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getInfoText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getHintText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getTipText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getNoteText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    /**
     * The builder exists only in the fallback branch, so a set flag skips StringDigest entirely.
     */
    public static String getCaptionText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getFootnoteText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getBannerText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    public static String getStampText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }

    /**
     * Last of the getters, with the same flag check and fallback as all the others.
     */
    public static String getTagText() {
        if (ConfigManager.getInstance().enabled) {
            return StringDecoder.decode("");
        }
        StringBuilder builder = new StringBuilder();
        StringDigest.fill(builder);
        return StringDigest.decode("", builder);
    }
}
