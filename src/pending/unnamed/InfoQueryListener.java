/*
 * Turns the reply to an InfoQueryTask POST into a call on the task's callback. Success passes one
 * string field from a nested response object; any failure passes a code and a message.
 */
package unnamed;

import android.text.TextUtils;

import com.richox.base.roxhttp.JsonRequestHelper;

import org.json.JSONObject;

public class InfoQueryListener implements JsonRequestHelper.OnRequestListener {

    public final InfoQueryTask task;

    public InfoQueryListener(InfoQueryTask task) {
        this.task = task;
    }

    @Override
    public void onFail(int status) {
        ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + status);
        // Transport failures use code 5900, with the status number as the message.
        task.callback.onFailed(5900, String.valueOf(status));
    }

    @Override
    public void onSuccess(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + data);
                JSONObject response = new JSONObject(data);
                int code = response.optInt(StringDecoder.decode(""));
                // A zero code means success. Any other code goes to the callback unchanged,
                // together with the server's message.
                if (code == 0) {
                    JSONObject resp = response.optJSONObject(StringDecoder.decode(""));
                    if (resp != null) {
                        // A missing field gives an empty string, not a failure.
                        task.callback.onSuccess(resp.optString(StringDecoder.decode(""), ""));
                    } else {
                        // 5910 covers both an empty body and a zero code without the nested
                        // object; the catch below reports parse errors as 5911.
                        task.callback.onFailed(5910, StringDecoder.decode(""));
                    }
                } else {
                    String msg = response.optString(StringDecoder.decode(""));
                    task.callback.onFailed(code, msg);
                }
            } else {
                task.callback.onFailed(5910, StringDecoder.decode(""));
            }
        } catch (Exception x) {
            x.printStackTrace();
            task.callback.onFailed(5911, StringDecoder.decode(""));
        }
    }
}
