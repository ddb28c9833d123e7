/*
 * Demo screen that imports a local APK, queues it on GameDownloadManager and stores a remote URL.
 * Picking a file copies it into the app's files directory. The path then goes to the localFilePath
 * LiveData and to the private "demo" preferences, and the LiveData observer shows it and enables
 * the start button. Starting reads the path back from the text view, parses it as a package
 * archive and enqueues a GameDownloadTask. The constructor creates the launcher and the LiveData
 * before onCreate restores the saved path.
 */
package com.velvora.goat.ui;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.velvora.goat.App;
import com.velvora.goat.databinding.FragmentDemoBinding;
import com.bytedance.applog.tracker.Tracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

import unnamed.GameDownloadManager;
import unnamed.GameDownloadTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.UriUtils;

public final class DemoFragment extends BaseNavFragment {
   public FragmentDemoBinding binding;
   public final ActivityResultLauncher<String> localFileLauncher;
   public MutableLiveData<String> localFilePath;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Restores the last copied path before any view exists; the observer added in onViewCreated
      // receives this value once the view lifecycle is started.
      this.localFilePath.setValue(this.getPrefs().getString("local_file", null));
   }

   @Override
   public void onDetach() {
      super.onDetach();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      FragmentDemoBinding inflated = FragmentDemoBinding.inflate(inflater, container, false);
      this.binding = inflated;
      Intrinsics.checkNotNull(inflated);
      LinearLayout root = inflated.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "mBinding!!.root");
      return root;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Tied to the view lifecycle, so the observer is removed when the view is destroyed and its
      // non-null binding check holds.
      this.localFilePath.observe(this.getViewLifecycleOwner(), it -> onViewCreated$lambda$2(this, it));
      FragmentDemoBinding current = this.binding;
      Intrinsics.checkNotNull(current);
      current.btnStart.setOnClickListener(it -> onDebouncedClicked$lambda$0(it));
      current.selectLocal.setOnClickListener(it -> onViewCreated$lambda$3(this, it));
      current.startLocal.setOnClickListener(it -> onViewCreated$lambda$4(current, it));
      current.editRemoteUrl.setText(this.getPrefs().getString("remoteUrl", null));
      current.startRemote.setOnClickListener(it -> onViewCreated$lambda$6(this, it));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }

   public static final void onDebouncedClicked$lambda$0(View it) {
      Tracker.onClick(it);
   }

   public final SharedPreferences getPrefs() {
      // Mode 0 is Context.MODE_PRIVATE. requireActivity throws if the fragment is not attached.
      SharedPreferences prefs = this.requireActivity().getSharedPreferences("demo", 0);
      Intrinsics.checkNotNullExpressionValue(prefs, "requireActivity().getSha\u2026o\", Context.MODE_PRIVATE)");
      return prefs;
   }

   // Copies the picked file into the app's files directory and remembers its path.
   public static final void localFileLauncher$lambda$5(DemoFragment fragment, Uri fileUri) {
      try {
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // A null Uri, as when the picker closes without a choice, leaves the path and the
         // preferences untouched.
         if (fileUri != null) {
            String fullFileName = fileUri.toString();
            Intrinsics.checkNotNullExpressionValue(fullFileName, "fileUri.toString()");
            String fileName = UriUtils.getBaseName(fullFileName);
            // Named after the base name of the Uri string plus ".apk". Another pick with the same
            // base name reuses the existing copy, since the copy runs only when no such file
            // exists.
            File apk = new File(fragment.requireActivity().getFilesDir(), Intrinsics.stringPlus(fileName, ".apk"));
            if (!apk.exists()) {
               try (RandomAccessFile random = new RandomAccessFile(apk, "rw");
                     InputStream it = fragment.requireActivity().getContentResolver().openInputStream(fileUri)) {
                  Intrinsics.checkNotNull(it);
                  FileChannel inChannel = ((FileInputStream) it).getChannel();
                  // Sizes the target to the source length, then copies the whole channel in one
                  // transferTo call.
                  random.setLength(inChannel.size());
                  FileChannel outChannel = random.getChannel();
                  inChannel.transferTo(0L, inChannel.size(), outChannel);
               } catch (Throwable copyError) {
                  // Removes a partial copy so the exists check above won't reuse it on a later
                  // pick, then rethrows.
                  apk.delete();
                  throw copyError;
               }
            }

            fragment.localFilePath.setValue(apk.getAbsolutePath());
            fragment.getPrefs().edit().putString("local_file", apk.getAbsolutePath()).apply();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final void onViewCreated$lambda$2(DemoFragment fragment, String it) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      FragmentDemoBinding current = fragment.binding;
      Intrinsics.checkNotNull(current);
      // The start button is enabled only while a path is known; a null value leaves the previous
      // text shown.
      current.startLocal.setEnabled(it != null);
      if (it != null) {
         current = fragment.binding;
         Intrinsics.checkNotNull(current);
         current.tvLocalFilePath.setText(it);
      }

   }

   public static final void onViewCreated$lambda$3(DemoFragment fragment, View it) {
      Tracker.onClick(it);
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.localFileLauncher.launch("*/*");
   }

   public static final void onViewCreated$lambda$4(FragmentDemoBinding demoBinding, View it) {
      Tracker.onClick(it);
      Intrinsics.checkNotNullParameter(demoBinding, "$this_apply");
      // Uses the displayed text, which the observer keeps equal to the last non-null path.
      String localPath = demoBinding.tvLocalFilePath.getText().toString();
      PackageManager pm = App.Companion.getInstance().getPackageManager();
      Intrinsics.checkNotNullExpressionValue(pm, "App.get().packageManager");
      // Flag 1 is PackageManager.GET_ACTIVITIES. A null result means the file can't be parsed as
      // an APK, so an invalid-file toast is shown and nothing is queued.
      PackageInfo packageInfo = pm.getPackageArchiveInfo(localPath, 1);
      if (packageInfo == null) {
         ToastUtils.showShort("文件不合法");
         return;
      }
      long version = PackageInfoCompat.getLongVersionCode(packageInfo);
      File parentFile = (new File(localPath)).getParentFile();
      // For a copy made by the picker this is "files", the last segment of the files directory.
      String parentName = parentFile == null ? null : parentFile.getName();
      Intrinsics.checkNotNull(parentName);
      String label = packageInfo.applicationInfo.loadLabel(pm).toString();
      // Positional arguments: path, parent directory name, long version code and app label, then
      // constants whose meaning GameDownloadTask defines.
      GameDownloadTask task = new GameDownloadTask(localPath, parentName, version, label, "", true, true, null);
      GameDownloadManager.INSTANCE.enqueue(task);
   }

   public static final void onViewCreated$lambda$6(DemoFragment fragment, View it) {
      Tracker.onClick(it);
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      FragmentDemoBinding current = fragment.binding;
      Intrinsics.checkNotNull(current);
      String url = current.editRemoteUrl.getText().toString();
      if (!StringsKt.startsWith(url, "http", false)) {
         ToastUtils.showShort("链接不合法");
      } else {
         fragment.getPrefs().edit().putString("remoteUrl", url).apply();
      }
   }

   public DemoFragment() {
      this.localFilePath = new MutableLiveData<>(null);
      // Registered at construction because the Activity Result API requires registration before
      // the fragment is created.
      ActivityResultLauncher<String> launcher = this.registerForActivityResult(new DemoFragment$localFileGetter$1(),
            uri -> localFileLauncher$lambda$5(this, uri));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
      this.localFileLauncher = launcher;
   }

   // Rethrows checked exceptions from the result callback without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets a checked Throwable escape without being declared; the return
      // type only lets callers write throw.
      throw (T) thrown;
   }
}
