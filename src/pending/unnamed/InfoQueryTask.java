/*
 * Background task queued by RichOxManager.queryInfo. It builds a JSON body from the base
 * parameters plus the given app id, POSTs it to a custom-domain URL and hands the reply to an
 * InfoQueryListener. Setup problems are reported on the callback with 5901 or 5911 before any
 * request goes out.
 */
package unnamed;

import android.text.TextUtils;

import com.richox.base.CommonCallback;
import com.richox.base.RichOX;
import com.richox.base.core.CommonHelper;
import com.richox.base.roxhttp.HttpUtils;
import com.richox.base.roxhttp.JsonRequest2;
import com.richox.base.roxhttp.JsonRequestHelper;

import java.util.HashMap;

import org.json.JSONObject;

public class InfoQueryTask implements Runnable {

    public final String appId;
    public final CommonCallback callback;

    public InfoQueryTask(RichOxManager manager, String appId, CommonCallback callback) {
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public void run() {
        //url
        String url = StringDigest.concat("", StringDigest.builder(CommonHelper.getCustomDomain(RichOX.getContext(), StringDecoder.decode(""))));

        // With no URL or no app id, no request is made: the callback gets 5901 and the task ends.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(this.appId)) {
            this.callback.onFailed(5901, StringDecoder.decode(""));
            return;
        }
        try {
            HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
            params.put(StringDecoder.decode(""), this.appId);
            JSONObject paramsJSON = new JSONObject();
            // Copies the map into a JSONObject. putOpt skips null keys and values, so null
            // parameters drop out of the body.
            for (String key : params.keySet()) {
                paramsJSON.putOpt(key, params.get(key));
            }

            //header
            final HashMap<String, String> header = HttpUtils.generateRichOXPostHeader();
            //body
            String body = paramsJSON.toString();

            JsonRequestHelper.OnRequestListener onRequestListener = new InfoQueryListener(this);
            JsonRequestHelper.a(url, JsonRequest2.RequestHelper.Method.POST, header, body, onRequestListener);
        } catch (Exception | Error e) {
            e.printStackTrace();
            this.callback.onFailed(5911, StringDecoder.decode(""));
        }
    }
}
