/*
 * Relays the reply to a UserInfoTask request to its callback: a parsed ROXUserInfo on status 0,
 * otherwise a failure code. It does not update the user id held by UserService; only that class's
 * inline handlers do.
 */
package unnamed;

import android.text.TextUtils;

import com.richox.base.bean.user.ROXUserInfo;
import com.richox.base.roxhttp.JsonRequestHelper;

import org.json.JSONObject;

public class UserInfoListener implements JsonRequestHelper.OnRequestListener {
    public final UserInfoTask userInfoTask;

    public UserInfoListener(UserInfoTask userInfoTask) {
        this.userInfoTask = userInfoTask;
    }

    @Override
    public void onFail(int code) {
        userInfoTask.callback.onFailed(5900, String.valueOf(code));
    }

    @Override
    public void onSuccess(String response) {
        try{
            if (!TextUtils.isEmpty(response)){
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt(StringDecoder.decode(""));
                // Only status 0 counts as success. Any other status is passed to the caller
                // unchanged as the failure code, with the server's message text read from the
                // reply.
                if (code == 0) {
                    ROXUserInfo roxUserInfo = ROXUserInfo.fromJson(jsonObject.optString(StringDecoder.decode("")));
                    if (roxUserInfo != null){
                        userInfoTask.callback.onSuccess(roxUserInfo);
                    }else {
                        // Status 0 without a parseable user record is still a failure, reported as
                        // 5910.
                        userInfoTask.callback.onFailed(5910, StringDecoder.decode(""));
                    }
                } else {
                    // 后端给予提示
                    userInfoTask.callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                }
            } else {
                userInfoTask.callback.onFailed(5912, StringDecoder.decode(""));
            }
        }catch (Exception e){
            e.printStackTrace();
            userInfoTask.callback.onFailed(5911, StringDecoder.decode(""));
        }
    }
}
