// Stand-in for ByteDance's video play callback (shrunk into unnamed), as VideoCallbackImpl implements it.
package unnamed;

import android.content.Context;

public interface VideoCallback {
    void play(Context context, com.bytedance.sdk.component.video.a.b.c model, Listener listener);

    interface Listener {
    }
}
