// Stand-in for the ad mediation core's download-folder watcher (shrunk into unnamed): watches the given folders with the
// app's FileChangeObserver; the listener it is given has no callbacks, so changes are only logged.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FolderWatcher {
    public final FolderEventListener listener;
    private final List<FileChangeObserver> observers = new ArrayList<>();

    public FolderWatcher(FolderEventListener listener) {
        this.listener = listener;
    }

    public void watch(List<String> folders) {
        for (String folder : folders) {
            FileChangeObserver observer = new FileChangeObserver(folder) {
                @Override
                public void notifyChange(boolean isWrite, String name) {
                }
            };
            observer.startWatching();
            observers.add(observer);
        }
    }
}
