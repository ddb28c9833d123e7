/*
 * Extends BaseVideoView with a layout that has a half-screen control group and a fullscreen
 * control group, two mute buttons backed by the shared MuteSettings, and a progress bar that
 * mirrors playback progress. Tapping the half-screen area opens fullscreen. startWindowFullscreen
 * switches the new fullscreen instance to its fullscreen controls and installs a back listener on
 * this view that returns to normal and resyncs the half-screen mute button. onBackPressed sends
 * the back key to that listener while in fullscreen.
 */
package com.velvora.goat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import unnamed.DebugLog
import unnamed.MuteSettings

open class DetailVideoView : BaseVideoView {
    private lateinit var btMute: ImageView
    private lateinit var btFullscreenMute: ImageView
    private lateinit var progressbar: ProgressBar
    private lateinit var halfViewsRoot: ConstraintLayout
    private lateinit var fullViewsRoot: ConstraintLayout
    fun onBackPressed(context: Context?): Boolean {
        // Returns true only when fullscreen, after calling the back listener with a null view.
        if (isIfCurrentIsFullscreen()) {
            mBackFromFullScreenListener?.onClick(null)
            return true
        }
        return false
    }

    override fun init(context: Context) {
        super.init(context)
        // 默认显示比例
        GSYVideoType.setShowType(0)
        btMute = findViewById(R.id.bt_mute)
        btFullscreenMute = findViewById(R.id.bt_fullscreen_mute)
        progressbar = findViewById(R.id.progressbar)
        halfViewsRoot = findViewById(R.id.half_views_root)
        fullViewsRoot = findViewById(R.id.full_views_root)
        // Each button starts from the stored mute state, and a click toggles it and writes it
        // back. The other button is resynced only by showHalfViews, showFullscreenViews or the
        // back listener.
        btMute.setSelected(MuteSettings.instance().isMuted())
        btMute.setOnClickListener { view ->
            Tracker.onClick(view)
            btMute.setSelected(!btMute.isSelected())
            MuteSettings.instance().setMuted(btMute.isSelected())
        }
        btFullscreenMute.setSelected(MuteSettings.instance().isMuted())
        btFullscreenMute.setOnClickListener { view ->
            Tracker.onClick(view)
            btFullscreenMute.setSelected(!btFullscreenMute.isSelected())
            MuteSettings.instance().setMuted(btFullscreenMute.isSelected())
        }
        // Uses a 0–100 scale, which matches the clamp in setProgressAndTime.
        progressbar.setMax(100)
        progressbar.setProgress(0)

        // 延迟设置半屏区域的点击事件
        postDelayed({
            // The lambda reads fullscreenClickListener when it runs 600 ms later, not when posted.
            // Until then, tapping the half-screen area does nothing.
            halfViewsRoot.setOnClickListener(fullscreenClickListener)
        }, 600)
        showHalfViews()
    }

    /**
     * Sets both buttons and the stored setting to the same value.
     */
    fun setMuteable(`is`: Boolean) {
        btMute.setSelected(`is`)
        btFullscreenMute.setSelected(`is`)
        MuteSettings.instance().setMuted(`is`)
    }

    override fun startPlayback() {
        super.startPlayback()
        // Starts the progress timer after the base start sequence.
        startProgressTimer()
    }

    override fun setProgressAndTime(
        progress: Int,
        secProgress: Int,
        currentTime: Int,
        totalTime: Int,
        seekProgress: Boolean
    ) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, seekProgress)
        // Values above 100 become 100; for example, 130 shows as 100. Values below 0 are passed
        // through.
        progressbar.setProgress(if (progress > 100) 100 else progress)
    }

    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        val player = super.startWindowFullscreen(context, actionBar, statusBar)
        // The cast throws ClassCastException if super returns a player of another type.
        val fullVideo = player as DetailVideoView
        fullVideo.loadCoverFromOrigin()
        // Set on this half-screen view. On return it goes back to normal and re-reads the mute
        // state, which the fullscreen button may have changed.
        setBackFromFullScreenListener { view ->
            Tracker.onClick(view)
            fullVideo.getCurrentState()
            // 恢复静音
            backToNormal()
            btMute.setSelected(MuteSettings.instance().isMuted())
        }
        fullVideo.showFullscreenViews()
        return player
    }

    override fun getLayoutId(): Int {
        return R.layout.detailvideoview
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Resyncs its own mute button before the fullscreen group replaces the half-screen group.
     */
    fun showFullscreenViews() {
        btFullscreenMute.setSelected(MuteSettings.instance().isMuted())
        halfViewsRoot.setVisibility(View.GONE)
        fullViewsRoot.setVisibility(View.VISIBLE)
    }

    /**
     * The mirror of showFullscreenViews, and it is also called at the end of init.
     */
    fun showHalfViews() {
        btMute.setSelected(MuteSettings.instance().isMuted())
        halfViewsRoot.setVisibility(View.VISIBLE)
        fullViewsRoot.setVisibility(View.GONE)
    }

    private val fullscreenClickListener = View.OnClickListener { view ->
        Tracker.onClick(
            view
        )
        DebugLog.i("isIfCurrentIsFullscreen=$isIfCurrentIsFullscreen")
        // Does nothing when already fullscreen; otherwise opens fullscreen with no animation,
        // passing true for both the action bar and the status bar.
        if (!isIfCurrentIsFullscreen) {
            setShowFullAnimation(false)
            startWindowFullscreen(context, true, true)
        }
    }
}
