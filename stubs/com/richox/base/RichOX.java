// Stand-in for the RichOX SDK entry (com.richox.base.RichOX): init keeps the app's parameters in memory
// and succeeds when an app id and device id were given; the device id is one random id per install.
// Callbacks are delivered synchronously on the caller's thread.
package com.richox.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class RichOX {
    private static volatile boolean initiated;
    private static volatile boolean testMode;
    private static CommonBuilder params;

    private RichOX() {}

    public static boolean hasInitiated() {
        return initiated;
    }

    public static synchronized String genDefaultDeviceId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("richox_device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public static void setTestMode(boolean test) {
        testMode = test;
    }

    public static void init(Context ctx, CommonBuilder builder, InitCallback callback) {
        if (ctx == null || builder == null || TextUtils.isEmpty(builder.getAppId()) || TextUtils.isEmpty(builder.getDeviceId())) {
            callback.onFailed(5901, "invalid init parameters");
            return;
        }
        params = builder;
        initiated = true;
        callback.onSuccess();
    }

    /** The parameters given to init, or null before it. */
    public static CommonBuilder getParams() {
        return params;
    }

    /** The signed-in user's id, or "" when nobody is signed in. */
    public static String getUserId() {
        return ROXUser.currentUserId();
    }
}
