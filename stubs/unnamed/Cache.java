// Stand-in for an SDK's key-value cache (shrunk into unnamed), as NoOpCache implements it.
package unnamed;

public interface Cache {
    CacheValue get(String key);

    void release();

    void put(String key, CacheValue value);
}
