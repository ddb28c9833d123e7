/*
 * Turns the reply to a BindTask request into exactly one call on that task's callback. Only status
 * 0 with a parsed ROXUserInfo becomes onSuccess. onFail, an empty reply, a nonzero status, a
 * missing user record and a parse exception each become onFailed, each with its own code.
 */
package unnamed;

import android.text.TextUtils;

import com.richox.base.bean.user.ROXUserInfo;
import com.richox.base.roxhttp.JsonRequestHelper;

import org.json.JSONObject;

public class BindListener implements JsonRequestHelper.OnRequestListener {

    public final BindTask bindTask;

    public BindListener(BindTask bindTask) {
        this.bindTask = bindTask;
    }

    @Override
    public void onFail(int code) {
        // The listener's own code is passed on as the message text under the fixed code 5900; for
        // example, a code of 500 reaches the caller as onFailed(5900, "500").
        bindTask.callback.onFailed(5900, String.valueOf(code));
    }

    @Override
    public void onSuccess(String response) {
        try{
            if (!TextUtils.isEmpty(response)){
                JSONObject jsonObject = new JSONObject(response);
                // optInt yields 0 when the status field is absent or not numeric, so such a reply
                // takes the success branch and is then judged only by whether a user record can be
                // parsed.
                int code = jsonObject.optInt(StringDecoder.decode(""));
                if (code == 0) {
                    ROXUserInfo roxUserInfo = ROXUserInfo.fromJson(jsonObject.optString(StringDecoder.decode("")));
                    if (roxUserInfo != null){
                        bindTask.callback.onSuccess(roxUserInfo);
                    }else {
                        bindTask.callback.onFailed(5910, StringDecoder.decode(""));
                    }
                } else {
                    bindTask.callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                }
            } else {
                bindTask.callback.onFailed(5912, StringDecoder.decode(""));
            }
        }catch (Exception e){
            e.printStackTrace();
            bindTask.callback.onFailed(5911, StringDecoder.decode(""));
        }
    }
}
