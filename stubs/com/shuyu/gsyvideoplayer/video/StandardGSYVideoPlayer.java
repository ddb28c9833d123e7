// Stand-in for GSYVideoPlayer's standard player: the base player with no layout of its own (subclasses
// give getLayoutId).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context) { super(context); }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) { super(context, attrs); }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) { super(context, fullFlag); }

    @Override
    public int getLayoutId() { return 0; }
}
