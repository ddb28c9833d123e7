/*
 * Singleton that starts the RichOX SDK and holds its shared state. initSdk starts the event SDK
 * when its class is present, sets up configuration and DataFlyer, then calls loadConfig.
 * loadConfig reports success from stored values and queues a config fetch. Other methods read
 * cached ids from PrefsStore, queue info queries and events on ThreadManager, and post event
 * bodies with a small retry budget per body. The config fetch classes write initialized and
 * retryCount directly. context and initCallback must be set before initSdk or loadConfig runs,
 * since both are dereferenced there.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.richox.base.CommonCallback;
import com.richox.base.EventCallback;
import com.richox.base.InitCallback;
import com.richox.base.RichOX;
import com.richox.base.core.CommonHelper;
import com.richox.base.dataflyer.DataFlyerHelper;
import com.richox.base.roxhttp.HttpUtils;
import com.richox.base.roxhttp.JsonRequest2;
import com.richox.base.roxhttp.JsonRequestHelper;
import com.richox.base.roxhttp.ThreadManager;
import com.richox.base.utils.ConfHelper;
import com.satori.sdk.io.event.core.openapi.EventIoConfigFactory;
import com.satori.sdk.io.event.core.openapi.EventIoHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichOxManager {

    public static RichOxManager instance;
    public Context context;
    /**
     * Set true when initialization success is reported by loadConfig or the config listener. The
     * listener checks it to avoid reporting twice.
     */
    public boolean initialized;
    public String appKey;
    public boolean enabled;
    public String appId;
    public InitCallback initCallback;
    public String region;
    public String adsId;
    public EventCallback eventCallback;
    public final String logTag = StringDecoder.decode("");
    /**
     * Counts config-fetch retries made by ConfigFetchListener.onFail, which stops retrying at
     * three.
     */
    public int retryCount = 0;
    public HashMap<String, Integer> reportCountMap;
    /**
     * Synchronized view over reportCountMap, keyed by a hash of each posted body. It counts how
     * often that body has been re-sent, and postWithRetry uses only this view.
     */
    public Map<String, Integer> reportCounts;

    public RichOxManager() {
        reportCounts = Collections.synchronizedMap(reportCountMap = new HashMap<String, Integer>());
    }

    /**
     * Double-checked lazy creation: the lock is taken only while no instance exists yet.
     */
    public static RichOxManager getInstance() {
        if (null == instance) {
            synchronized (RichOxManager.class) {
                if (null == instance) {
                    instance = new RichOxManager();
                }
            }
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Hashes a system setting joined with the package name. When the setting is empty, a random
     * UUID is used instead, and nothing caches it, so the result then differs on every call.
     */
    public String generateDeviceId(Context context) {
        String settingValue = Settings.System.getString(context.getContentResolver(), StringDecoder.decode(""));
        if (TextUtils.isEmpty(settingValue)) {
            settingValue = UUID.randomUUID().toString();
        }
        String pkg = context.getPackageName();
        String input = StringDigest.builder(settingValue).append(StringDecoder.decode("")).append(pkg).toString();
        return AppInfo.hash(input);
    }

    public String cachedSessionId;

    /**
     * Reads the stored value once and caches it. An empty result is not cached, so the lookup
     * repeats until a value is stored.
     */
    public String getSessionId() {
        if (TextUtils.isEmpty(cachedSessionId)) {
            cachedSessionId = PrefsStore.getInstance().getString(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return cachedSessionId;
    }

    public String cachedDeviceId;

    public String userId;

    public String cachedChannel;

    /**
     * Same caching as getSessionId.
     */
    public String getChannel() {
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = PrefsStore.getInstance().getString(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return cachedChannel;
    }

    /**
     * Same caching as getSessionId, kept in the adsId field.
     */
    public String getAdsId() {
        if (TextUtils.isEmpty(adsId)) {
            adsId = PrefsStore.getInstance().getString(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return adsId;
    }

    public String getPlatform() {
        return StringDecoder.decode("");
    }

    /**
     * A missing property gives -1 and so false; only a positive integer turns debug on. A
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public boolean isDebugEnabled() {
        String debug = System.getProperty(StringDecoder.decode(""));
        int mode = debug != null ? Integer.parseInt(debug) : -1;
        return mode > 0;
    }

    /**
     * The token becomes the task's app id, and the request runs later on a ThreadManager worker.
     */
    public void queryInfo(String token, CommonCallback<String> callback) {
        ThreadManager.getInstance().addTask(new InfoQueryTask(this, token, callback));
    }

    /**
     * Counts sends per body hash. The first call stores 0, and each retry from the listener adds
     * one: 1, then 2, and the call that would reach 3 removes the key and stops. So a body is sent
     * at most three times unless one send succeeds. Identical bodies share one counter.
     */
    public final void postWithRetry(String body) {

        String url = StringDigest.concat("", StringDigest.builder(CommonHelper.getCustomDomain(RichOX.getContext(), StringDecoder.decode(""))));
        // Without a URL nothing is sent or counted.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String key = AppInfo.hash(body);
        try {
            int reportCount = 0;
            if (reportCounts.containsKey(key)) {
                reportCount = reportCounts.get(key);
                reportCount++;
                if (reportCount > 2) {
                    reportCounts.remove(key);
                    return;
                } else {
                    reportCounts.put(key, reportCount);
                }
            } else {
                reportCounts.put(key, reportCount);
            }

            //header
            final HashMap<String, String> header = HttpUtils.generateRichOXPostHeader();
            JsonRequestHelper.OnRequestListener onRequestListener = new JsonRequestHelper.OnRequestListener() {
                @Override
                public void onFail(int status) {
                    ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + status);
                    // Retries at once with no delay, going back through the count check above.
                    postWithRetry(body);
                }

                @Override
                public void onSuccess(String data) {
                    try {
                        if (!TextUtils.isEmpty(data)) {
                            ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + data);
                            JSONObject response = new JSONObject(data);
                            int code = response.optInt(StringDecoder.decode(""));
                            // Success removes the counter, so the same body would later start
                            // fresh at 0.
                            if (code == 0) {
                                ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + body);
                                if (reportCounts.containsKey(key)) {
                                    reportCounts.remove(key);
                                }
                            } else {
                                String msg = response.optString(StringDecoder.decode(""));
                                ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + msg);
                                // A nonzero code is retried the same way as a transport failure.
                                postWithRetry(body);
                            }
                        }
                    } catch (Exception x) {
                        x.printStackTrace();
                    }
                }
            };
            JsonRequestHelper.a(url, JsonRequest2.RequestHelper.Method.POST, header, body, onRequestListener);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts one event, its optional value and the current time into a one-element array and adds it
     * to the base parameters. The resulting body is posted from a ThreadManager worker. The
     * anonymous Runnable captures eventName and eventValue, so they must stay effectively final.
     */
    public void onEvent(String eventName, Object eventValue) {

        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                Context context = RichOX.getContext();

                //body
                try {
                    HashMap<String, Object> params = CommonHelper.generateBaseParams(context);

                    JSONArray eventJsonArr = new JSONArray();
                    JSONObject eventJSON = new JSONObject();
                    eventJSON.putOpt(StringDecoder.decode(""), eventName);
                    // A null value is left out of the event object; putOpt would skip it anyway.
                    if (eventValue != null) {
                        eventJSON.putOpt(StringDecoder.decode(""), eventValue);
                    }
                    eventJSON.putOpt(StringDecoder.decode(""), System.currentTimeMillis());
                    eventJsonArr.put(eventJSON);
                    params.put(StringDecoder.decode(""), eventJsonArr);

                    JSONObject paramsJSON = new JSONObject();
                    for (String key : params.keySet()) {
                        paramsJSON.putOpt(key, params.get(key));
                    }
                    //body
                    String body = paramsJSON.toString();
                    postWithRetry(body);

                } catch (Exception e) {
                    ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Starts the event SDK only if Class.forName finds the named class. A missing class throws an
     * exception that is caught here, so configuration and the config load still run.
     */
    public void initSdk() {
        try {
            Class clz = Class.forName(StringDecoder.decode(""));
            if (clz != null) {
                EventIoHolder holder = EventIoHolder.createHolder(EventIoConfigFactory.toBuilder((Application) this.context.getApplicationContext()).build());
                holder.fire();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化配置信息
        ConfHelper.initConfiguration(this.context);
        //初始化dataflyer
        DataFlyerHelper.getInstance().init(this.context);

        // Runs after DataFlyerHelper.init, since the fetch's listener may call setServerUrl on it.
        this.loadConfig(this.context);
    }

    /**
     * If any of five stored values is non-empty, success is reported at once from the cache, and a
     * fresh fetch is queued either way. ConfigFetchListener calls this again on failure, so each
     * retry reports success again while stored values exist.
     */
    public final void loadConfig(Context context) {

        if (!TextUtils.isEmpty(PrefsStore.getInstance().getString(context, StringDecoder.decode(""), StringDecoder.decode(""))) || !TextUtils.isEmpty(PrefsStore.getInstance().getString(context, StringDecoder.decode(""), StringDecoder.decode(""))) ||
                !TextUtils.isEmpty(PrefsStore.getInstance().getString(context, StringDecoder.decode(""), StringDecoder.decode(""))) ||
                !TextUtils.isEmpty(PrefsStore.getInstance().getString(context, StringDecoder.decode(""), StringDecoder.decode(""))) ||
                !TextUtils.isEmpty(PrefsStore.getInstance().getString(context, StringDecoder.decode(""), StringDecoder.decode("")))) {
            //初始化成功回调
            this.initialized = true;
            this.initCallback.onSuccess();
        }
        //查询配置信息
        ThreadManager.getInstance().addTask(new ConfigFetchTask(this, context));
    }
}
