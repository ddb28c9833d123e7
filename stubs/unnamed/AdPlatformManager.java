// Stand-in for the tornerel mediation core's platform manager (shrunk into unnamed); only its init listener is named.
package unnamed;

public final class AdPlatformManager {
    public interface InitListener {
    }
}
