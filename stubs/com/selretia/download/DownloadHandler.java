// Stand-in for the download module's handler (renamed cube "download" module, no artifact): only the
// progress listener that unnamed/DownloadTask.kt reports to.
package com.selretia.download;

public class DownloadHandler {
    public interface ProgressListener {
        void onProgressUpdate(long downloadSize, long progress);
    }
}
