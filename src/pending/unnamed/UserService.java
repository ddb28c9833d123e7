/*
 * Entry point for user account calls. Each public method except setUserId and restoreSession
 * queues a Runnable that builds a JSON body from the base parameters plus its own fields, submits
 * it as a POST and relays the reply to a CommonCallback. Some methods delegate to task classes;
 * others inline the same steps with an anonymous listener. The inline login, bind and fetch
 * handlers record the returned id through setUserId, and logout clears it, so userId is state
 * shared between callers and response handlers. restoreSession picks a credentials login or a
 * plain fetch from values in PrefsStore.
 */
package unnamed;

import android.text.TextUtils;

import com.richox.base.CommonCallback;
import com.richox.base.RichOX;
import com.richox.base.bean.user.QttUserInfo;
import com.richox.base.bean.user.ROXUserInfo;
import com.richox.base.core.CommonHelper;
import com.richox.base.roxhttp.HttpUtils;
import com.richox.base.roxhttp.JsonRequest2;
import com.richox.base.roxhttp.JsonRequestHelper;
import com.richox.base.roxhttp.ThreadManager;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 用户相关接口
 */
public class UserService{

    /**
     * Holds the last id passed to setUserId, or an empty string after a successful logout.
     * Response handlers write it, not the thread that started the call.
     */
    public String userId;

    /**
     * Lazily created shared instance. The constructor is public, so other instances can still be
     * created directly.
     */
    public static UserService instance;

    /**
     * Double-checked creation: the lock is taken only while instance is null, and the second check
     * inside it stops two threads that both saw null from each creating an instance.
     */
    public static UserService getInstance(){
        if(instance == null){
            synchronized (UserService.class){
                if(instance == null){
                    instance = new UserService();
                }
            }
        }
        return instance;
    }

    public UserService() {
        StringDecoder.decode("");
    }

    /**
     * 获取token
     */
    public void fetchToken(final CommonCallback<String> commonCallback) {
        // Returns as soon as the task is queued; the token arrives only through commonCallback.
        ThreadManager.getInstance().addTask(new TokenFetchTask(UserService.this, commonCallback));
    }

    public void setUserId(String userId){
        // Keeps the local copy and the SDK-wide id in step. Each inline login, bind and fetch
        // handler below goes through here on success.
        this.userId = userId;
        RichOX.setUserId(userId);
    }

