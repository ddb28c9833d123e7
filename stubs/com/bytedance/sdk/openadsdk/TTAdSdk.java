// Stand-in for Pangle's TTAdSdk (not served): only the init-state query the mediation glue polls. Nothing initialises Pangle here.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    public static boolean isInitSuccess() {
        return false;
    }
}
