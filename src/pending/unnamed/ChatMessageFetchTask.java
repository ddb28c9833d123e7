/*
 * Sends one chat message to the send-message URL and hands the reply to a
 * ChatMessageFetchListener, which reports the server's returned message to the callback.
 * GroupSyncManager.fetchMessage queues it through ThreadManager.
 */
package unnamed;

import android.text.TextUtils;

import com.richox.base.CommonCallback;
import com.richox.base.RichOX;
import com.richox.base.core.CommonHelper;
import com.richox.base.roxhttp.HttpUtils;
import com.richox.base.roxhttp.JsonRequestHelper;
import com.richox.toolbox.StringFog;

import java.util.HashMap;

import org.json.JSONObject;

public class ChatMessageFetchTask implements Runnable {

    public final String groupId;
    public final String messageId;
    public final String messageContent;
    public final String messageType;
    public final String senderId;
    public final CommonCallback callback;

    public ChatMessageFetchTask(GroupSyncManager chat, String groupId, String messageId,
                                String messageContent, String messageType,
                                String senderId, CommonCallback callback) {
        this.groupId = groupId;
        this.messageId = messageId;
        this.messageContent = messageContent;
        this.messageType = messageType;
        this.senderId = senderId;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String url = UrlProvider.sendMessageUrl(CommonHelper.getROXHostUrl(RichOX.getContext()));
            // Starts from CommonHelper's base parameters and adds the message fields under decoded
            // keys. messageContent is added only when non-empty, so an empty content leaves the
            // key out instead of sending it blank.
            HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
            params.put(StringFog.decrypt(""),groupId);
            params.put(StringFog.decrypt(""),messageId);
            if(!TextUtils.isEmpty(messageContent)){
                params.put(StringFog.decrypt(""), messageContent);
            }
            params.put(StringFog.decrypt(""),messageType);
            params.put(StringFog.decrypt(""), senderId);
            // JSONObject.putOpt skips null values, so a null groupId, messageId, messageType or
            // senderId is left out of the body rather than sent as null.
            JSONObject jsonObject = new JSONObject();
            for (String key : params.keySet()) {
                jsonObject.putOpt(key, params.get(key));
            }
            JsonRequestHelper.post(url, HttpUtils.generateRichOXPostHeader(),
                    jsonObject.toString(),
                    new ChatMessageFetchListener(this));
        } catch (Exception | Error e) {
            e.printStackTrace();
            callback.onFailed(5911, StringFog.decrypt(""));
        }
    }
}
