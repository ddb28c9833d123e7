// Stand-in for an SDK's small byte-array cache interface (source not served), as LruByteArrayCache implements it.
package unnamed;

public interface ByteCache {
    boolean put(String key, byte[] value);

    byte[] get(String key);
}
