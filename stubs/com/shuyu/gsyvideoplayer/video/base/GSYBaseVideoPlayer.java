// Stand-in for GSYVideoPlayer's base player with fullscreen: startWindowFullscreen puts a copy of this player
// (same class, same parameters) over the activity's content and lets it drive playback; backToNormal
// removes it and takes playback back.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    protected View.OnClickListener mBackFromFullScreenListener;
    protected boolean mShowFullAnimation = true;
    private GSYBaseVideoPlayer fullPlayer;

    public GSYBaseVideoPlayer(Context context) { super(context); }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) { super(context, attrs); }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) { super(context, fullFlag); }

    public void setShowFullAnimation(boolean showFullAnimation) { mShowFullAnimation = showFullAnimation; }

    public void setBackFromFullScreenListener(View.OnClickListener listener) { mBackFromFullScreenListener = listener; }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mMapHeadData = from.mMapHeadData;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mLooping = from.mLooping;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mCurrentState = from.mCurrentState;
        to.mPosition = from.mPosition;
        to.mResumedAt = from.mResumedAt;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        GSYBaseVideoPlayer full;
        try {
            try {
                full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
            } catch (NoSuchMethodException e) {
                full = getClass().getConstructor(Context.class).newInstance(context);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the fullscreen player", e);
        }
        cloneParams(this, full);
        full.mIfCurrentIsFullscreen = true;
        mIfCurrentIsFullscreen = true;
        if (activity != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (getGSYVideoManager().listener() == this) getGSYVideoManager().setListener(full);
        fullPlayer = full;
        return full;
    }

    /** Leaves fullscreen: the fullscreen copy is removed and its play state comes back to this player. */
    protected void backToNormal() {
        GSYBaseVideoPlayer full = fullPlayer;
        fullPlayer = null;
        mIfCurrentIsFullscreen = false;
        if (full == null) return;
        if (full.getParent() instanceof ViewGroup) ((ViewGroup) full.getParent()).removeView(full);
        cloneParams(full, this);
        if (getGSYVideoManager().listener() == full) getGSYVideoManager().setListener(this);
        checkoutState();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
