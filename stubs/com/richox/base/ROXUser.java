// Stand-in for RichOX's user service (com.richox.base.ROXUser): a visitor account per device id, a WeChat
// account per WeChat code (its open id is taken from the code), kept in memory; logout forgets the user.
// Callbacks are delivered synchronously.
package com.richox.base;

import android.text.TextUtils;

import com.richox.base.bean.user.ROXUserInfo;

import java.util.HashMap;
import java.util.Map;

public final class ROXUser {
    private static final Map<String, ROXUserInfo> accounts = new HashMap<>();
    private static ROXUserInfo current;

    private ROXUser() {}

    public static synchronized void registerVisitor(String visitorId, CommonCallback<ROXUserInfo> callback) {
        String key = !TextUtils.isEmpty(visitorId) ? visitorId : deviceId();
        ROXUserInfo user = accounts.get("visitor:" + key);
        if (user == null) {
            user = new ROXUserInfo(newUserId(), null, null, null);
            accounts.put("visitor:" + key, user);
        }
        current = user;
        callback.onSuccess(user);
    }

    public static synchronized void registerWithWechat(String args, String code, CommonCallback<ROXUserInfo> callback) {
        if (TextUtils.isEmpty(code)) {
            callback.onFailed(5901, "empty wechat code");
            return;
        }
        ROXUserInfo user = accounts.get("wechat:" + code);
        if (user == null) {
            user = new ROXUserInfo(newUserId(), null, null, new ROXUserInfo.WechatInfo(code));
            accounts.put("wechat:" + code, user);
        }
        current = user;
        callback.onSuccess(user);
    }

    public static void logout(CommonCallback<Boolean> callback) {
        synchronized (ROXUser.class) {
            current = null;
        }
        callback.onSuccess(true);
    }

    static synchronized String currentUserId() {
        return current != null ? current.getId() : "";
    }

    private static String deviceId() {
        CommonBuilder params = RichOX.getParams();
        return params != null ? params.getDeviceId() : "";
    }

    private static String newUserId() {
        return String.valueOf(100000 + accounts.size() + 1);
    }
}
