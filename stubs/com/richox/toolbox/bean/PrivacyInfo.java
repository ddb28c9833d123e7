// Stand-in for RichOX toolbox's key/value bean (com.richox.toolbox.bean.PrivacyInfo).
package com.richox.toolbox.bean;

public class PrivacyInfo {
    private final String privacyKey;
    private final String privacyValue;

    public PrivacyInfo(String privacyKey, String privacyValue) {
        this.privacyKey = privacyKey;
        this.privacyValue = privacyValue;
    }

    public String getPrivacyKey() { return privacyKey; }

    public String getPrivacyValue() { return privacyValue; }
}
