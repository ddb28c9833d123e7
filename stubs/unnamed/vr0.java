// Stand-in for the RichOX normal strategy (shrunk name vr0): a wallet kept in memory per signed-in user.
// The strategy's assets, missions and withdraw tasks come from the data file strategy.json beside this
// class (or setConfig); a mission adds its delta (the amount the app sent, or the mission's configured
// amount for rules-decided missions) to its asset within its frequency; a withdraw deducts its cost and is
// recorded as under review (status 1). Callbacks are delivered synchronously on the caller's thread.
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.richox.base.CommonCallback;
import com.richox.base.RichOX;
import com.richox.strategy.base.bean.StrategyAsset;
import com.richox.strategy.base.bean.StrategyWithdrawRecord;
import com.richox.strategy.normal.bean.NormalAssetStock;
import com.richox.strategy.normal.bean.NormalAssetsInfo;
import com.richox.strategy.normal.bean.NormalMissionResult;
import com.richox.strategy.normal.bean.NormalMissionsProgress;
import com.richox.strategy.normal.bean.NormalStrategyConfig;
import com.richox.strategy.normal.bean.NormalStrategyWithdrawTask;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class vr0 {
    private static final Map<Integer, vr0> strategies = new HashMap<>();

    private NormalStrategyConfig config;
    private final Map<String, Wallet> wallets = new HashMap<>();

    private static final class Wallet {
        final Map<String, Double> assets = new LinkedHashMap<>();
        final Map<String, List<Long>> missionTimes = new HashMap<>();
        final List<StrategyWithdrawRecord> records = new ArrayList<>();
        final Map<String, List<Long>> withdrawTimes = new HashMap<>();
    }

    private vr0(NormalStrategyConfig config) {
        this.config = config;
    }

    public static synchronized vr0 f(int strategyId) {
        vr0 strategy = strategies.get(strategyId);
        if (strategy == null) {
            strategies.put(strategyId, strategy = new vr0(loadConfig()));
        }
        return strategy;
    }

    /** Forgets every strategy's wallets (a new server). */
    public static synchronized void reset() {
        strategies.clear();
    }

    public synchronized void setConfig(NormalStrategyConfig config) {
        this.config = config;
    }

    private static NormalStrategyConfig loadConfig() {
        try (InputStream in = vr0.class.getResourceAsStream("strategy.json")) {
            if (in == null) return null;
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), NormalStrategyConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** Strategy config. */
    public void g(CommonCallback<NormalStrategyConfig> callback) {
        NormalStrategyConfig c;
        synchronized (this) { c = config; }
        if (c == null) callback.onFailed(5910, "no strategy config");
        else callback.onSuccess(c);
    }

    /** The user's assets and withdraw records. */
    public void i(CommonCallback<NormalAssetsInfo> callback) {
        NormalAssetsInfo info;
        synchronized (this) {
            Wallet wallet = wallet();
            if (wallet == null) {
                info = null;
            } else {
                List<NormalAssetStock> stocks = new ArrayList<>();
                for (StrategyAsset asset : assets()) {
                    Double amount = wallet.assets.get(asset.getAssetName());
                    stocks.add(new NormalAssetStock(asset.getAssetName(), amount != null ? amount : 0.0));
                }
                info = new NormalAssetsInfo(stocks, new ArrayList<>(wallet.records));
            }
        }
        if (info == null) callback.onFailed(5901, "user not signed in");
        else callback.onSuccess(info);
    }

    /** Progress of the given missions. */
    public void j(List<String> missionIds, CommonCallback<NormalMissionsProgress> callback) {
        List<NormalMissionsProgress.MissionProgress> list = new ArrayList<>();
        synchronized (this) {
            Wallet wallet = wallet();
            if (wallet != null && missionIds != null) {
                long now = System.currentTimeMillis();
                for (String id : missionIds) {
                    NormalStrategyConfig.Mission m = mission(id);
                    if (m == null) continue;
                    List<Long> done = inPeriod(wallet.missionTimes.get(id), m.getFrequencyType(), now);
                    long last = done.isEmpty() ? now : done.get(done.size() - 1);
                    list.add(new NormalMissionsProgress.MissionProgress(id, done.size(), m.getFrequency(), m.getFrequencyType(), last));
                }
            } else if (wallet == null) {
                list = null;
            }
        }
        if (list == null) callback.onFailed(5901, "user not signed in");
        else callback.onSuccess(new NormalMissionsProgress(list));
    }

    /** Mission with the amount the app sent. */
    public void c(String missionId, double amount, CommonCallback<NormalMissionResult> callback) {
        doMission(missionId, amount, callback);
    }

    /** Rules-decided mission (with the game dialog). */
    public void a(String missionId, CommonCallback<NormalMissionResult> callback) {
        doMission(missionId, null, callback);
    }

    /** Rules-decided mission (with the game dialog and a toast text). */
    public void b(String missionId, String toast, CommonCallback<NormalMissionResult> callback) {
        doMission(missionId, null, callback);
    }

    /** Rules-decided mission (no dialog). */
    public void d(String missionId, CommonCallback<NormalMissionResult> callback) {
        doMission(missionId, null, callback);
    }

    private void doMission(String missionId, Double amount, CommonCallback<NormalMissionResult> callback) {
        int code = 0;
        String msg = null;
        NormalMissionResult result = null;
        synchronized (this) {
            Wallet wallet = wallet();
            NormalStrategyConfig.Mission m = mission(missionId);
            long now = System.currentTimeMillis();
            if (wallet == null) {
                code = 5901; msg = "user not signed in";
            } else if (m == null) {
                code = 5901; msg = "unknown mission " + missionId;
            } else if (m.getFrequency() > 0 && inPeriod(wallet.missionTimes.get(missionId), m.getFrequencyType(), now).size() >= m.getFrequency()) {
                code = 5405; msg = "mission already done";
            } else {
                String asset = !TextUtils.isEmpty(m.getAssetName()) ? m.getAssetName() : firstAsset();
                double delta = amount != null ? amount : m.getAmount();
                Double before = wallet.assets.get(asset);
                wallet.assets.put(asset, (before != null ? before : 0.0) + delta);
                times(wallet.missionTimes, missionId).add(now);
                result = new NormalMissionResult(asset, delta);
            }
        }
        if (result != null) callback.onSuccess(result);
        else callback.onFailed(code, msg);
    }

    /** Withdraw through the given withdraw task. */
    public void e(String taskId, CommonCallback<Boolean> callback) {
        int code = 0;
        String msg = null;
        synchronized (this) {
            Wallet wallet = wallet();
            NormalStrategyWithdrawTask task = withdrawTask(taskId);
            long now = System.currentTimeMillis();
            if (wallet == null) {
                code = 5901; msg = "user not signed in";
            } else if (task == null) {
                code = 5901; msg = "unknown withdraw task " + taskId;
            } else if (task.getFrequency() > 0 && inPeriod(wallet.withdrawTimes.get(taskId), task.mFrequencyType, now).size() >= task.getFrequency()) {
                code = 5406; msg = "withdraw limit reached";
            } else {
                String asset = !TextUtils.isEmpty(task.getCostAssetName()) ? task.getCostAssetName() : firstAsset();
                Double balance = wallet.assets.get(asset);
                if (balance == null || balance < task.getCostAssets()) {
                    code = 5411; msg = "insufficient assets";
                } else {
                    wallet.assets.put(asset, balance - task.getCostAssets());
                    times(wallet.withdrawTimes, taskId).add(now);
                    wallet.records.add(new StrategyWithdrawRecord(taskId, task.getRewardAmount(), day(now), 1));
                }
            }
        }
        if (code == 0) callback.onSuccess(true);
        else callback.onFailed(code, msg);
    }

    private Wallet wallet() {
        String user = RichOX.getUserId();
        if (TextUtils.isEmpty(user)) return null;
        Wallet wallet = wallets.get(user);
        if (wallet == null) wallets.put(user, wallet = new Wallet());
        return wallet;
    }

    private List<StrategyAsset> assets() {
        if (config == null || config.getMissionTaskInfo() == null || config.getMissionTaskInfo().getStrategyAssetList() == null) {
            return new ArrayList<>();
        }
        return config.getMissionTaskInfo().getStrategyAssetList();
    }

    private String firstAsset() {
        List<StrategyAsset> list = assets();
        return list.isEmpty() ? "" : list.get(0).getAssetName();
    }

    private NormalStrategyConfig.Mission mission(String id) {
        if (config == null || config.getMissionTaskInfo() == null || config.getMissionTaskInfo().getMissionList() == null) return null;
        for (NormalStrategyConfig.Mission m : config.getMissionTaskInfo().getMissionList()) {
            if (m.getId().equals(id)) return m;
        }
        return null;
    }

    private NormalStrategyWithdrawTask withdrawTask(String id) {
        if (config == null || config.getWithdrawTaskList() == null) return null;
        for (NormalStrategyWithdrawTask t : config.getWithdrawTaskList()) {
            if (t.getId().equals(id)) return t;
        }
        return null;
    }

    private static List<Long> times(Map<String, List<Long>> map, String id) {
        List<Long> list = map.get(id);
        if (list == null) map.put(id, list = new ArrayList<>());
        return list;
    }

    /** The times that fall in the current period: today for frequency type 1, otherwise all. */
    private static List<Long> inPeriod(List<Long> times, int frequencyType, long now) {
        List<Long> result = new ArrayList<>();
        if (times == null) return result;
        String today = day(now);
        for (Long t : times) {
            if (frequencyType != 1 || day(t).equals(today)) result.add(t);
        }
        return result;
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
