/*
 * Relays the reply to a LoginTask request to that task's callback, parsing a ROXUserInfo from its
 * own field when the status is 0. Unlike the inline login handlers in UserService, it does not
 * store the returned user id.
 */
package unnamed;

import android.text.TextUtils;

import com.richox.base.bean.user.ROXUserInfo;
import com.richox.base.roxhttp.JsonRequestHelper;

import org.json.JSONObject;

public class LoginListener implements JsonRequestHelper.OnRequestListener {
    public final LoginTask loginTask;

    public LoginListener(LoginTask loginTask) {

        this.loginTask = loginTask;
    }

    @Override
    public void onFail(int code) {
        loginTask.callback.onFailed(5900, String.valueOf(code));
    }

    @Override
    public void onSuccess(String response) {
        try{
            if (!TextUtils.isEmpty(response)){
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt(StringDecoder.decode(""));
                if (code == 0) {
                    // The user record is read as a string field and parsed separately. When
                    // fromJson gives null, the caller gets 5910 instead of a partial object.
                    ROXUserInfo roxUserInfo = ROXUserInfo.fromJson(jsonObject.optString(StringDecoder.decode("")));
                    if(roxUserInfo != null){
                        loginTask.callback.onSuccess(roxUserInfo);
                    }else {
                        loginTask.callback.onFailed(5910, StringDecoder.decode(""));
                    }

                } else {
                    // 后端给予提示
                    loginTask.callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                }
            } else {
                // A null or empty body gets its own code, 5912. Malformed JSON is different: it
                // throws and ends in the catch as 5911.
                loginTask.callback.onFailed(5912, StringDecoder.decode(""));
            }
        }catch (Exception e){
            // Exceptions thrown by the callback's own onSuccess are caught here too, so the
            // callback can receive onFailed(5911) right after a success call.
            e.printStackTrace();
            loginTask.callback.onFailed(5911, StringDecoder.decode(""));
        }
    }
}
