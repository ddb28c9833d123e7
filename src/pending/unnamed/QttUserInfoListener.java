/*
 * Turns the reply to a QttUserInfoTask request into a QttUserInfo for the callback, or into a
 * failure code. The codes follow the other listeners: 5900 from onFail, 5912 for an empty body,
 * 5910 for an unparsed payload and 5911 for an exception. Any other nonzero status is passed
 * through with the server's message.
 */
package unnamed;

import android.text.TextUtils;

import com.richox.base.bean.user.QttUserInfo;
import com.richox.base.roxhttp.JsonRequestHelper;

import org.json.JSONObject;

public class QttUserInfoListener implements JsonRequestHelper.OnRequestListener {
    public final QttUserInfoTask qttUserInfoTask;

    public QttUserInfoListener(QttUserInfoTask qttUserInfoTask) {
        this.qttUserInfoTask = qttUserInfoTask;
    }

    @Override
    public void onFail(int code) {
        qttUserInfoTask.callback.onFailed(5900, String.valueOf(code));
    }

    @Override
    public void onSuccess(String response) {
        try{
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.optInt(StringDecoder.decode(""));
                if (code == 0) {
                    // The payload arrives as a string field and is parsed separately by
                    // QttUserInfo.fromJson. A null result is reported as 5910, not passed to
                    // onSuccess.
                    QttUserInfo qttUserInfo = QttUserInfo.fromJson(jsonObject.optString(StringDecoder.decode("")));
                    if (qttUserInfo != null){
                        qttUserInfoTask.callback.onSuccess(qttUserInfo);
                    }else {
                        qttUserInfoTask.callback.onFailed(5910, StringDecoder.decode(""));
                    }
                } else {
                    // 后端给予提示
                    qttUserInfoTask.callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                }
            } else {
                qttUserInfoTask.callback.onFailed(5912, StringDecoder.decode(""));
            }
        }catch (Exception e){
            // Parse exceptions, and exceptions thrown by the callback's own onSuccess, both end
            // here as 5911.
            e.printStackTrace();
            qttUserInfoTask.callback.onFailed(5911, StringDecoder.decode(""));
        }
    }
}
