// Stand-in for an SDK's cached value (shrunk into unnamed); only named as a type by Cache/NoOpCache.
package unnamed;

public class CacheValue {
}
