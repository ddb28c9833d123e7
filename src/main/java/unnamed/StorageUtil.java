/*
 * Reports the free bytes on a filesystem through StatFs as available blocks times block size. Any
 * failure yields 0 rather than an exception.
 */
package unnamed;

import android.util.Log;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

/**
 * 磁盘工具类
 */
public class StorageUtil {

    public static long getAvailableInternalSize() {
        try {
            StatFs sf = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getAvailableBlocks();
            // Both factors are longs, so the product does not wrap past 2 GB; 1,000,000 blocks of
            // 4096 bytes give 4,096,000,000.
            long availCount = blockCount * blockSize;
            return availCount;
        } catch (Throwable t) {
            return 0;
        }
    }

    @SuppressWarnings("deprecation")
    public static long getAvailableSize(String path) {
        long result = 0L;
        try {
            // A null or empty path skips StatFs, and the method logs and returns 0.
            if (!TextUtils.isEmpty(path)) {
                StatFs sf = new StatFs(path);
                long blockSize = sf.getBlockSize();
                long blockCount = sf.getAvailableBlocks();
                result = blockCount * blockSize;
            }
        } catch (Throwable t) {
            // the size found so far is still logged and returned
        }
        Log.d("MemorySize", "getAvailableSize=" + result + ", " + path);
        return result;
    }

}
