/*
 * A video player view built on StandardGSYVideoPlayer that inflates its own layout, shows a cover
 * image loaded from the origin URL, and decides which controls are visible while preparing and
 * while playing. cloneView and copyParamsFrom move player parameters between instances through
 * cloneParams, with the source first and the target second. startPlayback re-attaches the texture,
 * registers this view with the shared video manager, restores state and then reloads the cover.
 * The cover view reference is looked up both in its field initializer and in init.
 */
package com.velvora.goat.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.sheep.wealth.ssab.R
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import moe.codeest.enviews.ENDownloadView
import unnamed.ImageLoader
import unnamed.applyDefaultOptions

open class BaseVideoView : StandardGSYVideoPlayer {
    /**
     * Stays null if the layout has no thumbImage view, and then loadCoverImage does nothing.
     */
    var mCoverImage: ImageView? = findViewById(R.id.thumbImage)
    private var mRoot: ViewGroup? = null

    /**
     * The argument is the source and this view is the target, the reverse of cloneView's order.
     */
    fun copyParamsFrom(valueToBeClone: BaseVideoView) {
        cloneParams(valueToBeClone, this)
    }

    /**
     * False for both a null and an empty origin URL.
     */
    fun hasOriginUrl(): Boolean {
        return !TextUtils.isEmpty(mOriginUrl)
    }

    fun setRoot(root: ViewGroup?) {}
    override fun changeUiToPlayingShow() {
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mStartButton, View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        if (mThumbImageViewLayout != null) {
            // The thumbnail is hidden through a runnable posted 150 ms later rather than at once,
            // so it stays visible briefly after the playing controls appear.
            mThumbImageViewLayout.postDelayed({
                setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
            }, 150)
        }
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        // The lock button shows only in fullscreen when locking is enabled; otherwise it is GONE
        // and takes no space.
        setViewShowState(
            mLockScreen,
            if (mIfCurrentIsFullscreen && mNeedLockFull) View.VISIBLE else View.GONE
        )

        // 修改载入view状态
        if (mLoadingProgressBar is ENDownloadView) {
            (mLoadingProgressBar as ENDownloadView).reset()
        }
        updateStartImage()
    }

    /**
     * Shows the bars and the loading view, and hides the start button and the lock button.
     */
    override fun changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow")
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        setViewShowState(mLockScreen, View.GONE)

        // 修改载入view状态
        if (mLoadingProgressBar is ENDownloadView) {
            // start() is only called while the loading view reports state 0. In any other state the
            // preparing UI leaves it alone.
            if ((mLoadingProgressBar as ENDownloadView).getCurrentState() == 0) {
                (mLoadingProgressBar as ENDownloadView).start()
            }
        }
    }

    open fun loadCoverImage(url: String, res: Int) {
        val imageView = mCoverImage
        if (imageView != null) {
            // Uses the application context, and the same res serves as both placeholder and error
            // image.
            ImageLoader.with(context.applicationContext)
                .load(url)
                .applyDefaultOptions()
                .placeholder(res) // 占位图，一般是默认图片
                .error(res)// 错误图，一般显示失败的图片
                .into(imageView)
        }
    }

    fun loadCoverFromOrigin() {
        // Skipped while playing or when there is no origin URL; passes 0 as the image resource.
        if (currentState != CURRENT_STATE_PLAYING && !TextUtils.isEmpty(mOriginUrl)) loadCoverImage(
            mOriginUrl,
            0
        )
    }

    /**
     * 克隆出一个 BaseVideoView 实例，并复制当前的播放参数
     */
    fun cloneView(): BaseVideoView {
        // Built with only a context, so attributes default to null.
        val view = BaseVideoView(context)
        cloneParams(this, view)
        return view
    }

    fun getRoot(): ViewGroup? {
        if (mRoot == null) {
            // Cached once found; a null lookup is retried on the next call.
            mRoot = findViewById(com.kwad.sdk.R.id.root)
        }
        return mRoot
    }

    val videoUrl: String?
        get() = mOriginUrl

    open fun startPlayback() {
        // The texture is attached and the listener is set before checkoutState, and the cover is
        // loaded last.
        addTextureView()
        getGSYVideoManager().setListener(this)
        checkoutState()
        loadCoverFromOrigin()
    }

    override fun init(context: Context) {
        super.init(context)
        setShowPauseCover(true)
        mCoverImage = findViewById(R.id.thumbImage)
        // After super.init, the thumbnail layout is forced visible for state -1, normal or error,
        // so an idle or failed player shows its cover.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.visibility = View.VISIBLE
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks go to the cover child rather than to this player view.
        findViewById<View>(R.id.cover).setOnClickListener(l)
    }

    override fun getLayoutId(): Int {
        return R.layout.basevideoview
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)
}
