// Stand-in for Baidu Mobile Ads' content-feed video view: only the inner player that its seek bar listener
// (CpuVideoView$5) seeks.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class CpuVideoView extends FrameLayout {
    public VideoView mVideoView;

    public CpuVideoView(Context context) {
        super(context);
        mVideoView = new VideoView(context);
        addView(mVideoView);
    }
}
