/*
 * Sets the shared video manager's mute flag each time a video finishes preparing.
 */
package com.velvora.goat.view;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public final class PlayerCallback extends GSYSampleCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
        GSYVideoManager.instance().setNeedMute(true);
    }
}
