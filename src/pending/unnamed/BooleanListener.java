/*
 * Reports the reply to a BooleanTask request. Status 0 becomes onSuccess(true), and every other
 * outcome becomes onFailed with a code, so the callback receives true or a failure but never
 * false.
 */
package unnamed;

import android.text.TextUtils;

import com.richox.base.roxhttp.JsonRequestHelper;

import org.json.JSONObject;

public class BooleanListener implements JsonRequestHelper.OnRequestListener {

    public final BooleanTask booleanTask;

    public BooleanListener(BooleanTask booleanTask) {
        this.booleanTask = booleanTask;
    }

    @Override
    public void onFail(int code) {
        booleanTask.callback.onFailed(5900, String.valueOf(code));
    }

    @Override
    public void onSuccess(String response) {
        try{
            if (!TextUtils.isEmpty(response)){
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt(StringDecoder.decode(""));
                if (code == 0) {
                    booleanTask.callback.onSuccess(true);
                } else {
                    booleanTask.callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                }
            } else {
                booleanTask.callback.onFailed(5912, StringDecoder.decode(""));
            }
        } catch (Exception | Error e){
            e.printStackTrace();
            booleanTask.callback.onFailed(5911, StringDecoder.decode(""));
        }
    }
}
