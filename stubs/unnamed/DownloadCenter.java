// Stand-in for the download module's task centre (renamed cube "download" module, no artifact): an in-memory store of
// task records keyed by uri, as unnamed/DownloadTask.kt reads it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DownloadCenter {
    public static final class TaskRecord {
        public final String uri;
        public String fileName;
        public long totalSize;
        public boolean isVod;

        public TaskRecord(String uri) {
            this.uri = uri;
        }
    }

    public static final class TaskStore {
        private final Map<String, TaskRecord> records = new HashMap<>();

        public synchronized TaskRecord getTaskRecord(String uri) {
            TaskRecord record = records.get(uri);
            if (record == null) {
                record = new TaskRecord(uri);
                records.put(uri, record);
            }
            return record;
        }
    }

    private static final TaskStore STORE = new TaskStore();

    public static TaskStore getTaskStore() {
        return STORE;
    }
}
