// Stand-in for GSYVideoPlayer's player view (7.x API, with its control part): a FrameLayout that inflates
// getLayoutId(), finds its control views by id name (start, thumb, layout_top, layout_bottom, loading,
// bottom_progressbar, lock_screen) when the layout has them, and keeps the play state and position
// (no media is decoded: a started video plays until paused, completed or released).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected long mSeekOnStart;
    protected boolean mLooping;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mNeedLockFull;
    protected boolean mShowPauseCover;
    protected VideoAllCallBack mVideoAllCallBack;
    /** Position (ms) when playback last started or paused, and the clock time it started. */
    protected long mPosition;
    protected long mResumedAt;

    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected RelativeLayout mThumbImageViewLayout;
    protected ProgressBar mBottomProgressBar;
    protected ImageView mLockScreen;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        mStartButton = find("start", View.class);
        mThumbImageViewLayout = find("thumb", RelativeLayout.class);
        mTopContainer = find("layout_top", ViewGroup.class);
        mBottomContainer = find("layout_bottom", ViewGroup.class);
        mLoadingProgressBar = find("loading", View.class);
        mBottomProgressBar = find("bottom_progressbar", ProgressBar.class);
        mLockScreen = find("lock_screen", ImageView.class);
    }

    private <T> T find(String idName, Class<T> type) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View v = id != 0 ? findViewById(id) : null;
        return type.isInstance(v) ? type.cast(v) : null;
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mMapHeadData = mapHeadData;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** Starts playing mUrl from the seek-on-start position; this player becomes the one the manager drives. */
    public void startPlayLogic() {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() != null && manager.listener() != this) GSYVideoManager.releaseAllVideos();
        if (mUrl == null || mUrl.isEmpty()) {
            mCurrentState = CURRENT_STATE_ERROR;
            return;
        }
        manager.setListener(this);
        manager.setPlayPosition(mPlayPosition);
        manager.setPlayTag(mPlayTag);
        mCurrentState = CURRENT_STATE_PREPAREING;
        changeUiToPreparingShow();
        mPosition = mSeekOnStart;
        mResumedAt = SystemClock.uptimeMillis();
        mCurrentState = CURRENT_STATE_PLAYING;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        changeUiToPlayingShow();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mPosition = getCurrentPositionWhenPlaying();
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mResumedAt = SystemClock.uptimeMillis();
            mCurrentState = CURRENT_STATE_PLAYING;
            changeUiToPlayingShow();
        }
    }

    @Override
    public void onAutoCompletion() {
        mPosition = 0;
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
    }

    @Override
    public void onCompletion() {
        mPosition = 0;
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    public long getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING) return mPosition + SystemClock.uptimeMillis() - mResumedAt;
        return mCurrentState == CURRENT_STATE_PAUSE ? mPosition : 0;
    }

    public int getCurrentState() { return mCurrentState; }

    public String getPlayTag() { return mPlayTag; }

    public void setPlayTag(String playTag) { mPlayTag = playTag; }

    public int getPlayPosition() { return mPlayPosition; }

    public void setPlayPosition(int playPosition) { mPlayPosition = playPosition; }

    public void setSeekOnStart(long seekOnStart) { mSeekOnStart = seekOnStart; }

    public void setLooping(boolean looping) { mLooping = looping; }

    public void setShowPauseCover(boolean showPauseCover) { mShowPauseCover = showPauseCover; }

    public void setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; }

    public boolean isIfCurrentIsFullscreen() { return mIfCurrentIsFullscreen; }

    /** No render surface: nothing is decoded. */
    protected void addTextureView() {}

    /** Brings the controls in line with the play state. */
    protected void checkoutState() {
        if (mCurrentState == CURRENT_STATE_PLAYING) changeUiToPlayingShow();
        else if (mCurrentState == CURRENT_STATE_PREPAREING) changeUiToPreparingShow();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void changeUiToPreparingShow() {}

    protected void changeUiToPlayingShow() {}

    protected void updateStartImage() {}

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {}

    /** The duration is unknown without decoding: reports the current time once, with no progress. */
    protected void startProgressTimer() {
        setProgressAndTime(0, 0, (int) getCurrentPositionWhenPlaying(), 0, false);
    }

    protected void touchDoubleUp(MotionEvent e) {}
}
