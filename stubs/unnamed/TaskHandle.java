// Stand-in for the download module's cached-task handle (renamed cube "download" module, no artifact): answers from the
// record that DownloadTask prepared (file name and total size) and from the file on disk.
package unnamed;

import java.io.File;

public final class TaskHandle {
    private final DownloadCenter.TaskRecord record;

    public TaskHandle(DownloadCenter.TaskRecord record) {
        this.record = record;
    }

    public void prepare(String fileName, long totalSize, boolean isVod) {
        record.fileName = fileName;
        record.totalSize = totalSize;
        record.isVod = isVod;
    }

    public File cachedFile() {
        return record.fileName == null ? null : new File(record.fileName);
    }

    public long progress() {
        File file = cachedFile();
        return file != null && file.exists() ? file.length() : 0L;
    }

    public boolean isComplete() {
        return record.totalSize > 0 && progress() >= record.totalSize;
    }

    public boolean isCached() {
        return isComplete();
    }

    public void release() {
    }
}
