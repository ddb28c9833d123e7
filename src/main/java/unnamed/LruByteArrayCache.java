/*
 * An in-memory ByteCache of byte arrays keyed by strings, which evicts the least recently used
 * entries once their total byte length goes over maxBytes.
 */
package unnamed;

import android.util.LruCache;

import androidx.annotation.Nullable;

public class LruByteArrayCache implements ByteCache {
    public LruCache<String, byte[]> cache;
    public int maxEntries;

    public LruByteArrayCache(int maxBytes, int maxEntries) {
        this.maxEntries = maxEntries;
        this.cache = new LruCache<String, byte[]>(maxBytes) {
            @Override
            public int sizeOf(String str, byte[] bArr) {
                return bArr.length;
            }
        };
    }

    @Override
    @Nullable
    public boolean put(String str, byte[] bArr) {
        // A null key or value is refused with false and never reaches the LruCache.
        if (str == null || bArr == null) {
            return false;
        }
        this.cache.put(str, bArr);
        return true;
    }

    @Override
    @Nullable
    public byte[] get(String str) {
        return this.cache.get(str);
    }
}
