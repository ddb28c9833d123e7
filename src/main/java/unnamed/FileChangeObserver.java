package unnamed;

import android.os.FileObserver;
import android.text.TextUtils;

import com.tornerel.ads.core.api.utils.LogUtil;

import java.io.File;

/**
 * Listen for file changes
 */
public abstract class FileChangeObserver extends FileObserver {
    public final String TAG = FileChangeObserver.class.getSimpleName();

    public final String path;

    /**
     * path should be the watched directory without a trailing separator, because event names are
     * appended to it. MODIFY, ATTRIB and MOVE_SELF are subscribed to but reach no notifyChange
     * branch.
     */
    public FileChangeObserver(String path) {
        super(path, FileObserver.MODIFY
                | FileObserver.ATTRIB | FileObserver.CLOSE_WRITE | FileObserver.CREATE |
                FileObserver.DELETE | FileObserver.DELETE_SELF | FileObserver.MOVE_SELF |
                FileObserver.MOVED_FROM | FileObserver.MOVED_TO);
        this.path = path;
    }

    @Override
    public void onEvent(int event, String name) {
        LogUtil.d(TAG, "event: " + event + ", name: " + name);
        // Events without a name are dropped before classification, so only named events can reach
        // notifyChange.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Strips bits outside ALL_EVENTS so the equality checks below match the plain event
        // constant.
        int action = event & FileObserver.ALL_EVENTS;
        // Example: path "/sdcard/dir" and name "a.txt" give "/sdcard/dir/a.txt".
        String fullPath = path.concat(File.separator).concat(name);
        if (action == FileObserver.CREATE ||
                action == FileObserver.CLOSE_WRITE ||
                action == FileObserver.MOVED_TO) {
            // The file was created, finished writing or moved into the listening directory
            notifyChange(true, fullPath);
            return;
        }
        if (action == FileObserver.DELETE ||
                action == FileObserver.DELETE_SELF ||
                action == FileObserver.MOVED_FROM) {
            // The file was deleted or moved out of the listening directory
            notifyChange(false, fullPath);
            return;
        }
    }

    /**
     * Called when a file in the watched directory was written or removed
     *
     * @param isWrite true if the file was created, written or moved in; false if it was deleted or moved out
     * @param name The path of the file under the listening directory
     */
    public abstract void notifyChange(boolean isWrite, String name);
}
