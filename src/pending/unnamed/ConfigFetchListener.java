/*
 * Handles the reply to the config request sent by ConfigFetchTask. On failure it asks the manager
 * to load the config again, up to three extra times. On success it parses the JSON, stores each
 * value in PrefsStore and reports initialization through the manager's InitCallback. It reads and
 * writes the manager's retryCount and initialized fields directly, so those fields carry state
 * between repeated fetches.
 */
package unnamed;

import android.text.TextUtils;

import com.richox.base.dataflyer.DataFlyerHelper;
import com.richox.base.roxhttp.JsonRequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetchListener implements JsonRequestHelper.OnRequestListener {
    public final ConfigFetchTask task;

    public ConfigFetchListener(ConfigFetchTask task) {
        this.task = task;
    }

    @Override
    public void onFail(int status) {
        // retryCount starts at 0 and nothing here resets it. Counts 0, 1 and 2 each lead to a
        // retry, and the fourth failure, at count 3, reports failure: at most three retries over
        // the manager's life.
        if (this.task.manager.retryCount < 3) {
            this.task.manager.retryCount += 1;
            // loadConfig queues a new ConfigFetchTask with a fresh listener. It may also report
            // success from stored values before that request runs.
            this.task.manager.loadConfig(this.task.context);
        } else {
            //初始化失败回调
            if (!this.task.manager.initialized) {
                this.task.manager.initialized = false;
                this.task.manager.initCallback.onFailed(-1, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onSuccess(String data) {
        try {

            ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + data);
            // A malformed body throws JSONException, which is handled below as an initialization
            // failure. Absent keys only give empty strings from optString.
            JSONObject response = new JSONObject(data);
            String postbackUrl = response.optString(StringDecoder.decode(""));
            String preinstallAppeventsId = response.optString(StringDecoder.decode(""));
            String appKeysConfUrl = response.optString(StringDecoder.decode(""));
            String appKeysFallbackConfUrl = response.optString(StringDecoder.decode(""));
            String premiumConfUrl = response.optString(StringDecoder.decode(""));
            String billingInfoConfUrl = response.optString(StringDecoder.decode(""));
            String reportAdInfoUrl = response.optString(StringDecoder.decode(""));
            // Empty values are skipped so an earlier stored value stays. The postback URL is also
            // passed straight to DataFlyerHelper.
            if (!TextUtils.isEmpty(postbackUrl)) {
                PrefsStore.getInstance().putString(task.context, StringDecoder.decode(""), StringDecoder.decode(""), postbackUrl);
                DataFlyerHelper.getInstance().setServerUrl(postbackUrl);
            }
            if (!TextUtils.isEmpty(preinstallAppeventsId)) {
                PrefsStore.getInstance().putString(task.context, StringDecoder.decode(""), StringDecoder.decode(""), preinstallAppeventsId);
            }
            if (!TextUtils.isEmpty(appKeysConfUrl)) {
                PrefsStore.getInstance().putString(task.context, StringDecoder.decode(""), StringDecoder.decode(""), appKeysConfUrl);
            }
            if (!TextUtils.isEmpty(appKeysFallbackConfUrl)) {
                PrefsStore.getInstance().putString(task.context, StringDecoder.decode(""), StringDecoder.decode(""), appKeysFallbackConfUrl);
            }
            // Unlike the string fields, this slot is written every time: a missing object stores
            // an empty string and clears any earlier value.
            JSONObject premiumConfInfo = response.optJSONObject(StringDecoder.decode(""));
            if (premiumConfInfo != null) {
                PrefsStore.getInstance().putString(task.context, StringDecoder.decode(""), StringDecoder.decode(""), premiumConfInfo.toString());
            } else {
                PrefsStore.getInstance().putString(task.context, StringDecoder.decode(""), StringDecoder.decode(""), "");
            }
            if (!TextUtils.isEmpty(billingInfoConfUrl)) {
                PrefsStore.getInstance().putString(task.context, StringDecoder.decode(""), StringDecoder.decode(""), billingInfoConfUrl);
            }
            if (!TextUtils.isEmpty(premiumConfUrl)) {
                PrefsStore.getInstance().putString(task.context, StringDecoder.decode(""), StringDecoder.decode(""), premiumConfUrl);
            }
            if (!TextUtils.isEmpty(reportAdInfoUrl)) {
                PrefsStore.getInstance().putString(task.context, StringDecoder.decode(""), StringDecoder.decode(""), reportAdInfoUrl);
            }
            // Success is reported only if nothing was reported before; later fetches just refresh
            // the stored values.
            if (!task.manager.initialized) {
                task.manager.initialized = true;
                task.manager.initCallback.onSuccess();
            }
        } catch (JSONException e) {
            // Network failures reach onFail and can be retried, but a parse failure here reports
            // failure at once with no retry.
            e.printStackTrace();
            //初始化失败回调
            if (!task.manager.initialized) {
                task.manager.initialized = false;
                task.manager.initCallback.onFailed(-1, StringDecoder.decode(""));
            }
        }
    }
}
