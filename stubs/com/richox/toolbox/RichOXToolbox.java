// Stand-in for RichOX toolbox's per-user key/value store: values are kept in memory per signed-in user and
// read back by key. Callbacks are delivered synchronously.
package com.richox.toolbox;

import android.text.TextUtils;

import com.richox.base.CommonCallback;
import com.richox.base.RichOX;
import com.richox.toolbox.bean.PrivacyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RichOXToolbox {
    private static final Map<String, Map<String, String>> store = new HashMap<>();

    private RichOXToolbox() {}

    public static void savePrivacyData(String key, String value, CommonCallback<Boolean> callback) {
        String user = RichOX.getUserId();
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(key)) {
            callback.onFailed(5901, TextUtils.isEmpty(user) ? "user not signed in" : "empty key");
            return;
        }
        synchronized (store) {
            Map<String, String> values = store.get(user);
            if (values == null) store.put(user, values = new HashMap<>());
            values.put(key, value);
        }
        callback.onSuccess(true);
    }

    public static void queryPrivacyDataList(List<String> keys, CommonCallback<List<PrivacyInfo>> callback) {
        String user = RichOX.getUserId();
        if (TextUtils.isEmpty(user)) {
            callback.onFailed(5901, "user not signed in");
            return;
        }
        List<PrivacyInfo> result = new ArrayList<>();
        synchronized (store) {
            Map<String, String> values = store.get(user);
            if (values != null && keys != null) {
                for (String key : keys) {
                    if (values.containsKey(key)) result.add(new PrivacyInfo(key, values.get(key)));
                }
            }
        }
        callback.onSuccess(result);
    }
}
