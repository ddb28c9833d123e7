// Stand-in for GSYVideoPlayer's shared player manager: one player plays at a time; it keeps that player
// (its listener), its list position and tag, and the mute flag. No media is decoded.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYMediaPlayerListener listener;
    private int playPosition = -22;
    private String playTag = "";
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Pauses the player that is playing. */
    public static void onPause() {
        GSYMediaPlayerListener l = INSTANCE.listener;
        if (l != null) l.onVideoPause();
    }

    /** Stops the player and forgets it. */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener l = INSTANCE.listener;
        INSTANCE.listener = null;
        INSTANCE.playPosition = -22;
        INSTANCE.playTag = "";
        if (l != null) l.onCompletion();
    }

    public GSYMediaPlayerListener listener() { return listener; }

    public void setListener(GSYMediaPlayerListener listener) { this.listener = listener; }

    public int getPlayPosition() { return playPosition; }

    public void setPlayPosition(int playPosition) { this.playPosition = playPosition; }

    public String getPlayTag() { return playTag; }

    public void setPlayTag(String playTag) { this.playTag = playTag; }

    public boolean isNeedMute() { return needMute; }

    public void setNeedMute(boolean needMute) { this.needMute = needMute; }

    public boolean isPlaying() {
        return listener instanceof GSYVideoView && ((GSYVideoView) listener).getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING;
    }

    /** Position (ms) of the player that is playing or paused; 0 when there is none. */
    public long getCurrentPosition() {
        return listener instanceof GSYVideoView ? ((GSYVideoView) listener).getCurrentPositionWhenPlaying() : 0;
    }
}
