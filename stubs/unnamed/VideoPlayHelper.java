// Stand-in for ByteDance's video play helper (shrunk into unnamed): the stand-in SDK has no player, so a
// play request is dropped.
package unnamed;

import android.content.Context;

public final class VideoPlayHelper {
    private VideoPlayHelper() {}

    public static void play(Context context, com.bytedance.sdk.component.video.a.b.c model, VideoCallback.Listener listener) {
    }
}
