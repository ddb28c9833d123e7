/*
 * Cache that stores nothing: get always returns null, put discards its value and release does
 * nothing.
 */
package unnamed;

public class NoOpCache implements Cache {
    @Override
    public CacheValue get(String key) {
        return null;
    }

    @Override
    public void release() {
        // no release
    }

    @Override
    public void put(String key, CacheValue value) {
        // no put
    }
}
