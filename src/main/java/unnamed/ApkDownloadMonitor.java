/*
 * Maps ad-SDK APK download folders to Network values, creates those folders and starts a
 * FolderWatcher on them. init fills folderNetworkMap, registers a tracker listener that keeps the
 * most recently clicked line item in lineItem, then begins watching. generateNetwork later
 * resolves a file path back to its Network, and normalizeApkPath reduces temporary or hidden file
 * names to a plain APK path. All state lives in INSTANCE. Before init the map is empty, so
 * generateNetwork returns UNKNOWN.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.tracker.SimpleTrackerListener;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApkDownloadMonitor extends BaseHelper {

    public static ApkDownloadMonitor INSTANCE = new ApkDownloadMonitor();

    public Context context;
    // 文件夹对应的Network
    public Map<String, Network> folderNetworkMap = new HashMap<>();
    public FolderWatcher downloader;

    public boolean initialized;

    public ILineItem lineItem;

    public final String getAbsolutePath(File f) {
        if (f != null) {
            return f.getAbsolutePath();
        }
        return null;
    }

    public synchronized void init(Context context) {
        // 不允许多次重复初始化
        if (initialized) {
            return;
        }
        tag = "MobrainUpHelper";
        LogUtil.d("MobrainUpHelper", "start");
        initialized = true;
        // Storing the application context means the monitor does not hold on to an Activity passed
        // in by the caller.
        this.context = context.getApplicationContext();
        // 穿山甲
        String rootPath = getAbsolutePath(Environment.getExternalStorageDirectory());
        // Storage directories can be null when external storage is unavailable; getAbsolutePath
        // passes null through, and this check then skips that folder.
        if (rootPath != null) {
            folderNetworkMap.put(rootPath + File.separator + "ByteDownload", Network.TOUTIAO);
        }
        rootPath = getAbsolutePath(this.context.getExternalFilesDir(null));
        if (rootPath != null) {
            folderNetworkMap.put(rootPath + File.separator + "Download", Network.TOUTIAO);
        }
        // 广点通
        rootPath = getAbsolutePath(this.context.getExternalCacheDir());
        if (rootPath != null) {
            folderNetworkMap.put(rootPath + File.separator + "com_qq_e_download" + File.separator + "apk", Network.GDT);
        }

        rootPath = getAbsolutePath(this.context.getExternalFilesDir(null));
        if (rootPath != null) {
            folderNetworkMap.put(rootPath + File.separator + "ksadsdk" + File.separator + "Download", Network.KUAISHOU);
        }
        rootPath = getAbsolutePath(this.context.getExternalFilesDir(null));
        if (rootPath != null) {
            folderNetworkMap.put(rootPath + File.separator + "bddownload", Network.BAIDU);
        }
        rootPath = getAbsolutePath(this.context.getExternalFilesDir(null));
        if (rootPath != null) {
            folderNetworkMap.put(rootPath + File.separator + "other" + File.separator + "apk", Network.MINTEGRAL);
        }
        rootPath = getAbsolutePath(this.context.getExternalCacheDir());
        if (rootPath != null) {
            folderNetworkMap.put(rootPath + File.separator + "klevin_apkDownload", Network.YKY);
        }
        rootPath = getAbsolutePath(this.context.getExternalCacheDir());
        if (rootPath != null) {
            folderNetworkMap.put(rootPath + File.separator + "sigmob" + File.separator + "SigDownload", Network.SIGMOB);
        }
        // Each missing folder is created before the watcher is started on the list below.
        for (String dirPath : folderNetworkMap.keySet()) {
            File dir = new File(dirPath);
            LogUtil.d(tag, "checkdirs: " + dirPath);
            if (!dir.exists()) {
                LogUtil.d(tag, "mkdirs: " + dirPath);
                dir.mkdirs();
            }
        }
        // Each ad click overwrites lineItem with that click's line item, so getLineItem returns
        // only the latest one.
        TorneRelAdsTracker.getInstance().registerListener(new SimpleTrackerListener() {
            @Override
            public void onAdClicked(TrackerInfo trackerInfo) {
                LogUtil.d(ApkDownloadMonitor.this.tag, "onAdClicked: " + trackerInfo);
                setLineItem(ApkDownloadMonitor.this, trackerInfo.getLineItem());
            }
        });
        downloader = new FolderWatcher(new FolderEventListener() {

        });
        // The watcher receives a list copied from the key set, not the live map view.
        downloader.watch(new ArrayList<>(folderNetworkMap.keySet()));
    }

    /**
     * Cuts after the first ".apk" and drops one leading dot from the file name. Example:
     * "/d/.x.apk.tmp" gives "/d/x.apk". Without ".apk", the path is not cut.
     */
    public final String normalizeApkPath(String pathname) {
        // With no ".apk" in the path, indexOf returns -1 and endIndex becomes 3, which fails the
        // >= 4 test.
        int endIndex = pathname.indexOf(".apk") + 4;
        if (endIndex >= 4) {
            pathname = pathname.substring(0, endIndex);
        }
        int lastPosition = pathname.lastIndexOf(File.separator);
        String filename = pathname.substring(lastPosition + 1);
        if (filename.startsWith(".")) {
            String fixed = filename.substring(1);
            pathname = pathname.replace(filename, fixed);
        }
        return pathname;
    }

    /**
     * Returns the Network of the first map folder whose path occurs anywhere in apkPath, in
     * HashMap iteration order, or UNKNOWN when no folder matches. Example:
     * ".../files/bddownload/a.apk" yields BAIDU.
     */
    public static Network generateNetwork(ApkDownloadMonitor apkDownloadMonitor, String apkPath) {
        Network network = Network.UNKNOWN;
        LogUtil.d(apkDownloadMonitor.tag, "generateNetworkFromPath, apkPath: " + apkPath);
        for (String folderPath : apkDownloadMonitor.folderNetworkMap.keySet()) {
            LogUtil.d(apkDownloadMonitor.tag, "generateNetworkFromPath, folderPath: " + folderPath);
            if (apkPath.contains(folderPath)) {
                network = apkDownloadMonitor.folderNetworkMap.get(folderPath);
                break;
            }
        }
        return network;
    }

    /**
     * Static accessors take the monitor as an explicit argument; the click listener in init uses
     * setLineItem this way.
     */
    public static ILineItem getLineItem(ApkDownloadMonitor apkDownloadMonitor) {
        return apkDownloadMonitor.lineItem;
    }

    /**
     * Returns the same line item it stored.
     */
    public static ILineItem setLineItem(ApkDownloadMonitor apkDownloadMonitor, ILineItem lineItem) {
        apkDownloadMonitor.lineItem = lineItem;
        return lineItem;
    }

    public static String normalizeApkPathOf(ApkDownloadMonitor apkDownloadMonitor, String pathname) {
        return apkDownloadMonitor.normalizeApkPath(pathname);
    }

    public static Context getContext(ApkDownloadMonitor apkDownloadMonitor) {
        return apkDownloadMonitor.context;
    }

}
