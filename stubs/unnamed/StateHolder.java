// Stand-in for Glide's pool state verifier (StateVerifier, whose setter is package-private), which the app's copy of
// Glide's FactoryPools (PoolFactory) tells when a pooled object goes into or out of its pool.
package unnamed;

public interface StateHolder {
    void setInPool(boolean inPool);
}
