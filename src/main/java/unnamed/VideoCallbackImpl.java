/*
 * Implements VideoCallback by passing each play request unchanged to VideoPlayHelper.play.
 */
package unnamed;

import android.content.Context;

public class VideoCallbackImpl implements VideoCallback {
    @Override
    public void play(Context context, com.bytedance.sdk.component.video.a.b.c model, VideoCallback.Listener listener) {
        VideoPlayHelper.play(context, model, listener);
    }
}
