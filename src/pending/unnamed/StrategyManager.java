/*
 * Singleton client for a strategy-based reward service. It fetches strategy config, claims
 * missions, queries mission progress and assets, and requests withdrawals; each call runs as a
 * ThreadManager task that either posts JSON itself or hands off to StrategyCoreImpl, and reports
 * through a CommonCallback. The three claim methods and the progress query share one response
 * path: code zero unwraps a data object into a bean, other codes pass the server message through,
 * and local failures map to fixed codes 5900, 5901, 5910 or 5911. When a system property gives a
 * positive debug level, successful responses also update cached exchange rates, asset stocks and
 * withdraw counts, kept in fields and SharedPreferences. In that mode the class also sends
 * broadcasts carrying totals derived from that state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.richox.base.CommonCallback;
import com.richox.base.RichOX;
import com.richox.base.core.CommonHelper;
import com.richox.base.roxhttp.HttpUtils;
import com.richox.base.roxhttp.JsonRequestHelper;
import com.richox.base.roxhttp.ThreadManager;
import com.richox.strategy.base.bean.StrategyAsset;
import com.richox.strategy.base.bean.StrategyWithdrawRecord;
import com.richox.strategy.base.core.StrategyCoreImpl;
import com.richox.strategy.base.utils.LogUtil;
import com.richox.strategy.base.utils.SPUtil;
import com.richox.strategy.normal.bean.NormalAssetStock;
import com.richox.strategy.normal.bean.NormalAssetsInfo;
import com.richox.strategy.normal.bean.NormalMissionResult;
import com.richox.strategy.normal.bean.NormalMissionsProgress;
import com.richox.strategy.normal.bean.NormalStrategyConfig;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StrategyManager {
    /**
     * Log tag and SharedPreferences file names, decoded once when the class loads; the rate and
     * stock files are written and read only by the debug-mode helpers below.
     */
    private static final String LOG_TAG = StringDecoder3.decode("");
    private static final String ASSET_STOCK_PREFS = StringDecoder3.decode("");
    private static final String EXCHANGE_RATE_PREFS = StringDecoder3.decode("");
    private static final String WITHDRAW_COUNT_PREFS = StringDecoder3.decode("");
    /**
     * Created lazily by getInstance; all later calls return this one object, so the maps and
     * totals below are shared by every caller.
     */
    private static StrategyManager instance;

    /**
     * In-memory asset name to amount, replaced as a whole by saveAssetStocks and read by
     * calculateTotalValue.
     */
    private HashMap<String, Double> assetStocks = new HashMap<String, Double>();
    /**
     * Asset name to exchange rate; calculateTotalValue divides an asset amount by its rate. It is
     * refilled from the rate preferences file whenever it is empty.
     */
    private HashMap<String, Double> exchangeRates = new HashMap<String, Double>();
    /**
     * Sum of withdraw records with status 100, rounded to two decimals by updateWithdrawRecords.
     * Claims broadcast whatever value the last asset query left here, which is 0 before any query.
     */
    private double totalWithdrawn;
    /**
     * Rounded total of stock amounts converted by exchange rate; recomputed by calculateTotalValue
     * before each asset broadcast.
     */
    private double totalAssetValue;
    private String strategyUrl;
    private String customDomain;
    private String prefsName = StringDecoder3.decode("");
    /**
     * Prefix for both broadcast actions; when it is empty, broadcastAssets and recordDailyWithdraw
     * do nothing at all.
     */
    private String broadcastAction;
    /**
     * One StrategyGroup per strategy id, created on first request and never removed.
     */
    private HashMap<Integer, StrategyGroup> strategyCache = new HashMap<Integer, StrategyGroup>();

    /**
     * Reads the strategy URL, custom domain and broadcast prefix once. It relies on
     * RichOX.getContext() already returning a context, so the singleton must not be created before
     * RichOX is set up; later changes to those settings are not seen by this instance.
     */
    public StrategyManager() {
        strategyUrl = CommonHelper.getROXStrategyUrl(RichOX.getContext());
        customDomain = CommonHelper.getCustomDomain(RichOX.getContext(), StringDecoder3.decode(""));
        broadcastAction = RichOX.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(StringDecoder3.decode(""), "");
    }

    /**
     * Double-checked creation: the unsynchronized null check skips locking once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from
     * creating two managers.
     */
    public static StrategyManager getInstance() {
        if (instance == null) {
            synchronized (StrategyManager.class) {
                if (instance == null) {
                    instance = new StrategyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached group for this id, creating it at most once under the class lock.
     * Repeated calls with the same id return the same StrategyGroup, so state held in it persists
     * across callers.
     */
    public StrategyGroup getStrategy(int strategyId) {
        if (strategyCache.containsKey(strategyId)) {
            return strategyCache.get(strategyId);
        }
        synchronized (StrategyManager.class) {
            // Re-checked under the lock because another thread may have inserted the id between
            // the first check and acquiring the lock.
            if (!strategyCache.containsKey(strategyId)) {
                strategyCache.put(strategyId, new StrategyGroup(strategyId));
            }
            return strategyCache.get(strategyId);
        }
    }

    /**
     * Query the strategy config
     *
     * @param strategyId The strategy ID to query. {@link #getStrategy(int)}
     * @param callback   The callback of the result. The return value is an instance of {@link NormalStrategyConfig}.
     */
    public void fetchStrategyConfig(final int strategyId, final CommonCallback<NormalStrategyConfig> callback) {
        // The work runs on a ThreadManager task, so the method returns at once and the callback
        // fires from that worker context, not from the caller's thread.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                StrategyCoreImpl.getStrategyConfig(strategyUrl, strategyId, new CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // A null bean means the body could not be parsed into a config; that case
                        // reports 5911, while asset queries report 5910 for the same situation.
                        NormalStrategyConfig normalStrategyConfig = NormalStrategyConfig.fromJson(result);
                        if (normalStrategyConfig != null) {
                            // The config version is persisted before the caller is notified, so
                            // code reacting in onSuccess can already read it from SPUtil.
                            SPUtil.getDefault().putString(RichOX.getContext(), StringDecoder3.decode(""), StringDecoder3.decode(""), normalStrategyConfig.getVersion());
                            callback.onSuccess(normalStrategyConfig);
                            // Exchange rates are cached only in debug mode; the total-value
                            // calculation later depends on them, either from this map or from the
                            // preferences file this writes.
                            if (checkDebugMode()) {
                                saveExchangeRates(normalStrategyConfig.getMissionTaskInfo().getStrategyAssetList());
                            }
                            // The A/B id and group are stored only when the group is non-empty, so
                            // an empty group never overwrites a previously saved assignment.
                            if (!TextUtils.isEmpty(normalStrategyConfig.getAbGroup())) {
                                ConfigStore.saveAbGroup(RichOX.getContext(), normalStrategyConfig.getAbId(), normalStrategyConfig.getAbGroup());
                            }
                        } else {
                            callback.onFailed(5911, StringDecoder3.decode(""));
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        callback.onFailed(code, message);
                    }
                });
            }
        });
    }

    /**
     * Claim the mission
     *
     * @param missionId     The mission ID from {@link NormalStrategyConfig}
     * @param userChoice    The user's choice
     * @param assetAmount   The amount input by the user
     * @param missionResult The callback of the result. The return value is an instance of {@link NormalMissionResult}.
     */
    public void claimMissionWithAmount(final int missionId, final String userChoice, final double assetAmount, final CommonCallback<NormalMissionResult> missionResult) {
        // Same flow as claimMission, with the user's amount added as an extra parameter.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // The URL is resolved twice, once here and once for the log line; both calls use
                // the same custom domain fixed at construction.
                String targetUrl = ConfigStore.resolveUrl(getCustomDomain());
                LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode("") + ConfigStore.resolveUrl(getCustomDomain()));
                // Base parameters come from CommonHelper; the mission fields are added to the same
                // map, so a key that matches a base key replaces the base value.
                HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                params.put(StringDecoder3.decode(""), userChoice);
                params.put(StringDecoder3.decode(""), missionId);
                params.put(StringDecoder3.decode(""), assetAmount);
                // The outside user id is sent only when one was saved; an empty or missing value
                // leaves the key out of the request entirely.
                String outUserId = SPUtil.getDefault().getString(RichOX.getContext(), StringDecoder3.decode(""), StringDecoder3.decode(""));
                if (!TextUtils.isEmpty(outUserId)) {
                    params.put(StringDecoder3.decode(""), outUserId);
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    // putOpt skips null values, so a null userChoice simply produces no field in
                    // the JSON body.
                    for (String key : params.keySet()) {
                        jsonObject.putOpt(key, params.get(key));
                    }
                    Map<String, String> mapHeaders = HttpUtils.generateRichOXPostHeader();
                    JsonRequestHelper.post(targetUrl, mapHeaders, jsonObject.toString(), new JsonRequestHelper.OnRequestListener() {
                        @Override
                        public void onSuccess(String result) {
                            // An empty body triggers no callback at all, so the caller waits with
                            // neither onSuccess nor onFailed.
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode("") + result);
                                    JSONObject jsonObject = new JSONObject(result);
                                    // optInt gives 0 when the code field is absent, so a body
                                    // without a code is treated as success.
                                    int code = jsonObject.optInt(StringDecoder3.decode(""));
                                    if (code == 0) {
                                        JSONObject dataObject = jsonObject.optJSONObject(StringDecoder3.decode(""));
                                        // If the data object is missing, calling toString on null
                                        // throws; the catch below turns that into 5911.
                                        NormalMissionResult normalMissionResult = NormalMissionResult.fromJson(dataObject.toString());
                                        if (normalMissionResult != null) {
                                            // The caller is notified before the debug-mode
                                            // bookkeeping, so a slow preferences write does not
                                            // delay the result.
                                            missionResult.onSuccess(normalMissionResult);
                                            if (checkDebugMode()) {
                                                // Order matters: stocks are stored first, the total
                                                // is recomputed from them, and only then is the
                                                // total broadcast. Swapping the steps would send the
                                                // previous total.
                                                saveAssetStocks(normalMissionResult.getAssetList());
                                                calculateTotalValue();
                                                broadcastAssets();
                                            }
                                        } else {
                                            missionResult.onFailed(5910, StringDecoder3.decode(""));
                                        }
                                    } else {
                                        // A non-zero server code is passed through unchanged with
                                        // the server's message text.
                                        String error = jsonObject.optString(StringDecoder3.decode(""));
                                        missionResult.onFailed(code, error);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    missionResult.onFailed(5911, StringDecoder3.decode(""));
                                }
                            }
                        }

                        @Override
                        public void onFail(int code) {
                            // Transport failures are reported as 5900, with the listener's code
                            // turned into the message string.
                            missionResult.onFailed(5900, String.valueOf(code));
                        }
                    });
                } catch (Exception e) {
                    // 5901 means the request could not be built or sent, for example when putOpt
                    // or header generation threw.
                    missionResult.onFailed(5901, StringDecoder3.decode(""));
                    LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode(""));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Claim the mission
     *
     * @param missionId     The mission ID from {@link NormalStrategyConfig}
     * @param userChoice    The user's choice
     * @param missionResult The callback of the result. The return value is an instance of {@link NormalMissionResult}.
     */
    public void claimMission(final int missionId, final String userChoice, final CommonCallback<NormalMissionResult> missionResult) {
        // Same request and response handling as claimMissionWithAmount, without an amount
        // parameter.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                String targetUrl = ConfigStore.resolveUrl(getCustomDomain());
                LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode("") + ConfigStore.resolveUrl(getCustomDomain()));
                // Only the user choice and mission id are added on top of the base parameters.
                HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                params.put(StringDecoder3.decode(""), userChoice);
                params.put(StringDecoder3.decode(""), missionId);
                // Optional outside user id, sent only when a non-empty value was saved.
                String outUserId = SPUtil.getDefault().getString(RichOX.getContext(), StringDecoder3.decode(""), StringDecoder3.decode(""));
                if (!TextUtils.isEmpty(outUserId)) {
                    params.put(StringDecoder3.decode(""), outUserId);
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    for (String key : params.keySet()) {
                        jsonObject.putOpt(key, params.get(key));
                    }
                    Map<String, String> mapHeaders = HttpUtils.generateRichOXPostHeader();
                    JsonRequestHelper.post(targetUrl, mapHeaders, jsonObject.toString(), new JsonRequestHelper.OnRequestListener() {
                        @Override
                        public void onSuccess(String result) {
                            // As in the other claims, an empty body produces no callback.
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode("") + result);
                                    JSONObject jsonObject = new JSONObject(result);
                                    int code = jsonObject.optInt(StringDecoder3.decode(""));
                                    // A zero code (or a missing one) leads to parsing the data
                                    // object; anything else forwards the server error.
                                    if (code == 0) {
                                        JSONObject dataObject = jsonObject.optJSONObject(StringDecoder3.decode(""));
                                        NormalMissionResult normalMissionResult = NormalMissionResult.fromJson(dataObject.toString());
                                        if (normalMissionResult != null) {
                                            missionResult.onSuccess(normalMissionResult);
                                            // Debug-mode bookkeeping: store stocks, recompute the
                                            // total, broadcast, in that order.
                                            if (checkDebugMode()) {
                                                saveAssetStocks(normalMissionResult.getAssetList());
                                                calculateTotalValue();
                                                broadcastAssets();
                                            }
                                        } else {
                                            missionResult.onFailed(5910, StringDecoder3.decode(""));
                                        }
                                    } else {
                                        String error = jsonObject.optString(StringDecoder3.decode(""));
                                        missionResult.onFailed(code, error);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    missionResult.onFailed(5911, StringDecoder3.decode(""));
                                }
                            }
                        }

                        @Override
                        public void onFail(int code) {
                            // Transport failure, reported as 5900 with the raw code as text.
                            missionResult.onFailed(5900, String.valueOf(code));
                        }
                    });
                } catch (Exception e) {
                    // Building or sending the request threw before a listener result existed.
                    missionResult.onFailed(5901, StringDecoder3.decode(""));
                    LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode(""));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Claim the mission
     *
     * @param missionId        The mission ID from {@link NormalStrategyConfig}
     * @param activityId       The activity ID
     * @param missionPropValue The value input by the user
     * @param missionResult    The callback of the result. The return value is an instance of {@link NormalMissionResult}.
     */
    public void claimMissionWithData(final int missionId, final String activityId, final String missionPropValue, final CommonCallback<NormalMissionResult> missionResult) {
        // Claims a mission with an activity id and a free-form property value instead of a user
        // choice.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                String targetUrl = ConfigStore.resolveUrl(getCustomDomain());
                LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode("") + ConfigStore.resolveUrl(getCustomDomain()));
                // Base parameters plus activity id, mission id and property value; putOpt later
                // drops any that are null.
                HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                params.put(StringDecoder3.decode(""), activityId);
                params.put(StringDecoder3.decode(""), missionId);
                params.put(StringDecoder3.decode(""), missionPropValue);
                // Optional outside user id, added only when non-empty.
                String outUserId = SPUtil.getDefault().getString(RichOX.getContext(), StringDecoder3.decode(""), StringDecoder3.decode(""));
                if (!TextUtils.isEmpty(outUserId)) {
                    params.put(StringDecoder3.decode(""), outUserId);
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    for (String key : params.keySet()) {
                        jsonObject.putOpt(key, params.get(key));
                    }
                    Map<String, String> mapHeaders = HttpUtils.generateRichOXPostHeader();
                    JsonRequestHelper.post(targetUrl, mapHeaders, jsonObject.toString(), new JsonRequestHelper.OnRequestListener() {
                        @Override
                        public void onSuccess(String result) {
                            // No callback fires for an empty body.
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode("") + result);
                                    JSONObject jsonObject = new JSONObject(result);
                                    int code = jsonObject.optInt(StringDecoder3.decode(""));
                                    // Success path, with parsing failures mapped to 5910 or 5911
                                    // as in the other claims.
                                    if (code == 0) {
                                        JSONObject dataObject = jsonObject.optJSONObject(StringDecoder3.decode(""));
                                        NormalMissionResult normalMissionResult = NormalMissionResult.fromJson(dataObject.toString());
                                        if (normalMissionResult != null) {
                                            missionResult.onSuccess(normalMissionResult);
                                            // Same debug-mode sequence of storing stocks,
                                            // recomputing the total and broadcasting.
                                            if (checkDebugMode()) {
                                                saveAssetStocks(normalMissionResult.getAssetList());
                                                calculateTotalValue();
                                                broadcastAssets();
                                            }
                                        } else {
                                            missionResult.onFailed(5910, StringDecoder3.decode(""));
                                        }
                                    } else {
                                        String error = jsonObject.optString(StringDecoder3.decode(""));
                                        missionResult.onFailed(code, error);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    missionResult.onFailed(5911, StringDecoder3.decode(""));
                                }
                            }
                        }

                        @Override
                        public void onFail(int code) {
                            // Transport failure, code 5900.
                            missionResult.onFailed(5900, String.valueOf(code));
                        }
                    });
                } catch (Exception e) {
                    // Local failure while building or sending, code 5901.
                    missionResult.onFailed(5901, StringDecoder3.decode(""));
                    LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode(""));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Query the progress of the missions.
     *
     * @param missionId     The mission ID from {@link NormalStrategyConfig}
     * @param activityIds   The activity IDs to query
     * @param missionResult The callback of the result. The return value is an instance of {@link NormalMissionsProgress}.
     */
    public void queryMissionsProgress(final int missionId, final List<String> activityIds, final CommonCallback<NormalMissionsProgress> missionResult) {
        // Unlike the claim methods, this posts to the custom domain plus a fixed path and never
        // touches the cached asset state.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                params.put(StringDecoder3.decode(""), missionId);
                String outUserId = SPUtil.getDefault().getString(RichOX.getContext(), StringDecoder3.decode(""), StringDecoder3.decode(""));
                if (!TextUtils.isEmpty(outUserId)) {
                    params.put(StringDecoder3.decode(""), outUserId);
                }
                // Activity ids are joined only when the list is non-null and non-empty; otherwise
                // the ids field is left out.
                if (activityIds != null && activityIds.size() > 0) {
                    String ids = "";
                    for (String id : activityIds) {
                        // Each id is followed by the decoded separator, so the joined string ends
                        // with one separator.
                        ids = ids + id + StringDecoder3.decode("");
                    }
                    // Cuts the last character off the joined string, so the result ends with the
                    // final id only when the separator is a single character.
                    ids = ids.substring(0, ids.length() - 1);
                    if (!TextUtils.isEmpty(ids)) {
                        params.put(StringDecoder3.decode(""), ids);
                    }
                }
                // Built by appending a fixed path to the custom domain, not through ConfigStore
                // like the claims.
                String targetUrl = UrlBuilder.append(getCustomDomain()).append(StringDecoder3.decode("")).toString();
                LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode("") + targetUrl);
                try {
                    JSONObject jsonObject = new JSONObject();
                    for (String key : params.keySet()) {
                        jsonObject.putOpt(key, params.get(key));
                    }
                    Map<String, String> mapHeaders = HttpUtils.generateRichOXPostHeader();
                    JsonRequestHelper.post(targetUrl, mapHeaders, jsonObject.toString(), new JsonRequestHelper.OnRequestListener() {
                        @Override
                        public void onSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode("") + result);
                                    JSONObject jsonObject = new JSONObject(result);
                                    // A missing code reads as 0 and is treated as success.
                                    int code = jsonObject.optInt(StringDecoder3.decode(""));
                                    if (code == 0) {
                                        JSONObject dataObject = jsonObject.optJSONObject(StringDecoder3.decode(""));
                                        // Parsed progress is passed on as is; no debug-mode state
                                        // is updated for progress queries.
                                        NormalMissionsProgress normalMissionsProgress = NormalMissionsProgress.fromJson(dataObject.toString());
                                        if (normalMissionsProgress != null) {
                                            missionResult.onSuccess(normalMissionsProgress);
                                        } else {
                                            missionResult.onFailed(5910, StringDecoder3.decode(""));
                                        }
                                    } else {
                                        String error = jsonObject.optString(StringDecoder3.decode(""));
                                        missionResult.onFailed(code, error);
                                    }
                                } catch (Exception e) {
                                    // JSON errors or a missing data object end up here as 5911.
                                    e.printStackTrace();
                                    missionResult.onFailed(5911, StringDecoder3.decode(""));
                                }
                            }
                        }

                        @Override
                        public void onFail(int code) {
                            // Transport failure, code 5900.
                            missionResult.onFailed(5900, String.valueOf(code));
                        }
                    });
                } catch (Exception e) {
                    // Local failure before a response, code 5901.
                    missionResult.onFailed(5901, StringDecoder3.decode(""));
                    LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode(""));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Extreme withdraw function
     *
     * @param strategyId     The strategy ID to query. {@link #getStrategy(int)}
     * @param userChoice     The user's choice
     * @param withdrawResult The callback of the result. The return value is a boolean.
     */
    public void extremeWithdraw(final int strategyId, final String userChoice, final CommonCallback<Boolean> withdrawResult) {
        // Delegates the request to StrategyCoreImpl with the resolved withdraw URL and the base
        // parameters; this class only interprets its boolean result.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = CommonHelper.generateBaseParams(RichOX.getContext());
                LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode("") + ConfigStore.resolveWithdrawUrl(getCustomDomain()));
                StrategyCoreImpl.extremeWithdraw(ConfigStore.resolveWithdrawUrl(getCustomDomain()), strategyId, userChoice, params, new CommonCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // A false result from the core is turned into failure 5901, the same code
                        // used elsewhere for local request errors.
                        if (result) {
                            withdrawResult.onSuccess(true);
                            if (checkDebugMode()) {
                                // In debug mode each successful withdraw raises today's stored
                                // count and broadcasts it.
                                recordDailyWithdraw();
                            }
                        } else {
                            withdrawResult.onFailed(5901, StringDecoder3.decode(""));
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Core failures are forwarded with their original code and message.
                        withdrawResult.onFailed(code, message);
                    }
                });
            }
        });
    }

    /**
     * Check if current process is enable debug mode
     */
    private boolean isDebugMode() {
        // Debug mode is on only when the system property exists and parses to a positive integer.
        // For example, "2" enables it and "0" does not; a non-numeric value makes parseInt throw
        // NumberFormatException.
        String level = System.getProperty(StringDecoder3.decode(""));
        return level != null ? Integer.parseInt(level) > 0 : false;
    }

    /**
     * Query assets and returns
     *
     * @param strategyId       The strategy ID to query. {@link #getStrategy(int)}
     * @param assetsInfoResult The callback of the result. The return value is an instance of {@link NormalAssetsInfo}.
     */
    public void queryAssetsInfo(final int strategyId, final CommonCallback<NormalAssetsInfo> assetsInfoResult) {
        // Fetches asset info from the custom domain plus a fixed suffix through StrategyCoreImpl,
        // then parses it into NormalAssetsInfo.
        ThreadManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(StringDecoder3.decode(""), StringDecoder3.decode("") + getCustomDomain() + StringDecoder3.decode(""));
                StrategyCoreImpl.queryAssetInfo(getCustomDomain() + StringDecoder3.decode(""), strategyId, new CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        NormalAssetsInfo normalAssetsInfo = NormalAssetsInfo.fromJson(result);
                        if (normalAssetsInfo != null) {
                            assetsInfoResult.onSuccess(normalAssetsInfo);
                            // Same rule as for config: only a non-empty A/B group is saved.
                            if (!TextUtils.isEmpty(normalAssetsInfo.getAbGroup())) {
                                ConfigStore.saveAbGroup(RichOX.getContext(), normalAssetsInfo.getAbId(), normalAssetsInfo.getAbGroup());
                            }
                            if (checkDebugMode()) {
                                // Only asset queries refresh totalWithdrawn; updateWithdrawRecords
                                // runs after the total value is computed and before the broadcast
                                // that carries both totals.
                                saveAssetStocks(normalAssetsInfo.getAssetStockList());
                                calculateTotalValue();
                                updateWithdrawRecords(normalAssetsInfo.getWithdrawRecords());
                                broadcastAssets();
                            }
                        } else {
                            // An unparseable body is reported as 5910 here, unlike the 5911 used
                            // by fetchStrategyConfig.
                            assetsInfoResult.onFailed(5910, StringDecoder3.decode(""));
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        assetsInfoResult.onFailed(code, message);
                    }
                });
            }
        });
    }

    /**
     * Replaces the in-memory rates with the given list and writes each rate as a string. Nothing
     * happens for a null or empty list, so the old rates stay. The file is not cleared, so names
     * missing from the new list keep their stored rates and can return after the map is reloaded
     * from it.
     */
    private void saveExchangeRates(List<StrategyAsset> strategyAssets) {
        if (exchangeRates != null && strategyAssets != null && strategyAssets.size() > 0) {
            exchangeRates.clear();
            SharedPreferences.Editor editor = RichOX.getContext().getSharedPreferences(EXCHANGE_RATE_PREFS, Context.MODE_PRIVATE).edit();
            for (StrategyAsset strategyAsset : strategyAssets) {
                exchangeRates.put(strategyAsset.getAssetName(), strategyAsset.getExchangeRate());
                // Rates are stored as strings because calculateTotalValue reads them back with
                // getString and parseDouble.
                editor.putString(strategyAsset.getAssetName(), String.valueOf(strategyAsset.getExchangeRate()));
                LogUtil.d(LOG_TAG, StringDecoder3.decode("") + strategyAsset.getAssetName());
                LogUtil.d(LOG_TAG, StringDecoder3.decode("") + strategyAsset.getExchangeRate());
            }
            editor.apply();
        }
    }

    /**
     * Clears the in-memory stocks even when the new list is null or empty, so the next total
     * becomes 0. The stocks file is written but never read back here, and entries are only added
     * or overwritten, never removed.
     */
    private void saveAssetStocks(List<NormalAssetStock> assetStockList) {
        if (assetStocks != null) {
            assetStocks.clear();
            if (assetStockList != null && assetStockList.size() > 0) {
                assetStocks.clear();
                SharedPreferences.Editor editor = RichOX.getContext().getSharedPreferences(ASSET_STOCK_PREFS, Context.MODE_PRIVATE).edit();
                for (NormalAssetStock assetStock : assetStockList) {
                    assetStocks.put(assetStock.getAssetName(), assetStock.getAssetAmount());
                    editor.putString(assetStock.getAssetName(), String.valueOf(assetStock.getAssetAmount()));
                    LogUtil.d(LOG_TAG, StringDecoder3.decode("") + assetStock.getAssetName());
                    LogUtil.d(LOG_TAG, StringDecoder3.decode("") + assetStock.getAssetAmount());
                }
                editor.apply();
            }
        }
    }

    /**
     * Sums the cash amounts of records with status 100 and counts records whose request day equals
     * today, both formatted with the same pattern. The count is written under today's key only
     * when it is positive and differs from the stored one.
     */
    private void updateWithdrawRecords(List<StrategyWithdrawRecord> records) {
        totalWithdrawn = 0;
        if (records != null && records.size() > 0) {
            int todayRecord = 0;
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder3.decode(""));
            Date date = new Date();
            String day = sdf.format(date);
            for (StrategyWithdrawRecord record : records) {
                // Only status 100 adds to the total; records with any other status are still
                // counted for today if their day matches.
                if (record.getStatus() == 100) {
                    totalWithdrawn += record.getCashAmount();
                }
                // Compares strings, so the record's request day must use exactly the format
                // produced by sdf; a null request day would throw here.
                if (record.getRequestDay().equals(day)) {
                    todayRecord++;
                }
            }
            if (todayRecord > 0) {
                SharedPreferences countPref = RichOX.getContext().getSharedPreferences(WITHDRAW_COUNT_PREFS, Context.MODE_PRIVATE);
                int lastCount = countPref.getInt(day, 0);
                if (lastCount != todayRecord) {
                    SharedPreferences.Editor editor = countPref.edit();
                    editor.putInt(day, todayRecord);
                    editor.apply();
                }
            }
        }
        // new BigDecimal(double) keeps the exact binary value before rounding, so 1.005 (stored
        // slightly below 1.005) becomes 1.00, while 12.346 becomes 12.35.
        totalWithdrawn = new BigDecimal(totalWithdrawn).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Total value is the sum over stocked assets of amount divided by rate. For example, 5000
     * coins at rate 10000 plus 30 gems at rate 100 give 0.5 + 0.3 = 0.8, rounded to 0.80.
     */
    private void calculateTotalValue() {
        totalAssetValue = 0;
        // An empty rate map, for instance before any config fetch in this process, is refilled
        // from the rate preferences file written by saveExchangeRates.
        if (exchangeRates.size() == 0) {
            SharedPreferences rateStock = RichOX.getContext().getSharedPreferences(EXCHANGE_RATE_PREFS, Context.MODE_PRIVATE);
            Map<String, ?> rates = rateStock.getAll();
            for (String key : rates.keySet()) {
                String rateString = rateStock.getString(key, "");
                // Empty stored strings are skipped; any other value must parse as a double or
                // parseDouble throws.
                if (!TextUtils.isEmpty(rateString)) {
                    exchangeRates.put(key, Double.parseDouble(rateString));
                }
            }
        }
        if (assetStocks.size() > 0) {
            for (String assetName : assetStocks.keySet()) {
                // Assets with no known rate are left out of the total instead of failing.
                if (exchangeRates.containsKey(assetName)) {
                    // A rate of 0 gives an infinite quotient, and new BigDecimal then throws
                    // NumberFormatException.
                    totalAssetValue += (assetStocks.get(assetName) / exchangeRates.get(assetName));
                }
            }
        }
        // Rounded half up to two decimals, after the exact binary value of the double is taken.
        totalAssetValue = new BigDecimal(totalAssetValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void broadcastAssets() {
        if (!TextUtils.isEmpty(broadcastAction)) {
            // The action is the stored prefix plus a fixed suffix; the extras carry the current
            // totals, which callers refresh before calling this.
            final String finalBroadCastAction = broadcastAction + StringDecoder3.decode("");
            Intent intentAsset = new Intent(finalBroadCastAction);
            intentAsset.putExtra(StringDecoder3.decode(""), totalWithdrawn);
            intentAsset.putExtra(StringDecoder3.decode(""), totalAssetValue);
            RichOX.getContext().sendBroadcast(intentAsset);
        }
    }

    /**
     * Raises today's withdraw count by one, persists it and broadcasts it, all only when a
     * broadcast prefix is set. So with no prefix, successful withdraws are not counted here
     * either.
     */
    private void recordDailyWithdraw() {
        if (!TextUtils.isEmpty(broadcastAction)) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder3.decode(""));
            Date date = new Date();
            String day = sdf.format(date);
            SharedPreferences countPref = RichOX.getContext().getSharedPreferences(WITHDRAW_COUNT_PREFS, Context.MODE_PRIVATE);
            int todayRecord = countPref.getInt(day, 0);
            SharedPreferences.Editor editor = countPref.edit();
            // A zero count means no entry yet for today; clearing drops every earlier day so the
            // file only ever holds the current day's count.
            if (todayRecord == 0) {
                editor.clear();
            }
            // Example: a stored count of 2 for today becomes 3, which is saved and sent as the
            // extra.
            todayRecord += 1;
            editor.putInt(day, todayRecord);
            editor.apply();
            final String finalBroadCastAction = broadcastAction + StringDecoder3.decode("");
            Intent intentWithdraw = new Intent(finalBroadCastAction);
            intentWithdraw.putExtra(StringDecoder3.decode(""), todayRecord);
            RichOX.getContext().sendBroadcast(intentWithdraw);
        }
    }

    private String getCustomDomain() {
        return customDomain;
    }

    /**
     * Single indirection over isDebugMode, so the property is read again on every call and a
     * change takes effect on the next response.
     */
    private boolean checkDebugMode() {
        return isDebugMode();
    }
}
