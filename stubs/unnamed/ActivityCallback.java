// Stand-in for an SDK's per-activity callback (shrunk into unnamed), as NoOpActivityCallbacks implements it.
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity activity);
}
