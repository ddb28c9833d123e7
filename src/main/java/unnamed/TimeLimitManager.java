/*
 * Tracks play time for the anti-addiction limits and reacts to it on a background looper. start3
 * creates a HandlerThread whose handler runs checkAppStatus three seconds after start and again
 * one configured period after each run ends; refreshAppStatus runs the same pass on demand. Each
 * pass stores launch and last-play times, resets daily counters when the day changes, updates the
 * foreground flag and session while reporting online and offline events, computes a TimeLimit with
 * getTimeLimit, lets checkTimeLimit open the limit page and notify callbacks, and finally tries a
 * heartbeat. The fields isForeground, sessionId, shownReasons and lastHeartBeatTime carry state
 * from one pass to the next.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenvitro.unified.antiaddiction.api.AntiAddiction;
import com.fenvitro.unified.antiaddiction.api.timelimit.TimeLimit;
import com.fenvitro.unified.antiaddiction.api.timelimit.TimeLimitCallback;
import com.fenvitro.unified.antiaddiction.internal.manger.realname.RealNameActivity;
import com.fenvitro.unified.antiaddiction.internal.manger.timelimit.TimeLimitActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class TimeLimitManager {

    private static final String TAG = "TimeLimitManager";

    /**
     * One shared instance holds all the state below, so every caller sees the same session,
     * foreground flag and callback set.
     */
    public static TimeLimitManager INSTANCE = new TimeLimitManager();

    public HandlerThread handlerThread;
    /**
     * A non-null handler is what marks the timer as started; start3 builds the thread and handler
     * only while this is null.
     */
    public Handler handler;

    /**
     * A copy-on-write set lets notifyTimeLimitCallbacks iterate on the handler thread while other
     * threads register or unregister, without a concurrent-modification error. Adding the same
     * callback twice keeps one entry.
     */
    public CopyOnWriteArraySet<TimeLimitCallback> callbacks = new CopyOnWriteArraySet<>();

    // 上一次调用心跳的时间戳
    public long lastHeartBeatTime;

    /**
     * True while a logged-in user is counted as online. It decides whether a pass adds play
     * duration, sends an online event or runs checkTimeLimit.
     */
    public boolean isForeground;

    // 当前的 session
    public String sessionId;

    // 一天内已经显示"提示玩家 防沉迷限制 togo"的限制原因 无需再展示了
    public List<Integer> shownReasons = new ArrayList<>();

    /**
     * Synchronized and guarded by the handler check, so repeated calls start only one thread. The
     * context passed on the first call is the one that every later scheduled check uses.
     */
    public synchronized void start3(final Context context) {
        if (handler == null) {
            Logger.d(TAG, "start");

            // 1. 每隔一段时间检测一次app的切换时机
            final long period = AppConfigHolder.INSTANCE.getConfig().getCheckPeriod();
            Logger.d(TAG, "checkAppStatusPeriod: " + period);

            handlerThread = new HandlerThread("GameAntiAddiction_TimeLimit");
            handlerThread.start();

            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // Code 100 is the only message this handler posts or handles. It is re-posted
                    // after the check finishes, so the gap between checks is the period plus
                    // however long the check takes.
                    if (msg.what == 100) {
                        checkAppStatus(context, period);
                        handler.sendEmptyMessageDelayed(100, period);
                    }
                }
            };

            handler.sendEmptyMessageDelayed(100, 3000);
        }
    }

    /**
     * Synchronized so that a scheduled pass and a refreshAppStatus call from another thread cannot
     * interleave their updates to the shared fields and stored times.
     */
    public final synchronized void checkAppStatus(Context context, long checkPeriod) {
        // A stored value of 0 means nothing has been saved yet, so the first pass records the
        // first launch time and a launch record.
        if (PlayDataStorage.INSTANCE.getFirstLaunchTime(context) == 0) {
            Logger.d(TAG, "saveFirstLaunchTime");
            PlayDataStorage.INSTANCE.saveFirstLaunchTime(context);
            PlayDataStorage.INSTANCE.saveLaunchRecord(context);
        }

        // Seeds the last-play time on the first pass so that the day comparison below has a stored
        // time to compare with.
        if (PlayDataStorage.INSTANCE.getLastPlayTime(context) == 0) {
            Logger.d(TAG, "saveLastPlayTime");
            PlayDataStorage.INSTANCE.saveLastPlayTime(context);
        }

        Logger.d(TAG, "check app status");
        // 3. 跨天时，清0账号游戏时长
        Logger.d(TAG, "check if need clear play duration");
        if (!TimeUtil2.isSameDay(PlayDataStorage.INSTANCE.getLastPlayTime(context))) {
            // 跨天 清零
            Logger.d(TAG, "toady is diff day with last day, clear play duration");
            PlayDataStorage.INSTANCE.clearPlayDuration(context);

            // 跨天 移除 待提示的限制原因
            Logger.d(TAG, "today is diff day with last day, remove some reason from tip list");
            clearShownReasons();
        } else {
            // 未跨天
            Logger.d(TAG, "toady is same day with last day");
        }
        // Saved only after the day comparison. If it were saved first, the comparison would always
        // see today and the daily reset would never run.
        PlayDataStorage.INSTANCE.saveLastPlayTime(context);

        boolean isTourist2 = AccountManager.INSTANCE.getAccountInfo(context).isTourist();

        // 4. 游客：检查距上次清零游戏时长已过去多久
        if (isTourist2) {
            Logger.d(TAG, "user is tourist");
            Logger.d(TAG, "isTourist, currentTime: " + TimeUtil2.getCurrentTime());
            long touristClearPlayDurationTime = PlayDataStorage.INSTANCE.getTouristClearPlayDurationTime(context);
            Logger.d(TAG, "touristClearPlayDurationTime: " + touristClearPlayDurationTime);
            TimeLimitConfig config = AppConfigHolder.INSTANCE.getConfig();
            long passTime = TimeUtil2.getCurrentTime() - touristClearPlayDurationTime;
            // Divides milliseconds by 86,400,000 to log whole days, for example 1,296,000,000 ms
            // gives 15.
            Logger.d(TAG, "tourist passTime to clearPlayDuration: " + passTime / (1000 * 60 * 60 * 24) + "d");
            // 超过配置的时长后， 清零游客游戏时长
            if (passTime >= config.getTouristClearDuration()) {
                Logger.d(TAG, "clearPlayTime for tourist after 15 days");
                PlayDataStorage.INSTANCE.clearPlayTime(context);

                // 清零时间后 重置启动记录
                PlayDataStorage.INSTANCE.saveLaunchRecord(context);
            }
        }

        // 5. 判断是否需要限制游戏时长
        TimeLimit timeLimit = getTimeLimit(context);
        Logger.d(TAG, "TimeLimit: " + timeLimit);
        boolean isLogin = LoginStatusChecker.isLoggedIn(context);
        // This is the same as "no limit, or time still left", so the else branch is reached only
        // when a limit applies and timeToLimit is not positive.
        if (!timeLimit.isLimit() || (timeLimit.isLimit() && timeLimit.getTimeToLimit() > 0)) {
            // 情况1: 不限制 | 限制但timeToLimit > 0
            Logger.d(TAG, "login status: not TimeLimit, or TimeToLimit > 0");
            if (isLogin) {
                if (isForeground) {
                    // 登录状态，在线并且运行在前台的情况下（之前为前台）
                    Logger.d(TAG, "app is in foreground");
                    // 增加game_duration
                    Logger.d(TAG, "add play duration");
                    // Duration grows by one full period on each foreground pass rather than by
                    // measured time. With a 60,000 ms period, each pass adds one minute.
                    PlayDataStorage.INSTANCE.addPlayDuration(context, checkPeriod);
                } else {
                    // 切换为前台，生成新的 session 并上报上线事件
                    Logger.d(TAG, "app switch to foreground");
                    isForeground = true;
                    sessionId = generateSessionId();
                    UserEventInfo online = buildUserEvent(context, 1, sessionId);
                    Logger.d(TAG, "report user Event: online: " + online);
                    RealNameManager.INSTANCE.reportUserEvent(context, online);
                }
            } else {
                // 切换为离线，上报下线事件
                if (isForeground) {
                    Logger.d(TAG, "app switch to background");
                    // reportOffline clears isForeground and sends an offline event for the current
                    // session, if there is one.
                    reportOffline(context);
                } else {
                    // 由于之前已经isForeground = false了，因此这个分支里肯定不需要切isForeground
                    Logger.d(TAG, "app is in background");
                }
            }
        } else {
            // 情况2: 限制
            Logger.d(TAG, "logout status: is TimeLimit");
            // When the time is used up, the foreground flag only follows login state. No events
            // are sent and no duration is added, but a logged-in user still reaches checkTimeLimit
            // below.
            isForeground = isLogin;
        }

        // The limit is checked after the foreground state has been updated, so the first pass
        // after login can already show the limit page.
        if (isForeground) {
            Logger.d(TAG, "check TimeLimit when online");
            checkTimeLimit(context, timeLimit);
        }

        // The heartbeat is attempted on every pass, whether the app counts as foreground or not.
        checkAndHeartBeat(context);
    }

    /**
     * @param context context
     * @description 每分钟heartbeat一次，将totalOL和todayOL上传
     */
    public final void checkAndHeartBeat(final Context context) {
        boolean isHeartBeatEnabled = AppConfigHolder.INSTANCE.getConfig().isHeartBeatEnabled();
        if (!isHeartBeatEnabled) {
            Logger.d(TAG, "Disable TimeLimit HeartBeat");
            return;
        }

        if (lastHeartBeatTime == 0) {
            lastHeartBeatTime = TimeUtil2.getCurrentTime();
        } else {
            long passTime = TimeUtil2.getCurrentTime() - lastHeartBeatTime;
            if (passTime < 0) {
                lastHeartBeatTime = TimeUtil2.getCurrentTime();
            }

            Logger.d(TAG, "checkAndHeartBeat, passTime: " + passTime);

            // 每分钟heartBeat一次
            if (passTime >= 1000 * 60) {
                if (NetworkUtil.isConnected(context)) {
                    Logger.d(TAG, "Network connected");
                    JSONObject jsonObject = new JSONObject();

                    try {
                        // 上传单位为s
                        jsonObject.put("total_ol", PlayDataStorage.INSTANCE.getTotalPlayTime(context) / 1000L);
                        jsonObject.put("today_ol", PlayDataStorage.INSTANCE.getTodayPlayTime(context) / 1000L);
                    } catch (Exception | Error e) {
                        e.printStackTrace();
                    }
                    RequestHelper.addCommonParams(context, jsonObject);

                    Logger.d(TAG, "heartBeat body: " + jsonObject);

                    // On success the stamp is renewed before the response is passed to
                    // HeartBeatResultHandler. On failure only the status code is logged, so the
                    // next pass retries.
                    HttpClient.post(RequestHelper.getHeartBeatUrl(), null, RequestHelper.encodeBody(jsonObject.toString()), 5, new HttpClient.HttpCallback() {
                        @Override
                        public void onSuccess(String responseString) {
                            Logger.d(TAG, "heartBeat finish: " + responseString);
                            lastHeartBeatTime = TimeUtil2.getCurrentTime();

                            HeartBeatResultHandler.handle(responseString);
                        }

                        @Override
                        public void onFail(int statusCode) {
                            Logger.d(TAG, "heartBeat fail, statusCode: " + statusCode);
                        }
                    });
                } else {
                    Logger.d(TAG, "Network not connected");
                }
            }
        }
    }

    /**
     * Does nothing while the limit page or the real-name page is open. When no time is left, the
     * page and the callbacks fire on every pass, because shownReasons is not consulted. When time
     * is still left, the warning fires once per reason until clearShownReasons removes it. The
     * dialog setting gates the page and the callbacks together, while the auto-show setting gates
     * only the page.
     */
    public final void checkTimeLimit(Context context, TimeLimit timeLimit) {
        final TimeLimitConfig config = AppConfigHolder.INSTANCE.getConfig();
        final boolean enableTimeLimitDialog = config.isEnableTimeLimitDialog();
        final boolean autoShowTimeLimitPage = AntiAddiction.getInstance().getAutoShowTimeLimitPage();
        Logger.d(TAG, "checkTimeLimit, enableTimeLimitDialog: " + enableTimeLimitDialog
                + ", autoShowTimeLimitPage: " + autoShowTimeLimitPage);
        if (timeLimit.isLimit()) {
            Logger.d(TAG, "isLimit");

            if (TimeLimitActivity.isShowing) {
                Logger.d(TAG, "TimeLimitActivity is showing now, don't show again");
            } else if (RealNameActivity.isRunning) {
                Logger.d(TAG, "RealNameActivity is showing now, don't show");
            } else {
                if (timeLimit.getTimeToLimit() == 0) {
                    Logger.d(TAG, "timeToLimit is 0, show Activity and user must exit app");
                    // 已无剩余时间 弹出防沉迷限制页面
                    if (enableTimeLimitDialog) {
                        Logger.d(TAG, "enableTimeLimit");
                        Logger.d(TAG, "show Activity for reason: " + timeLimit.getLimitTip().getDesc());
                        if (autoShowTimeLimitPage) {
                            Logger.d(TAG, "autoShowTimeLimitPage");
                            TimeLimitActivity.start(context, timeLimit);
                        } else {
                            Logger.d(TAG, "not autoShowTimeLimitPage");
                        }
                        Logger.d(TAG, "callback TimeLimit");
                        notifyTimeLimitCallbacks(timeLimit);
                    } else {
                        Logger.d(TAG, "not enableTimeLimit");
                    }
                } else {
                    Logger.d(TAG, "timeToLimit > 0, show Activity and tip user");
                    if (enableTimeLimitDialog) {
                        Logger.d(TAG, "enableTimeLimit");
                        // 展示togo
                        // 检查 shownReasons 是否包含了此原因
                        // 如果包含，说明今天已经展示过了togo
                        if (shownReasons.contains(timeLimit.getReason())) {
                            Logger.d(TAG, "has show Activity for reason: " + timeLimit.getLimitTip().getDesc());
                        } else {
                            Logger.d(TAG, "show Activity for reason: " + timeLimit.getLimitTip().getDesc());
                            // 如果不包含 说明此限制原因 在本天 还没有提示过
                            shownReasons.add(timeLimit.getReason());
                            if (autoShowTimeLimitPage) {
                                Logger.d(TAG, "autoShowTimeLimitPage");
                                TimeLimitActivity.start(context, timeLimit);
                            } else {
                                Logger.d(TAG, "not autoShowTimeLimitPage");
                            }
                            Logger.d(TAG, "callback TimeLimit");
                            notifyTimeLimitCallbacks(timeLimit);
                        }
                    } else {
                        Logger.d(TAG, "not enableTimeLimit");
                    }
                }
            }
        } else {
            Logger.d(TAG, "is not Limit");
        }
    }

    /**
     * Callbacks run on the calling thread, which is the handler thread for scheduled checks.
     */
    public final void notifyTimeLimitCallbacks(TimeLimit timeLimit) {
        Logger.d(TAG, "callbackTimeLimit: " + timeLimit);
        for (final TimeLimitCallback callback : callbacks) {
            callback.onTimeLimit(timeLimit);
        }
    }

    /**
     * Integer.valueOf makes remove delete by value; remove(int) would delete by index instead.
     * Reason 1, the tourist reason, stays for good. Each remove drops one entry, which is enough
     * because checkTimeLimit adds a reason only when it is absent.
     */
    public final void clearShownReasons() {
        // 实名制提示TOGo 不清除，全程只提示一次
        // 只移除按天计算的限制原因
        shownReasons.remove(Integer.valueOf(3));
        shownReasons.remove(Integer.valueOf(4));
        shownReasons.remove(Integer.valueOf(2));
    }

    public void registerTimeLimitCallback(TimeLimitCallback callback) {
        Logger.d(TAG, "registerTimeLimitCallback");
        if (callback != null) {
            callbacks.add(callback);
        } else {
            Logger.d(TAG, "TimeLimitCallback is null");
        }
    }

    /**
     * Runs one full pass right away on the caller's thread with the application context, outside
     * the handler schedule.
     */
    public void refreshAppStatus(Context context) {
        long period = AppConfigHolder.INSTANCE.getConfig().getCheckPeriod();
        checkAppStatus(context.getApplicationContext(), period);
    }

    public void unregisterTimeLimitCallback(TimeLimitCallback callback) {
        Logger.d(TAG, "unregisterTimeLimitCallback");
        if (callback != null) {
            callbacks.remove(callback);
        } else {
            Logger.d(TAG, "TimeLimitCallback is null");
        }
    }

    /**
     * Device id hyphens are stripped, and a player id is attached only for accounts that are not
     * tourists.
     */
    public final UserEventInfo buildUserEvent(Context context, int eventType, String sessionId) {
        UserEventInfo userEventInfo = new UserEventInfo();
        userEventInfo.sessionId = sessionId;
        userEventInfo.eventType = eventType; // 用户上下线状态，1代表上线,0代表下线
        userEventInfo.time = TimeUtil2.getCurrentTime(); // 发生时间

        AccountInfo2 accountInfo = AccountManager.INSTANCE.getAccountInfo(context);
        userEventInfo.userType = accountInfo.isTourist() ? 2 : 0;  // 用户类型 0 ：实名认证用户；2 ： 游客
        userEventInfo.deviceId = DeviceUtil.getDeviceId(context).replace("-", "");
        if (!accountInfo.isTourist()) {
            // 实名用户上报 playerId
            userEventInfo.playerId = accountInfo.getRealNameResult().getPlayerId();
        }
        return userEventInfo;
    }

    /**
     * A random UUID with its four hyphens removed, which leaves 32 hex characters.
     */
    public final String generateSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Does nothing if already in the background. isForeground is cleared even when there is no
     * session to report.
     */
    public void reportOffline(Context context) {
        if (isForeground) {
            isForeground = false;
            // 没有 session 时不上报下线事件
            if (!TextUtils.isEmpty(sessionId)) {
                UserEventInfo offline = buildUserEvent(context, 0, sessionId);
                Logger.d(TAG, "update user Event: offline: " + offline);
                RealNameManager.INSTANCE.reportUserEvent(context, offline);
            }
        }
    }

    /**
     * Tourists are measured by total play time, children by today's play time, and adults are
     * never limited. For a child, the quota check comes before the time-window check, so an
     * exhausted quota (reason 3 or 4) wins over the window reason 2. For example, with a maximum
     * of 3,600,000 ms, 3,300,000 played and a 300,000 warning interval, the interval is 300,000,
     * so a warning with 300,000 ms left is returned.
     */
    public TimeLimit getTimeLimit(Context context) {
        TimeLimitConfig config = AppConfigHolder.INSTANCE.getConfig();

        Logger.d(TAG, "getTimeLimit");

        AccountInfo2 accountInfo = AccountManager.INSTANCE.getAccountInfo(context);

        if (accountInfo.isTourist()) {
            // 游客
            Logger.d(TAG, "isTourist");
            long maxPlayTimeTourist = config.getMaxPlayTimeTourist();
            long touristPlayTime = PlayDataStorage.INSTANCE.getTotalPlayTime(context);
            Logger.d(TAG, "Tourist, maxPlayTime: " + maxPlayTimeTourist + ", playTime: " + touristPlayTime);
            if (touristPlayTime >= maxPlayTimeTourist) {
                Logger.d(TAG, "reach MaxPlayTime");
                return new TimeLimit(context, 1);
            }

            long intervalTime = maxPlayTimeTourist - touristPlayTime;
            if (intervalTime <= config.getWarnInterval()) {
                Logger.d(TAG, "interval to MaxPlayTime <= " + config.getWarnInterval());
                return new TimeLimit(context, 1, intervalTime);
            }

            // 否则没有达到限制并且距离最大游戏时长在提示间隔以外
            Logger.d(TAG, "No Limit");
            return new TimeLimit(context, 0);
        }

        // 实名认证用户
        if (accountInfo.isChild()) {
            Logger.d(TAG, "isChild");
            //未成年
            //先判断是否在节假日
            boolean isHoliday = isHoliday();

            // A holiday selects reason 3 and the holiday maximum; otherwise reason 4 and the
            // everyday maximum.
            int timeLimitChild = isHoliday ? 3 : 4;
            long maxPlayTimeChild = isHoliday ? config.getMaxPlayTimeHoliday() : config.getMaxPlayTimeChild();
            long childPlayTime = PlayDataStorage.INSTANCE.getTodayPlayTime(context);

            Logger.d(TAG, "Child, isHoliday: " + isHoliday + ", maxPlayTime: " + maxPlayTimeChild + ", playTime: " + childPlayTime);
            if (childPlayTime >= maxPlayTimeChild) {
                Logger.d(TAG, "reach MaxPlayTime");
                return new TimeLimit(context, timeLimitChild);
            }

            long intervalTime = maxPlayTimeChild - childPlayTime;
            if (intervalTime <= config.getWarnInterval()) {
                Logger.d(TAG, "interval to MaxPlayTime <=" + config.getWarnInterval());
                return new TimeLimit(context, timeLimitChild, intervalTime);
            }

            // 明确指定时间段进行组合判断
            // 获取系统当前时间，然后 hour 时间戳
            Date date = new Date(TimeUtil2.getCurrentTime());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            int second = cal.get(Calendar.SECOND);

            Logger.d(TAG, "Child, current Time: hour-" + hour + ", minute-" +minute +  ", second-" +second);

            // Milliseconds since local midnight, for example 20:30:15 gives 73,815,000.
            long passTimeToday = hour * 3600000 + minute * 60000 + second * 1000;

            Logger.d(TAG, "passTimeToday: " + passTimeToday + ", everyDayStartPlayTime: " + config.getDayStartTime() + ", everyDayEndPlayTime: " + config.getDayEndTime());

            // 判断 每天可以玩游戏的时间分钟
            if (passTimeToday >= config.getDayStartTime() && passTimeToday < config.getDayEndTime()) {
                // 距离每天允许游玩的结束时间点在提示间隔内时给予提示
                long warnInterval = config.getDayEndTime() - passTimeToday;
                if (warnInterval <= config.getWarnInterval()) {
                    Logger.d(TAG, "interval to valid play time <= " + config.getWarnInterval());
                    return new TimeLimit(context, 2, warnInterval);
                }

                Logger.d(TAG, "No Limit");
                return new TimeLimit(context, 0);
            } else {
                Logger.d(TAG, "not in valid play time");
                // Outside the window the limit carries no remaining time, so checkTimeLimit treats
                // it as exhausted.
                return new TimeLimit(context, 2);
            }
        } else {
            Logger.d(TAG, "isAdult, No Limit");
            return new TimeLimit(context, 0);
        }
    }

    /**
     * 当前时间是否是节假日
     */
    public final boolean isHoliday() {
        Date date = new Date();
        long current = date.getTime();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy:MM:dd");
        String dateString = dateFormat1.format(current);


        int year = Integer.parseInt(stripLeadingZero(dateString.substring(0, 4)));
        int month = Integer.parseInt(stripLeadingZero(dateString.substring(5, 7)));
        int day = Integer.parseInt(stripLeadingZero(dateString.substring(8)));

        dateString = year + "." + month + "." + day;
        Logger.d(TAG, "isHoliday, current: " + dateString);

        List<String> holidays = Arrays.asList(AppConfigHolder.INSTANCE.getConfig().getHolidays().split(","));
        return holidays.contains(dateString);
    }

    /**
     * Removes a single leading zero from strings longer than one character, so "05" becomes "5"
     * while "0" and "10" are returned unchanged.
     */
    public final String stripLeadingZero(String str) {
        if (str != null && str.length() > 1 && str.startsWith("0")) {
            return str.substring(1);
        }
        return str;
    }
}
