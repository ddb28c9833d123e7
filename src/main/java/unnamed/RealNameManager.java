/*
 * Coordinates real-name verification: it validates name and id input, opens the verification
 * screen or submits data through RealNameApi, and routes results to one stored callback. It also
 * decides when to poll the verification status again. While a result is processing, or when
 * forced, it compares the time since the last query, or since the request if no query was made,
 * with the configured interval. On success it saves the updated account and the query time.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.fenvitro.unified.antiaddiction.R;
import com.fenvitro.unified.antiaddiction.internal.manger.realname.RealNameActivity;

public class RealNameManager {
    /**
     * Only the most recent callback is kept. A later open or submit call replaces it, and
     * dispatchResult sends to whichever callback is stored when the result arrives.
     */
    public RealNameCallback callback;
    public static RealNameManager INSTANCE = new RealNameManager();

    /**
     * Returns an empty string when both inputs pass and a localized error otherwise. The name is
     * checked first, so a one-character name such as "A" reports the name error even if the id is
     * also bad.
     */
    public static String validateNameAndIdNumber(Context context, String name, String idNumber) {
        Logger.d("RealNameManager", "validateNameAndIdNumber, name: " + name + ", idNumber: " + idNumber);
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            Logger.d("RealNameManager", "name invalid");
            return context.getString(R.string.realname_name_invalid);
        } else if (!IdNumberValidator.isNumber(idNumber)) {
            Logger.d("RealNameManager", "isNumber invalid");
            return context.getString(R.string.realname_idNumber_invalid);
        } else {
            return "";
        }
    }

    /**
     * With no stored callback the result is dropped.
     */
    public void dispatchResult(RealNameResult realNameResult) {
        RealNameCallback realNameCallback = this.callback;
        if (realNameCallback != null) {
            realNameCallback.onFinish(realNameResult);
        }
    }

    public void openRealNameActivity(Context context, int requestCode, RealNameCallback realNameCallback) {
        Logger.d("RealNameManager", "realName");
        this.callback = realNameCallback;
        RealNameActivity.start(context, requestCode);
    }

    /**
     * Reports only when the configuration enables the login-out feature; otherwise it returns
     * after logging.
     */
    public void reportUserEvent(Context context, UserEventInfo userEventInfo) {
        if (!AppConfigHolder.INSTANCE.getConfig().isLoginOutEnabled()) {
            Logger.d("RealNameManager", "Disable TimeLimit LoginOut");
            return;
        }
        Logger.d("RealNameManager", "reportUserEvent: " + userEventInfo);
        RealNameApi.reportEvent(context, userEventInfo);
    }

    public void submitRealName(Context context, String name, String idNumber, RealNameCallback realNameCallback) {
        Logger.d("RealNameManager", "realName, name: " + name + ", idNumber: " + idNumber);
        this.callback = realNameCallback;
        // The inner callback goes through dispatchResult rather than calling the passed callback
        // directly, so the stored field decides who is notified.
        RealNameApi.submit(context, name, idNumber, new RealNameCallback() {
            @Override
            public void onFinish(RealNameResult realNameResult) {
                RealNameManager.this.dispatchResult(realNameResult);
            }
        });
    }

    public final void queryRealNameStatusImpl(final Context context, String queryId) {
        Logger.d("RealNameManager", "queryRealNameStatusImpl");
        RealNameApi.queryStatus(context, queryId, new RealNameCallback() {
            @Override
            public void onFinish(RealNameResult realNameResult) {
                // A null result saves nothing, so the stored query time is unchanged and the next
                // check measures from the same point.
                if (realNameResult != null) {
                    Logger.d("RealNameManager", "Query RealName onFinish: " + realNameResult.getStatus());
                    AccountInfo2 user = AccountManager.INSTANCE.getAccountInfo(context);
                    user.updateRealNameResult(realNameResult);
                    Logger.d("RealNameManager", "update User and save QueryRealNameTime");
                    AccountManager.INSTANCE.saveAccountInfo(context, user);
                    // Saving the query time here makes later checks measure from this query
                    // instead of from the original request.
                    PlayDataStorage.INSTANCE.saveQueryRealNameTime(context);
                    return;
                }
                Logger.d("RealNameManager", "Query RealName onFinish: RealNameResult is null");
            }
        });
    }

    public void queryRealNameStatus(Context context, boolean force) {
        Logger.d("RealNameManager", "queryRealNameStatus, currentTime: " + TimeUtil2.currentTimeMillis());
        AccountInfo2 user = AccountManager.INSTANCE.getAccountInfo(context);
        TimeLimitConfig config = AppConfigHolder.INSTANCE.getConfig();
        if (user.getRealNameResult().isProcessing() || force) {
            Logger.d("RealNameManager", "RealNameResult isProcessing");
            long requestTime = PlayDataStorage.INSTANCE.getRealNameRequestTime(context);
            long queryTime = PlayDataStorage.INSTANCE.getRealNameQueryTime(context);
            Logger.d("RealNameManager", "requestTime: " + requestTime + ", queryTime: " + queryTime);
            // A query time of zero means no query has been recorded, so the elapsed time is taken
            // from the request. For example, with an interval of 86,400,000 and a request made
            // 90,000,000 ms ago, the status is queried.
            if (queryTime == 0) {
                Logger.d("RealNameManager", "Query RealName Status, don't query before");
                long passRequestTime = TimeUtil2.currentTimeMillis() - requestTime;
                Logger.d("RealNameManager", "passRequestTime: " + (passRequestTime / 3600000) + "h");
                if (passRequestTime >= config.getQueryInterval()) {
                    Logger.d("RealNameManager", "Query RealName Status, pass request time >= 24h, need query");
                    queryRealNameStatusImpl(context, user.getRealNameResult().getQueryId());
                    return;
                }
                Logger.d("RealNameManager", "Query RealName Status, pass request time < 24h, don't query");
                return;
            }
            Logger.d("RealNameManager", "Query RealName Status, has query before");
            long passQueryTime = TimeUtil2.currentTimeMillis() - queryTime;
            Logger.d("RealNameManager", "passQueryTime: " + (passQueryTime / 3600000) + "h");
            if (passQueryTime >= config.getQueryInterval()) {
                Logger.d("RealNameManager", "Query RealName Status, pass query time >= 24h, need query");
                queryRealNameStatusImpl(context, user.getRealNameResult().getQueryId());
                return;
            }
            Logger.d("RealNameManager", "Query RealName Status, pass query time < 24h, don't query");
            return;
        }
        Logger.d("RealNameManager", "RealNameResult is not processing");
    }
}