    /**
     * 通过code换取用户信息
     */
    public void loginWithCode(final String type, final String code, final CommonCallback<ROXUserInfo> callback) {

        // The body carries the current time in milliseconds, the login type, the code and the
        // default locale's country, for example "US", along with the base parameters.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                String address = StringDigest.build("", new StringBuilder().append(AppInfo.getBaseUrl()));
                HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                // The timestamp is taken when the Runnable runs, not when loginWithCode is called.
                params.put(StringDecoder.decode(""), System.currentTimeMillis());
                params.put(StringDecoder.decode(""), type);
                params.put(StringDecoder.decode(""), code);
                // getCountry can return an empty string when the default locale has no region; it
                // is sent as it is.
                params.put(StringDecoder.decode(""), Locale.getDefault().getCountry());
                try{
                    JSONObject jsonObject = new JSONObject();
                    for(String key : params.keySet()){
                        jsonObject.putOpt(key, params.get(key));
                    }
                    HashMap<String, String> header = HttpUtils.generateRichOXPostHeader();
                    String body = jsonObject.toString();

                    // A new listener is created for each request and captures callback, so each
                    // reply goes only to the caller that started it.
                    JsonRequestHelper.OnRequestListener listener = new JsonRequestHelper.OnRequestListener() {
                        @Override
                        public void onFail(int code) {
                            callback.onFailed(5900, String.valueOf(code));
                        }

                        @Override
                        public void onSuccess(String response) {
                            try{
                                if (!TextUtils.isEmpty(response)){
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A missing or non-numeric status field reads as 0 through
                                    // optInt and is treated as success.
                                    int code = jsonObject.optInt(StringDecoder.decode(""));
                                    if (code == 0) {
                                        ROXUserInfo roxUserInfo = ROXUserInfo.fromJson(jsonObject.optString(StringDecoder.decode("")));
                                        if (roxUserInfo != null){
                                            callback.onSuccess(roxUserInfo);
                                            // setUserId runs after the callback, so the callback
                                            // still sees the previous userId. If onSuccess throws,
                                            // the id is not stored and the catch below also
                                            // reports 5911.
                                            setUserId(roxUserInfo.getId());
                                        }else {
                                            callback.onFailed(5910, StringDecoder.decode(""));
                                        }
                                    } else {
                                        // 后端给予提示
                                        callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                                    }
                                } else {
                                    // A null or empty body is reported as 5912, separately from
                                    // malformed JSON, which throws and becomes 5911.
                                    callback.onFailed(5912, StringDecoder.decode(""));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                callback.onFailed(5911, StringDecoder.decode(""));
                            }
                        }
                    };

                    JsonRequestHelper.a(address, JsonRequest2.RequestHelper.Method.POST, header, body, listener);
                }catch (Exception e){
                    callback.onFailed(5901, StringDecoder.decode(""));
                    // Failures while building or submitting the request reach the caller as 5901
                    // and are also logged through ErrorLogger.
                    ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 用新账号与广告id绑定
     */
    public void bindAccount(final String type, final String code, final String state, final CommonCallback<ROXUserInfo> callback) {
        // Unlike loginWithCode, this sends the ads id with type, code and state, and includes
        // neither the timestamp nor the country.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                String address = StringDigest.build("", new StringBuilder().append(AppInfo.getBaseUrl()));
                HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                params.put(StringDecoder.decode(""), RichOxManager.getInstance().getAdsId());
                params.put(StringDecoder.decode(""), type);
                params.put(StringDecoder.decode(""), code);
                params.put(StringDecoder.decode(""), state);
                try{
                    JSONObject jsonObject = new JSONObject();
                    for(String key : params.keySet()){
                        jsonObject.putOpt(key, params.get(key));
                    }
                    HashMap<String, String> header = HttpUtils.generateRichOXPostHeader();
                    String body = jsonObject.toString();

                    JsonRequestHelper.OnRequestListener listener = new JsonRequestHelper.OnRequestListener() {
                        @Override
                        public void onFail(int code) {
                            callback.onFailed(5900, String.valueOf(code));
                        }

                        @Override
                        public void onSuccess(String response) {
                            try{
                                if (!TextUtils.isEmpty(response)){
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.optInt(StringDecoder.decode(""));
                                    if (code == 0) {
                                        ROXUserInfo roxUserInfo = ROXUserInfo.fromJson(jsonObject.optString(StringDecoder.decode("")));
                                        if (roxUserInfo != null){
                                            callback.onSuccess(roxUserInfo);
                                            // A successful bind replaces the stored user id with
                                            // the id from the returned record.
                                            setUserId(roxUserInfo.getId());
                                        }else {
                                            callback.onFailed(5910, StringDecoder.decode(""));
                                        }
                                    } else {
                                        // The server's nonzero status is passed on unchanged as
                                        // the failure code.
                                        callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                                    }
                                } else {
                                    callback.onFailed(5912, StringDecoder.decode(""));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                callback.onFailed(5911, StringDecoder.decode(""));
                            }
                        }
                    };

                    JsonRequestHelper.a(address, JsonRequest2.RequestHelper.Method.POST, header, body, listener);
                }catch (Exception e){
                    callback.onFailed(5901, StringDecoder.decode(""));
                    ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 退出登录
     */
    public void logout(final CommonCallback<Boolean> callback) {

        // Sends only the ads id with the base parameters; no token or user id is included.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                String address = StringDigest.build("", new StringBuilder().append(AppInfo.getBaseUrl()));
                HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                params.put(StringDecoder.decode(""), RichOxManager.getInstance().getAdsId());
                try{
                    JSONObject jsonObject = new JSONObject();
                    for(String key : params.keySet()){
                        jsonObject.putOpt(key, params.get(key));
                    }
                    HashMap<String, String> header = HttpUtils.generateRichOXPostHeader();
                    String body = jsonObject.toString();

                    JsonRequestHelper.OnRequestListener listener = new JsonRequestHelper.OnRequestListener() {
                        @Override
                        public void onFail(int code) {
                            callback.onFailed(5900, String.valueOf(code));
                        }

                        @Override
                        public void onSuccess(String response) {
                            try{
                                if (!TextUtils.isEmpty(response)){
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.optInt(StringDecoder.decode(""));
                                    if (code == 0) {
                                        // The callback is told first; then the user id is cleared
                                        // here and in the SDK. On any failure path the stored id
                                        // is left unchanged.
                                        callback.onSuccess(true);
                                        userId = "";
                                        RichOX.setUserId(userId);
                                    } else {
                                        // On a nonzero status the previous userId stays in place,
                                        // so the caller is still treated as logged in locally.
                                        callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                                    }
                                } else {
                                    callback.onFailed(5912, StringDecoder.decode(""));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                callback.onFailed(5911, StringDecoder.decode(""));
                            }
                        }
                    };

                    JsonRequestHelper.a(address, JsonRequest2.RequestHelper.Method.POST, header, body, listener);
                }catch (Exception e){
                    callback.onFailed(5901, StringDecoder.decode(""));
                    ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通过token登录
     */
    public void loginByToken(final String token, final CommonCallback<ROXUserInfo> callback) {
        // Sends timestamp, token and country. A null token is dropped by putOpt, so the request
        // then goes out without that field.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                String address = StringDigest.build("", new StringBuilder().append(AppInfo.getBaseUrl()));
                HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                params.put(StringDecoder.decode(""), System.currentTimeMillis());
                params.put(StringDecoder.decode(""), token);
                params.put(StringDecoder.decode(""), Locale.getDefault().getCountry());
                try{
                    JSONObject jsonObject = new JSONObject();
                    for(String key : params.keySet()){
                        jsonObject.putOpt(key, params.get(key));
                    }
                    HashMap<String, String> header = HttpUtils.generateRichOXPostHeader();
                    String body = jsonObject.toString();

                    JsonRequestHelper.OnRequestListener listener = new JsonRequestHelper.OnRequestListener() {
                        @Override
                        public void onFail(int code) {
                            callback.onFailed(5900, String.valueOf(code));
                        }

                        @Override
                        public void onSuccess(String response) {
                            try{
                                if (!TextUtils.isEmpty(response)){
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.optInt(StringDecoder.decode(""));
                                    if (code == 0) {
                                        ROXUserInfo roxUserInfo = ROXUserInfo.fromJson(jsonObject.optString(StringDecoder.decode("")));
                                        if (roxUserInfo != null){
                                            callback.onSuccess(roxUserInfo);
                                            // As with the other login paths, the stored id is
                                            // updated only after the callback returns normally.
                                            setUserId(roxUserInfo.getId());
                                        }else {
                                            callback.onFailed(5910, StringDecoder.decode(""));
                                        }
                                    } else {
                                        // 后端给予提示
                                        callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                                    }
                                } else {
                                    callback.onFailed(5912, StringDecoder.decode(""));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                callback.onFailed(5911, StringDecoder.decode(""));
                            }
                        }
                    };

                    JsonRequestHelper.a(address, JsonRequest2.RequestHelper.Method.POST, header, body, listener);
                }catch (Exception e){
                    callback.onFailed(5901, StringDecoder.decode(""));
                    ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 通过票据登入
     */
    public void loginByTicket(final String ticket, final String type, final CommonCallback<ROXUserInfo> callback) {
        // The body carries timestamp, ticket, type and country; the ads id is not added here.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                String address = StringDigest.build("", new StringBuilder().append(AppInfo.getBaseUrl()));
                HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                params.put(StringDecoder.decode(""), System.currentTimeMillis());
                params.put(StringDecoder.decode(""), ticket);
                params.put(StringDecoder.decode(""), type);
                params.put(StringDecoder.decode(""), Locale.getDefault().getCountry());

                try{
                    JSONObject jsonObject = new JSONObject();
                    for(String key : params.keySet()){
                        jsonObject.putOpt(key, params.get(key));
                    }
                    HashMap<String, String> header = HttpUtils.generateRichOXPostHeader();
                    String body = jsonObject.toString();

                    JsonRequestHelper.OnRequestListener listener = new JsonRequestHelper.OnRequestListener() {
                        @Override
                        public void onFail(int code) {
                            callback.onFailed(5900, String.valueOf(code));
                        }

                        @Override
                        public void onSuccess(String response) {
                            try{
                                if (!TextUtils.isEmpty(response)){
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.optInt(StringDecoder.decode(""));
                                    if (code == 0) {
                                        ROXUserInfo roxUserInfo = ROXUserInfo.fromJson(jsonObject.optString(StringDecoder.decode("")));
                                        if (roxUserInfo != null){
                                            callback.onSuccess(roxUserInfo);
                                            // A successful ticket login stores the returned id
                                            // through setUserId, like the token and code logins.
                                            setUserId(roxUserInfo.getId());
                                        }else {
                                            callback.onFailed(5910, StringDecoder.decode(""));
                                        }
                                    } else {
                                        callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                                    }
                                } else {
                                    callback.onFailed(5912, StringDecoder.decode(""));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                callback.onFailed(5911, StringDecoder.decode(""));
                            }
                        }
                    };

                    JsonRequestHelper.a(address, JsonRequest2.RequestHelper.Method.POST, header, body, listener);
                }catch (Exception e){
                    callback.onFailed(5901, StringDecoder.decode(""));
                    ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The account, password and token go in the JSON body together with the time and country.
     * restoreSession calls this with the three values it reads from PrefsStore.
     */
    public void loginWithCredentials(final String account, final String userPassword, final String token, final CommonCallback<ROXUserInfo> callback) {
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                String address = StringDigest.build("", new StringBuilder().append(AppInfo.getBaseUrl()));
                HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                params.put(StringDecoder.decode(""), account);
                params.put(StringDecoder.decode(""), userPassword);
                params.put(StringDecoder.decode(""), token);
                // The timestamp is added after the credentials; HashMap order means this has no
                // effect on field order in the body.
                params.put(StringDecoder.decode(""), System.currentTimeMillis());
                params.put(StringDecoder.decode(""), Locale.getDefault().getCountry());

                try{
                    JSONObject jsonObject = new JSONObject();
                    for(String key : params.keySet()){
                        jsonObject.putOpt(key, params.get(key));
                    }
                    HashMap<String, String> header = HttpUtils.generateRichOXPostHeader();
                    String body = jsonObject.toString();

                    JsonRequestHelper.OnRequestListener listener = new JsonRequestHelper.OnRequestListener() {
                        @Override
                        public void onFail(int code) {
                            callback.onFailed(5900, String.valueOf(code));
                        }

                        @Override
                        public void onSuccess(String response) {
                            try{
                                if (!TextUtils.isEmpty(response)){
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.optInt(StringDecoder.decode(""));
                                    if (code == 0) {
                                        ROXUserInfo roxUserInfo = ROXUserInfo.fromJson(jsonObject.optString(StringDecoder.decode("")));
                                        if (roxUserInfo != null){
                                            callback.onSuccess(roxUserInfo);
                                            // On success the returned record's id becomes the
                                            // stored user id, after the callback returns.
                                            setUserId(roxUserInfo.getId());
                                        }else {
                                            callback.onFailed(5910, StringDecoder.decode(""));
                                        }
                                    } else {
                                        // 后端给予提示
                                        callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                                    }
                                } else {
                                    callback.onFailed(5912, StringDecoder.decode(""));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                callback.onFailed(5911, StringDecoder.decode(""));
                            }
                        }
                    };

                    JsonRequestHelper.a(address, JsonRequest2.RequestHelper.Method.POST, header, body, listener);
                }catch (Exception e){
                    callback.onFailed(5901, StringDecoder.decode(""));
                    ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 校验token是否有效
     */
    public void verifyUser(final String userToken, final CommonCallback<Boolean> callback) {

        // The reply carries no payload: BooleanTask's listener reports true for status 0 and a
        // failure code otherwise. The stored userId is not touched.
        ThreadManager.getInstance().addTask(new BooleanTask(UserService.this, userToken, callback));
    }

    /**
     * 获取QTT用户信息
     */
    public void fetchQttUserInfo(CommonCallback<QttUserInfo> callback){
        // QttUserInfoTask sends only the ads id and base parameters, and its result is not stored
        // here.
        ThreadManager.getInstance().addTask(new QttUserInfoTask(UserService.this, callback));
    }


    /**
     * 获取用户信息
     */
    public void fetchUserInfo(final String userId, final CommonCallback<ROXUserInfo> callback) {

        // Sends time, a fixed 0 value, the optional user id and the country. Every call, whether
        // or not an id was given, ends by storing the returned record's id.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                String address = StringDigest.build("", new StringBuilder().append(AppInfo.getBaseUrl()));
                HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                params.put(StringDecoder.decode(""), System.currentTimeMillis());
                // A constant 0 is sent under its own key on every call.
                params.put(StringDecoder.decode(""), 0);
                // The id field is added only when userId is non-empty. restoreSession's call with
                // an empty id therefore omits it, and the body holds only the base parameters,
                // time, the 0 value and the country.
                if (!TextUtils.isEmpty(userId)) {
                    params.put(StringDecoder.decode(""), userId);
                }
                params.put(StringDecoder.decode(""), Locale.getDefault().getCountry());

                try{
                    JSONObject jsonObject = new JSONObject();
                    for(String key : params.keySet()){
                        jsonObject.putOpt(key, params.get(key));
                    }
                    HashMap<String, String> header = HttpUtils.generateRichOXPostHeader();
                    String body = jsonObject.toString();

                    JsonRequestHelper.OnRequestListener listener = new JsonRequestHelper.OnRequestListener() {
                        @Override
                        public void onFail(int code) {
                            callback.onFailed(5900, String.valueOf(code));
                        }

                        @Override
                        public void onSuccess(String response) {
                            try{
                                if (!TextUtils.isEmpty(response)){
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.optInt(StringDecoder.decode(""));
                                    if (code == 0) {
                                        ROXUserInfo roxUserInfo = ROXUserInfo.fromJson(jsonObject.optString(StringDecoder.decode("")));
                                        if (roxUserInfo != null){
                                            callback.onSuccess(roxUserInfo);
                                            // Overwrites the stored user id with the returned
                                            // record's id, after the callback has run.
                                            setUserId(roxUserInfo.getId());
                                        }else {
                                            callback.onFailed(5910, StringDecoder.decode(""));
                                        }
                                    } else {
                                        // 后端给予提示
                                        callback.onFailed(code, jsonObject.optString(StringDecoder.decode("")));
                                    }
                                } else {
                                    callback.onFailed(5912, StringDecoder.decode(""));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                callback.onFailed(5911, StringDecoder.decode(""));
                            }
                        }
                    };

                    JsonRequestHelper.a(address, JsonRequest2.RequestHelper.Method.POST, header, body, listener);
                }catch (Exception e){
                    // Same 5901 path as the other inline requests: the caller is told, then the
                    // failure is logged and printed.
                    callback.onFailed(5901, StringDecoder.decode(""));
                    ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 用code与广告id绑定
     */
    public void bindWithCode(String type, String code, String state, CommonCallback<ROXUserInfo> callback) {
        // Arguments go to BindTask in the order code, type, state, which its constructor stores as
        // accountType, accountId and accountToken. Unlike bindAccount, this path does not store
        // the returned user id.
        ThreadManager.getInstance().addTask(new BindTask(UserService.this, code, type, state, callback));
    }

    /**
     * 更新用户信息
     */
    public void refreshUserInfo(CommonCallback<ROXUserInfo> callback) {

        // UserInfoTask sends the ads id and reports the parsed record, but the result is not
        // passed to setUserId.
        ThreadManager.getInstance().addTask(new UserInfoTask(UserService.this, callback));
    }

    /**
     * 通过userId换取用户信息
     */
    public void fetchUserInfoById(final String userId, final CommonCallback<ROXUserInfo> callback) {

        // LoginTask sends only this id, or the ads id when it is empty, and its listener does not
        // store the returned user id.
        ThreadManager.getInstance().addTask(new LoginTask(UserService.this, userId, callback));
    }

    /**
     * 恢复会话，登入
     */
    public void restoreSession(final CommonCallback<ROXUserInfo> callback) {
        // Unlike the other methods, the preference reads below run on the calling thread before
        // anything is queued. The same first string is passed to all three reads.
        String hour = StringDecoder.decode("");
        try {
            String userToken = PrefsStore.getInstance().getString(RichOX.getContext(), hour, StringDecoder.decode(""));
            String account = PrefsStore.getInstance().getString(RichOX.getContext(), hour, StringDecoder.decode(""));
            String userPassword = PrefsStore.getInstance().getString(RichOX.getContext(), hour, StringDecoder.decode(""));
            // All three saved values must be non-empty for a credentials login. If any one is
            // missing, for example an account with no saved password, the session falls back to
            // fetchUserInfo with an empty id.
            if(TextUtils.isEmpty(userToken) || TextUtils.isEmpty(account) || TextUtils.isEmpty(userPassword)){
                fetchUserInfo("", callback);
            }else {
                loginWithCredentials(account, userPassword, userToken, callback);
            }
        }catch (Exception | Error error){
            error.printStackTrace();
            callback.onFailed(5901, StringDecoder.decode(""));
        }

    }


}
