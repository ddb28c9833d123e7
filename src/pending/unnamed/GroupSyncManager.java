/*
 * Keeps local chat groups and messages in step with the server. fetchGroups posts for the group
 * list. saveGroups stores each group, creates message tables for new ones, and seeds
 * groupSyncTimes with each group's last message id. syncGroupMessages then queues one
 * GroupSyncTask per group and reschedules itself on the handler. Each result is written to the
 * group's table, and its newest message updates the group row and groupSyncTimes. An activity
 * counter pauses polling while no activity is started.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.richox.base.CommonCallback;
import com.richox.base.RichOX;
import com.richox.base.core.CommonHelper;
import com.richox.base.roxhttp.HttpUtils;
import com.richox.base.roxhttp.JsonRequestHelper;
import com.richox.base.roxhttp.ThreadManager;
import com.richox.toolbox.StringFog;
import com.richox.toolbox.bean.ChatMessage;
import com.richox.toolbox.bean.GroupInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupSyncManager {

    /**
     * Drives the repeating sync round; one pending round is kept at a time.
     */
    public Handler handler;

    /**
     * Maps group id to the newest message id already stored, with -1 for a new group. Sync
     * callbacks and saveGroups write to it, and syncGroupMessages iterates over a copy.
     */
    public Map<String,Long> groupSyncTimes = Collections.synchronizedMap(new HashMap<String,Long>());


    public Context context;

    public static GroupSyncManager instance;

    /**
     * Read only by syncGroupMessages. When false, no tasks are queued, but the next round is still
     * posted, so polling resumes once an activity starts again.
     */
    public boolean syncEnabled = true;

    /**
     * Delay between sync rounds in milliseconds; 10000 means one round every 10 seconds.
     */
    public int syncIntervalMillis = 10000;

    static {
        StringFog.decrypt("");
    }

    /**
     * Lazy singleton with a double-checked null test, locked on PiggyBankService.class.
     */
    public static GroupSyncManager getInstance() {
        if (instance == null) {
            synchronized (PiggyBankService.class) {
                if (instance == null) {
                    instance = new GroupSyncManager();
                }
            }
        }
        return instance;
    }

    public GroupSyncManager() {
        // Binds the handler to the creating thread's Looper. Looper.myLooper() is null on a thread
        // without one, and the Handler constructor then throws, so the first getInstance call must
        // come from a looper thread.
        handler = new Handler(Looper.myLooper());
        // The context field has no initializer and is still null here, so this test depends on
        // RichOX.getContext(). lifecycleCallbacks is already set because field initializers run
        // before the constructor body, wherever they appear in the file.
        Context currentContext = context;
        if ((currentContext == null ? RichOX.getContext() : currentContext) != null) {
            ((Application)RichOX.getContext().getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Counts started activities. Going from 0 to 1 turns syncing on, and going back to 0 turns it
     * off. Example: A starts (1, on), B starts (2), A stops (1), B stops (0, off).
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        public int startedActivities = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            if (startedActivities == 1) {
                // 进入前台
                syncEnabled = true;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {
            // An activity started before this manager was made is not counted, so the count stays at zero.
            startedActivities = Math.max(0, startedActivities - 1);
            if (startedActivities == 0) {
                // 进入后台
                syncEnabled = false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    };

    /**
     * Runs one sync round, then schedules the next. The map is copied first because the callbacks
     * below put into groupSyncTimes while this loop may still be iterating.
     */
    public final void syncGroupMessages() {
        if(syncEnabled){
            HashMap<String,Long> copyGroupSyncTimes = new HashMap<>();
            copyGroupSyncTimes.putAll(groupSyncTimes);
            Set<String> groups = copyGroupSyncTimes.keySet();
            for (String groupId : groups) {
                // The stored mark is handed to GroupSyncTask; a group saved as new carries -1.
                long messageId = copyGroupSyncTimes.get(groupId);
                CommonCallback<List<ChatMessage>> messageCommonCallback = new CommonCallback<List<ChatMessage>>() {
                    @Override
                    public void onSuccess(List<ChatMessage> chatMessages) {
                        // A null or empty result writes nothing and leaves the mark unchanged, so
                        // the next round repeats the same request.
                        if(chatMessages != null && chatMessages.size() > 0){
                            // Picks the message with the largest id as last. For ids 7, 9, 8, last
                            // ends on 9. The table, the sync mark and the group row all use last's
                            // group id.
                            ChatMessage last = null;
                            for (ChatMessage chatMessage : chatMessages) {
                                if(last == null){
                                    last = chatMessage;
                                }
                                if(chatMessage.getMessageId() > last.getMessageId()){
                                    last = chatMessage;
                                }
                                Logger.log(StringFog.decrypt(""), StringFog.decrypt("") + chatMessage.toString());
                            }
                            ChatDatabase chatDatabase = ChatDatabase.getInstance();
                            String lastGroupId = last.getGroupId();
                            String tableName = chatDatabase.tableHelper.getMessageTableName(lastGroupId);
                            // Stays false when the group has no message table, which skips every
                            // write below.
                            boolean hasSpace = false;
                            if (tableName != null) {
                                chatDatabase.database.beginTransaction();
                                try {
                                    Cursor cursor = chatDatabase.database.query(tableName, null, null, null, null, null, null, null);
                                    Logger.log(chatDatabase.tag, StringFog.decrypt("") + cursor.getCount());
                                    // 本地消息超过 1500 条时不再写入
                                    hasSpace = cursor.getCount() <= 1500;
                                    cursor.close();
                                    if (hasSpace) {
                                        chatDatabase.database.setTransactionSuccessful();
                                    }
                                } finally {
                                    chatDatabase.database.endTransaction();
                                }
                            }
                            if(hasSpace){
                                // The mark advances before the inserts run, so it moves even when
                                // every message is the user's own or when the insert transaction
                                // rolls back.
                                groupSyncTimes.put(last.getGroupId(),last.getMessageId());
                                ChatDatabase messageDatabase = ChatDatabase.getInstance();
                                String messageGroupId = last.getGroupId();
                                messageDatabase.database.beginTransaction();
                                try {
                                    ContentValues values = new ContentValues();
                                    Iterator<ChatMessage> iterator = chatMessages.iterator();
                                    // setTransactionSuccessful is reached only when the iterator
                                    // runs out. The break below skips it, so endTransaction rolls
                                    // back every insert from this batch.
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            messageDatabase.database.setTransactionSuccessful();
                                            break;
                                        }
                                        ChatMessage chatMessage = iterator.next();
                                        // 跳过自己发送的消息
                                        if (chatMessage.getSenderId().equals(RichOX.getUserId())) {
                                            continue;
                                        }
                                        values.put(StringFog.decrypt(""), chatMessage.getGroupId());
                                        values.put(StringFog.decrypt(""), Long.valueOf(chatMessage.getMessageId()));
                                        values.put(StringFog.decrypt(""), chatMessage.getMessageContent());
                                        values.put(StringFog.decrypt(""), Long.valueOf(chatMessage.getMessageTime()));
                                        values.put(StringFog.decrypt(""), chatMessage.getMessageType());
                                        values.put(StringFog.decrypt(""), chatMessage.getSenderId());
                                        values.put(StringFog.decrypt(""), chatMessage.getSenderName());
                                        values.put(StringFog.decrypt(""), chatMessage.getSenderImage());
                                        values.put(StringFog.decrypt(""), Integer.valueOf(chatMessage.getStatus()));
                                        // The table name is looked up again for each message; a
                                        // null result stops the loop and undoes the batch.
                                        String messageTable = messageDatabase.tableHelper.getMessageTableName(messageGroupId);
                                        if (messageTable == null) {
                                            break;
                                        }
                                        messageDatabase.database.insert(messageTable, null, values);
                                        // values is reused for the next message, so it is cleared
                                        // after each insert.
                                        values.clear();
                                    }
                                } finally {
                                    messageDatabase.database.endTransaction();
                                }
                                // The group row gets the newest message even if the message
                                // inserts above were rolled back.
                                ChatDatabase groupDatabase = ChatDatabase.getInstance();
                                groupDatabase.database.beginTransaction();
                                try {
                                    ContentValues values = new ContentValues();
                                    values.put(StringFog.decrypt(""), Long.valueOf(last.getMessageId()));
                                    values.put(StringFog.decrypt(""), last.getMessageContent());
                                    values.put(StringFog.decrypt(""), Long.valueOf(last.getMessageTime()));
                                    values.put(StringFog.decrypt(""), last.getMessageType());
                                    values.put(StringFog.decrypt(""), last.getSenderId());
                                    values.put(StringFog.decrypt(""), last.getSenderName());
                                    values.put(StringFog.decrypt(""), last.getSenderImage());
                                    values.put(StringFog.decrypt(""), Integer.valueOf(last.getStatus()));
                                    groupDatabase.database.update(StringFog.decrypt(""), values,
                                            StringFog.decrypt(""), new String[]{last.getGroupId()});
                                    groupDatabase.database.setTransactionSuccessful();
                                } finally {
                                    groupDatabase.database.endTransaction();
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailed(int errCode, String msg) {
                        // Failures are only logged; the unchanged mark makes the next round retry
                        // from the same point.
                        Logger.log(StringFog.decrypt(""), StringFog.decrypt("") + errCode + StringFog.decrypt("") + msg);
                    }
                };
                ThreadManager.getInstance().addTask(new GroupSyncTask(this,groupId,messageId,messageCommonCallback));
            }
        }
        // Each call replaces the pending one, so saveGroups starts no second loop.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                syncGroupMessages();
            }
        },syncIntervalMillis);
    }

    /**
     * Asynchronously posts for the group list. On success it stores the groups and starts syncing
     * before the callback runs. On HTTP failure it falls back to the groups already in the
     * database.
     */
    public void fetchGroups(final CommonCallback<List<GroupInfo>> callback) {
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = UrlProvider.groupListUrl(CommonHelper.getROXHostUrl(RichOX.getContext()));
                    HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                    JSONObject jsonObject = new JSONObject();
                    for (String key : params.keySet()) {
                        jsonObject.putOpt(key, params.get(key));
                    }
                    JsonRequestHelper.post(url, HttpUtils.generateRichOXPostHeader(),
                            jsonObject.toString(),
                            new JsonRequestHelper.OnRequestListener() {
                                @Override
                                public void onFail(int responseCode) {
                                    // Cached groups count as success; 5900 with the HTTP status is
                                    // reported only when the local table is empty.
                                    List<GroupInfo> groups = ChatDatabase.getInstance().queryGroups();
                                    if(groups.size() > 0){
                                        callback.onSuccess(groups);
                                    } else {
                                        callback.onFailed(5900, String.valueOf(responseCode));
                                    }
                                }

                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        // An empty response reaches neither onSuccess nor onFailed
                                        // of the callback.
                                        if (!TextUtils.isEmpty(response)) {
                                            Logger.log(StringFog.decrypt(""), StringFog.decrypt("") + response);
                                            JSONObject jsonObject = new JSONObject(response);
                                            //返回业务码 0成功
                                            int errorCode = jsonObject.optInt(StringFog.decrypt(""));
                                            if (errorCode == 0) {
                                                // A missing array makes jsonArray.length() throw,
                                                // which the catch below reports as 5911.
                                                JSONArray jsonArray = jsonObject.optJSONArray(StringFog.decrypt(""));
                                                List<GroupInfo> groups = new ArrayList<>();
                                                for (int i = 0, size = jsonArray.length(); i < size; i++) {
                                                    JSONObject groupObj = jsonArray.getJSONObject(i);
                                                    groups.add(GroupInfo.fromJson(groupObj.toString()));
                                                }
                                                // Saving first means the rows, tables and sync marks
                                                // exist before the caller sees the groups, and it
                                                // restarts the sync loop.
                                                saveGroups(groups);
                                                callback.onSuccess(groups);
                                            } else {
                                                String errorMessage = jsonObject.optString(StringFog.decrypt(""));
                                                callback.onFailed(errorCode, errorMessage);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        callback.onFailed(5911, StringFog.decrypt(""));
                                    }
                                }
                            });
                } catch (Exception | Error e) {
                    e.printStackTrace();
                    callback.onFailed(5911, StringFog.decrypt(""));
                }
            }
        });
    }

    /**
     * 读取本地聊天记录
     */
    public void loadMessages(String group,int size, CommonCallback<List<ChatMessage>> callback) {
        // Runs on the caller's thread; only a null result from the database is reported, as -1.
        List<ChatMessage> chatMessages = ChatDatabase.getInstance().queryMessages(group,size);
        if(chatMessages != null) {
            callback.onSuccess(chatMessages);
        } else {
            callback.onFailed(-1,StringFog.decrypt(""));
        }
    }

    public void fetchMessage(final String groupId, final String messageId,
                             final String messageContent, final String messageType,
                             final String senderId, final CommonCallback<ChatMessage> callback) {
        // The message is sent on a ThreadManager task, and the reply comes back through
        // ChatMessageFetchListener.
        ThreadManager.getInstance().addTask(new ChatMessageFetchTask(this, groupId, messageId, messageContent, messageType, senderId, callback));
    }

    /**
     * Writes all groups in one transaction. An existing group keeps its stored last message id. A
     * new group is inserted with -1 and gets its own message table. Either way the id is put into
     * groupSyncTimes, and syncing restarts at the end.
     */
    public final void saveGroups(List<GroupInfo> groups) {
        List<String> groupIds = new ArrayList<>();
        for (GroupInfo group : groups) {
            groupIds.add(group.getGroupId());
        }
        ChatDatabase chatDatabase = ChatDatabase.getInstance();
        // This is the shared map itself, not a copy, so the puts below change the marks that
        // syncGroupMessages uses.
        Map<String,Long> copyGroupSyncTimes = groupSyncTimes;
        chatDatabase.database.beginTransaction();
        String groupTable = StringFog.decrypt("");
        try {
            for (GroupInfo group : groups) {
                Cursor cursor = chatDatabase.database.query(groupTable, new String[]{StringFog.decrypt("")},
                        StringFog.decrypt(""), new String[]{group.getGroupId()}, null, null, null, null);
                String groupId;
                long lastMessageId;
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    groupId = group.getGroupId();
                    lastMessageId = cursor.getLong(cursor.getColumnIndex(StringFog.decrypt("")));
                } else {
                    // 新群组：写入群组信息并建立消息表
                    ContentValues values = new ContentValues();
                    values.put(StringFog.decrypt(""), group.getCategory());
                    values.put(StringFog.decrypt(""), group.getDisplayName());
                    values.put(StringFog.decrypt(""), group.getGroupId());
                    values.put(StringFog.decrypt(""), group.getName());
                    // The -1 stored here matches the -1L mark below, so a new group's first sync
                    // starts from -1.
                    values.put(StringFog.decrypt(""), Integer.valueOf(-1));
                    values.put(StringFog.decrypt(""), Integer.valueOf(group.getRule()));
                    chatDatabase.database.insert(groupTable, null, values);
                    chatDatabase.tableHelper.createMessageTable(chatDatabase.database, group.getGroupId());
                    groupId = group.getGroupId();
                    lastMessageId = -1L;
                }
                cursor.close();
                // Overwrites any in-memory mark with the database value; groups missing from this
                // list keep their old entries.
                copyGroupSyncTimes.put(groupId, lastMessageId);
            }
            chatDatabase.database.setTransactionSuccessful();
        } finally {
            chatDatabase.database.endTransaction();
        }
        // Starts syncing immediately. The removeCallbacksAndMessages call inside syncGroupMessages
        // cancels any earlier pending round, so repeated saves do not stack loops.
        syncGroupMessages();
    }

}
