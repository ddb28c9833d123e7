// Stand-in for GSYVideoPlayer's player listener: what the shared manager tells the player it drives.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onAutoCompletion();

    void onCompletion();

    void onVideoPause();
}
