// Stand-in for Modoo's WeChat login helper: there is no WeChat app here, so a login reports a failure,
// unless a test has granted an authorization code with grantCode (it is delivered once, as WeChat would).
// Results arrive on the main thread.
package com.we.modoo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.we.modoo.callback.LoginCallback;
import com.we.modoo.core.LoginType;

public final class ModooHelper {
    private static Context appContext;
    private static LoginCallback loginCallback;
    private static String grantedCode;

    private ModooHelper() {}

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setLoginCallback(LoginCallback callback) {
        loginCallback = callback;
    }

    /** The code the next login hands back, as if the user had confirmed it in WeChat; null for none. */
    public static void grantCode(String code) {
        grantedCode = code;
    }

    public static void login(LoginType type) {
        final LoginCallback callback = loginCallback;
        final String code = grantedCode;
        grantedCode = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (appContext == null) {
                callback.loginFailed("ModooHelper is not initialized");
            } else if (code == null) {
                callback.loginFailed(type + " is not installed");
            } else {
                callback.loginSuccess(code);
            }
        });
    }
}
