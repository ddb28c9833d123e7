// Stand-in for the tornerel mediation core's per-network initializer (shrunk into unnamed), as AdInitWaiter implements it.
package unnamed;

import android.content.Context;

public interface AdPlatformInitializer {
    String getChannel();

    void init(Context context, String appId, String appName, AdPlatformManager.InitListener listener);
}
