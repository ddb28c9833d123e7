/*
 * Posts the base parameters and the ads id and lets a UserInfoListener turn the reply into a
 * ROXUserInfo or a failure code. The body has the same shape as QttUserInfoTask's; only the
 * listener differs.
 */
package unnamed;

import com.richox.base.CommonCallback;
import com.richox.base.RichOX;
import com.richox.base.core.CommonHelper;
import com.richox.base.roxhttp.HttpUtils;
import com.richox.base.roxhttp.JsonRequest2;
import com.richox.base.roxhttp.JsonRequestHelper;

import java.util.HashMap;

import org.json.JSONObject;

public class UserInfoTask implements Runnable {

    public final CommonCallback callback;

    public UserInfoTask(UserService userService, CommonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        String address = StringDigest.build("", new StringBuilder().append(AppInfo.getBaseUrl()));
        HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
        // The ads id is the only caller-independent identifier sent; no user id or token is
        // included.
        params.put(StringDecoder.decode(""), RichOxManager.getInstance().getAdsId());
        try{
            JSONObject jsonObject = new JSONObject();
            for(String key : params.keySet()){
                jsonObject.putOpt(key, params.get(key));
            }
            HashMap<String, String> header = HttpUtils.generateRichOXPostHeader();
            String body = jsonObject.toString();

            UserInfoListener listener = new UserInfoListener(this);

            JsonRequestHelper.a(address, JsonRequest2.RequestHelper.Method.POST, header, body, listener);
        }catch (Exception e){
            // Only the JSON, header and request steps are covered here; the parameter gathering
            // above runs outside the try.
            callback.onFailed(5901, StringDecoder.decode(""));
            ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            e.printStackTrace();
        }

    }
}
