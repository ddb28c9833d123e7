package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.zaltaro.tny.OTAdadateDetailsts;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ApkDownloadThread extends Thread {
    public String url;
    public String fileName;
    public String directory;
    public String md5;
    public String savePath;
    public String type;
    public String version;
    public boolean force;
    public String size;

    // Downloads currently in progress, keyed by file name.
    public static final Map<String, OTAdadateDetailsts> downloadMap =new HashMap<>();
    public Context context = null;

    public ApkDownloadThread(Context context, String url, String fileName, String directory, String md5,String type,String version,boolean force,String size) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.directory = directory;
        this.md5 = md5;
        this.savePath = this.directory + File.separator + this.fileName;
        this.type = type;
        this.version = version;
        this.force = force;
        this.size = size;
        Log.d("LBDJT", "url:" + url + " fileName:" + fileName + "  dir:" + directory + " md5" + md5 + " savePathOrigin" + savePath+" type"+type+" version"+version+" force"+force+" size"+size);
    }

    public final void broadcastFinished(String filepath, String filename, String urlpath, String md5,String type,String version) {
        context.getSharedPreferences("excl_lb_kxqp",Context.MODE_MULTI_PROCESS).edit().putString("apkDownloadStatus","finished").commit();

        Intent intent = new Intent("com.galtenor.kxqp.download.finished");
        intent.putExtra("filepath", filepath);
        intent.putExtra("filename", filename);
        intent.putExtra("urlpath", urlpath);
        intent.putExtra("md5", md5);
        intent.putExtra("type", type);
        intent.putExtra("version", version);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public final void broadcastError(String msg) {
        Intent intent = new Intent("com.galtenor.kxqp.download.error");
        intent.putExtra("error", msg);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void run() {
        synchronized (downloadMap) {
            if (downloadMap.containsKey(fileName)) {
                Log.d("LBDJT", "already in map "+fileName);
                return;
            } else {
                //保存下载信息到map
                OTAdadateDetailsts otAdadateDetailsts = new OTAdadateDetailsts(this.type, this.force, this.url, this.version, this.size,this.md5);
                downloadMap.put(fileName, otAdadateDetailsts);
                Log.d("LBDJT", "put into downloadMap "+fileName);

            }
        }

        context.getSharedPreferences("excl_lb_kxqp",Context.MODE_PRIVATE).edit().putString("apkDownloadStatus","downloading").commit();

        String pkgName = context.getPackageName();
        BufferedInputStream bis;
        RandomAccessFile fos;
        byte[] buffer = new byte[1024];
        int length;
        int resId;
        try {
            File file = new File(directory);
            file.mkdirs();
            if (file.isDirectory()) {
                try {
                    String command = "chmod 777 " + directory;
                    Runtime runtime = Runtime.getRuntime();
                    runtime.exec(command);
                } catch (IOException e) {
                    e.printStackTrace();
                    resId = context.getResources().getIdentifier("lb_ds_error_create_dir_failed", "string", pkgName);
                    if (resId == 0) {
                        resId = context.getResources().getIdentifier("ds_error_create_dir_failed", "string", pkgName);
                    }
                    String msg = resId > 0? context.getResources().getString(resId): "创建目录失败";
                    broadcastError(msg);
                    return;
                }
                String path = savePath;
                if (type != null && (type.equals("zip") || type.equals("main"))) {
                    if (type.equals("zip")) {
                        path = directory + File.separator + "vm.zip.dload";
                    } else if (type.equals("main")) {
                        path = directory + File.separator + "main.zip.dload";
                    }
                }
                final File apkFile = new File(path);
                URL url = new URL(this.url);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(30 * 1000);
                conn.setReadTimeout(30 * 1000);
                conn.setRequestProperty("Accept-Encoding", "identity");
                int downloaded = 0;
                int percent = 0;
                if (apkFile.exists()) {
                    downloaded = (int)apkFile.length();
                    conn.setRequestProperty("Range", "bytes=" + downloaded + "-");
                    if (HttpURLConnection.HTTP_PARTIAL!= conn.getResponseCode()) {
                        conn.disconnect();
                        conn = (HttpURLConnection)url.openConnection();
                        conn.setRequestProperty("Accept-Encoding", "identity");
                        if (downloaded != conn.getContentLength()) {
                            if (downloaded > conn.getContentLength()) {
                                apkFile.delete();
                                downloaded = 0;
                            } else {
                                resId = context.getResources().getIdentifier("lb_network_error", "string", pkgName);
                                if (resId == 0) {
                                    resId = context.getResources().getIdentifier("network_error", "string", pkgName);
                                }
                                String msg = resId > 0? context.getResources().getString(resId): "网络错误";
                                broadcastError(msg);
                                conn.disconnect();
                                return;
                            }
                        } else {
                            broadcastFinished(directory, fileName, this.url, this.md5,this.type,this.version);
                            conn.disconnect();
                            return;
                        }
                    }
                }
                int max = conn.getContentLength() + downloaded;
                bis = new BufferedInputStream(conn.getInputStream());
                fos = new RandomAccessFile(apkFile, "rw");
                fos.seek(downloaded);
                while ((length = bis.read(buffer)) != -1) {
                    downloaded += length;
                    fos.write(buffer, 0, length);
                    int progress = (int) (downloaded / (float) max * 100);
                    if (progress != percent) {
                        percent = progress;
                        if (percent != 100) { // Don't publish 100%
                            Log.d("LBDJT", "publishProgress entered progress:"+String.valueOf(progress));
                            Intent intent = new Intent("com.galtenor.kxqp.download.progress");
                            intent.putExtra("progress", progress);
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                        }
                    }
                }
                conn.disconnect();
                bis.close();
                fos.close();
                String command = "chmod 777 " + path;
                Runtime runtime = Runtime.getRuntime();
                runtime.exec(command);
                if (type != null && (type.equals("zip") || type.equals("main"))) {
                    String dstDir = this.context.getApplicationInfo().dataDir + "/.platformcache";
                    File dstFile = new File(dstDir);
                    if (!dstFile.exists() || !dstFile.isDirectory()) {
                        dstFile.mkdir();
                    }
                    String tmpPath = dstDir + "/tmp/";
                    if (type.equals("zip")) {
                        tmpPath += "vm";
                    } else {
                        tmpPath += "main";
                    }
                    dstFile = new File(tmpPath);
                    if (!dstFile.exists() || !dstFile.isDirectory()) {
                        dstFile.mkdir();
                    } else {
                        File[] lastFiles = dstFile.listFiles();
                        for (File file1 : lastFiles) {
                            if (file1.exists() && !file1.isDirectory()) {
                                file1.delete();
                            }
                        }
                    }
                    try {
                        unzipFile(new File(path), tmpPath + "/");
                    } catch(ZipException e) {
                        e.printStackTrace();
                        new File(path).delete();
                        return;
                    } catch(IOException ioe) {
                        ioe.printStackTrace();
                        new File(path).delete();
                        return;
                    }
                    dstFile = new File(tmpPath);
                    if (dstFile.exists() && dstFile.isDirectory()) {
                        File[] tmpFiles = dstFile.listFiles();
                        for (File file1 : tmpFiles) {
                            File targetFile;
                            String targetFilePath = dstDir + "/";
                            targetFilePath += file1.getName();
                            targetFile = new File(targetFilePath);
                            if (!file1.getName().endsWith(".dex")) {
                                command = "chmod 755 " + file1.getAbsolutePath();
                                runtime.exec(command);
                            }
                            if (!file1.isDirectory()) {
                                if (!(file1.getName().endsWith(".dex") ||
                                        file1.getName().endsWith(".jar"))) {
                                    if (targetFile.exists()) {
                                        targetFile.delete();
                                    }
                                    GameResourceHelper.getInstance().copyFile(file1.getAbsoluteFile(), targetFile);
                                    command = "chmod 755 " + targetFilePath;
                                    runtime.exec(command);
                                }
                            }
                        }
                    }
                    GameResourceHelper gameResourceHelper = GameResourceHelper.getInstance();
                    if (type.equals("zip")) {
                        gameResourceHelper.writeCompVersion(version);
                    } else {
                        gameResourceHelper.writeMainVersion(version);
                    }

                    // Drop the ".dload" suffix once the archive has been unpacked
                    String dpath = path.substring(0, path.lastIndexOf(".dload"));
                    File dfile = new File(dpath);
                    dfile.delete();
                    File spath = new File(path);
                    spath.renameTo(dfile);

                    SharedPreferences preferences = context.getSharedPreferences("excl_lb_platform",
                            Build.VERSION.SDK_INT >= 11 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
                    String update_info = preferences.getString("update_info", "0");
                    int newUpdateInfoValue = Integer.parseInt(update_info);
                    if (type.equals("main")) {
                        newUpdateInfoValue = newUpdateInfoValue | 3;
                    }

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("update_info", String.valueOf(newUpdateInfoValue));
                    editor.commit();
                }
                if (!type.equals("zip") && !type.equals("main")) {
                    broadcastFinished(directory, fileName, this.url, this.md5,this.type,this.version);
                }
            } else {
                resId = context.getResources().getIdentifier("lb_ds_error_create_dir_failed", "string", pkgName);
                if (resId == 0) {
                    resId = context.getResources().getIdentifier("ds_error_create_dir_failed", "string", pkgName);
                }
                String msg = resId > 0? context.getResources().getString(resId): "创建目录失败";
                broadcastError(msg);
                return;
            }
        } catch (Exception e) {
            resId = context.getResources().getIdentifier("lb_ds_error_dload_failed", "string", pkgName);
            if (resId == 0) {
                resId = context.getResources().getIdentifier("ds_error_dload_failed", "string", pkgName);
            }
            String msg = resId > 0? context.getResources().getString(resId): "下载失败";
            broadcastError(msg);
            return;
        }finally {
            synchronized (downloadMap) {
                downloadMap.remove(fileName);
            }
        }
    }

    public static void unzipFile(File file, String outputDir) throws IOException{
        if (!outputDir.endsWith(File.separator)) {
            outputDir += File.separator;
        }
        ZipFile zipFile = new ZipFile(file);
        String basePath = new File(outputDir).getCanonicalPath();

        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        ZipEntry entry = null;
        int BUFFER = 1024;
        byte[] buf = new byte[BUFFER];
        int readedBytes;
        while (entries.hasMoreElements()) {
            entry = entries.nextElement();
            File _file = new File(outputDir + entry.getName());
            String entryPath = _file.getCanonicalPath();
            if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
                zipFile.close();
                throw new ZipException("Entry is outside of the target dir: " + entry.getName());
            }
            if (entry.isDirectory()) {
                _file.mkdir();
            } else {
                File _parent = _file.getParentFile();
                _parent.mkdirs();

                OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(_file));
                InputStream inputStream = new BufferedInputStream(zipFile.getInputStream(entry));

                while ((readedBytes = inputStream.read(buf, 0, BUFFER)) != -1) {
                    outputStream.write(buf, 0, readedBytes);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            }
        }
        zipFile.close();
    }

}
