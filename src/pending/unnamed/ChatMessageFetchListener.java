/*
 * Turns the HTTP response for a ChatMessageFetchTask into a call on that task's callback. Business
 * code 0 produces a ChatMessage built from the data object. 5900 carries the HTTP status, 5910
 * marks an empty response, and 5911 marks any exception. Any other server code is passed through
 * together with the server's message.
 */
package unnamed;

import android.text.TextUtils;

import com.richox.base.roxhttp.JsonRequestHelper;
import com.richox.toolbox.StringFog;
import com.richox.toolbox.bean.ChatMessage;

import org.json.JSONObject;

public class ChatMessageFetchListener implements JsonRequestHelper.OnRequestListener {

    /**
     * Held only to reach the task's callback.
     */
    public final ChatMessageFetchTask task;

    public ChatMessageFetchListener(ChatMessageFetchTask task) {
        this.task = task;
    }

    @Override
    public void onFail(int responseCode) {
        task.callback.onFailed(5900, String.valueOf(responseCode));
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                Logger.log(StringFog.decrypt(""), StringFog.decrypt("") + response);
                JSONObject jsonObject = new JSONObject(response);
                //返回业务码 0成功
                int errorCode = jsonObject.optInt(StringFog.decrypt(""));
                // A missing code field reads as 0 through optInt, so it is treated as success.
                if (errorCode == 0) {
                    JSONObject messageObject = jsonObject.optJSONObject(StringFog.decrypt(""));
                    if(!TextUtils.isEmpty(messageObject.toString())){
                        ChatMessage message = ChatMessage.fromJson(messageObject.toString());
                        task.callback.onSuccess(message);
                    } else {
                        task.callback.onFailed(5910, StringFog.decrypt(""));
                    }
                } else {
                    String errorMessage = jsonObject.optString(StringFog.decrypt(""));
                    task.callback.onFailed(errorCode, errorMessage);
                }
            } else {
                task.callback.onFailed(5910, StringFog.decrypt(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            task.callback.onFailed(5911, StringFog.decrypt(""));
        }
    }
}
