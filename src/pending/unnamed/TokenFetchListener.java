/*
 * Extracts a token string from a two-level reply. The status field must read as 0, the payload
 * field holds JSON as a string, and the token is read from inside that inner object. A blank token
 * is reported as 5910, never as an empty success.
 */
package unnamed;

import android.text.TextUtils;

import com.richox.base.roxhttp.JsonRequestHelper;

import org.json.JSONObject;

public class TokenFetchListener implements JsonRequestHelper.OnRequestListener {
    public final TokenFetchTask tokenFetchTask;

    public TokenFetchListener(TokenFetchTask tokenFetchTask) {
        this.tokenFetchTask = tokenFetchTask;
    }

    @Override
    public void onFail(int code) {
        tokenFetchTask.callback.onFailed(5900, String.valueOf(code));
    }

    @Override
    public void onSuccess(String response) {
        try{
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt(StringDecoder.decode(""));
                if (code == 0) {
                    String jsonString = jsonObject.optString(StringDecoder.decode(""));
                    // new JSONObject throws on an empty or non-JSON string. A reply with status 0
                    // but no payload field therefore ends in the catch as 5911, not as 5910.
                    JSONObject json = new JSONObject(jsonString);
                    String token = json.optString(StringDecoder.decode(""));
                    // isEmpty also covers the empty string that optString returns when the token
                    // field is absent.
                    if (!TextUtils.isEmpty(token)){
                        tokenFetchTask.callback.onSuccess(token);
                    }else {
                        tokenFetchTask.callback.onFailed(5910, StringDecoder.decode(""));
                    }
                } else {
                    tokenFetchTask.callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                }
            } else {
                tokenFetchTask.callback.onFailed(5912, StringDecoder.decode(""));
            }
        }catch (Exception e){
            e.printStackTrace();
            tokenFetchTask.callback.onFailed(5911, StringDecoder.decode(""));
        }
    }
}
