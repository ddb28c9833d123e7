/*
 * Download and install callback for one ad. It logs each stage and reports it with a numeric event
 * code through EventReporter, and for several stages also passes one of the ad's fields to
 * EventTracker. getPackageName first looks for the ad's APK under the app's external "adxdownload"
 * folder and reads the package from the archive. It then falls back to a field of the ad data, and
 * finally to an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.File;

public final class DownloadTaskListener implements DownloadListener {
    public Context context;
    public com.nath.ads.d.b.a.a adInfo;

    public DownloadTaskListener(@NonNull Context context, @NonNull com.nath.ads.d.b.a.a adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }

    @Override
    public final void onInstallStart(String type) {
        EventTracker.a(context, adInfo.e.i);
        // Only install_auto (410) and install_exist (400) are reported; any other type still gets
        // the tracker call and the log, but no report.
        if (type.equals("install_auto")) {
            EventReporter.reportSimple(context, 410, null, adInfo);
        } else if (type.equals("install_exist")) {
            EventReporter.reportSimple(context, 400, null, adInfo);
        }
        Logger2.a("MSDownloadListenerImpl", "onInstallStart: 开始安装");
    }

    @Override
    public final void onDownloadStart() {
        EventTracker.a(context, adInfo.e.i);
        Logger2.a("MSDownloadListenerImpl", "onDownloaded: 下载开始");
        // Duration 0 is Toast.LENGTH_SHORT; the toast needs a thread with a Looper, normally the
        // main thread.
        Toast.makeText(context, "下载开始", 0).show();
        EventReporter.reportSimple(context, 440, null, adInfo);
    }

    @Override
    public final void onAlreadyDownloading() {
        Logger2.a("MSDownloadListenerImpl", "onDownloaded: 已经在下载");
        EventReporter.reportSimple(context, 450, null, adInfo);
    }

    @Override
    public final void onDownloadComplete() {
        EventTracker.a(context, adInfo.e.h);
        Logger2.a("MSDownloadListenerImpl", "onDownloaded: 下载完成");
        EventReporter.reportSimple(context, 460, null, adInfo);
    }

    @Override
    public final void onDownloadPaused() {
        EventTracker.a(context, adInfo.e.j);
        EventReporter.reportSimple(context, 420, null, adInfo);
    }

    @Override
    public final void onDownloadFailed(String reason) {
        Logger2.a("MSDownloadListenerImpl", "onDownloadFailed: 下载失败");
        // The failure reason is sent as the report's extra argument; onInstallFinished sends the
        // package name in the same slot.
        EventReporter.reportSimple(context, 470, reason, adInfo);
    }

    @Override
    public final void onInstallFinished(String packageName) {
        EventReporter.reportSimple(context, 430, packageName, adInfo);
    }

    @Override
    public final void onOpenApp(String type) {
        // Only the dn_open type is reported; other open types are ignored.
        if (type.equals("dn_open")) {
            EventReporter.reportSimple(context, 480, null, adInfo);
        }
    }

    /**
     * Returns null when the file is missing, the archive yields no package info, or reading
     * throws; exceptions and errors are caught and printed.
     */
    public final String getPackageNameFromApk(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
                if (packageInfo != null) {
                    return packageInfo.applicationInfo.packageName;
                }
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public final String getPackageName() {
        String file = null;
        if (adInfo != null) {
            String name = "";
            // The file name comes from the first non-empty of two ad fields; for example, a value
            // "game" looks for adxdownload/game.apk.
            if (!TextUtils.isEmpty(adInfo.e.a)) {
                name = adInfo.e.a;
            } else if (!TextUtils.isEmpty(adInfo.e.b)) {
                name = adInfo.e.b;
            }
            if (!TextUtils.isEmpty(name)) {
                File f = new File(context.getExternalFilesDir("adxdownload"), name + ".apk");
                if (f.exists()) {
                    file = f.getAbsolutePath();
                }
            }
        }
        if (!TextUtils.isEmpty(file)) {
            String packageName = getPackageNameFromApk(file);
            if (!TextUtils.isEmpty(packageName)) {
                return packageName;
            }
        }
        // Falls back to the second ad field when it is non-null, otherwise to an empty string, so
        // this method never returns null.
        if (adInfo != null) {
            String packageName = adInfo.e.b;
            if (packageName != null) {
                return packageName;
            }
        }
        return "";
    }

}
