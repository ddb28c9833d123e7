/*
 * Drives autoplay of videos in the home RecyclerView from its scroll events. When scrolling goes
 * idle, a message is posted with a 300 ms delay; drag or settle cancels it, so only a list that
 * stays still reaches autoPlayVisibleVideo. That method scans the visible children for the first
 * fully visible nested daily list or video view, then saves and stops whatever else is playing and
 * starts the target from its cached seek. While the list scrolls, onScrolled caches and stops the
 * playing item once it leaves the visible range. The companion holds state shared by all
 * instances: the seek cache keyed by play position, and the last bound view, used to hand playback
 * to another view.
 */
package com.velvora.goat.utils.homepager

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvora.goat.ui.adapters.HomeGameAdapterDailyType
import com.velvora.goat.view.BaseVideoView
import com.sheep.wealth.ssab.R
import unnamed.LogHelper
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener as PlaybackListener
import unnamed.PlayerConfig
import unnamed.PlayerManager

/**
 * 首页列表视频资源管理器，负责视频和列表滚动情况的接续播放/暂停播放相关操作
 */
open class HomePagerVideoListManager : RecyclerView.OnScrollListener() {
    /**
     * playPositionCache is emptied only by clearAll, so seek positions outlive individual scrolls
     * and views.
     */
    companion object {
        // 缓存之前播放的位置
        val playPositionCache = hashMapOf<Int, Long>()
        // 记录最后播放的实例对象
        var currentVideoView: BaseVideoView? = null
            /**
             * currentVideoView holds a clone from cloneView, while playbackListener keeps the
             * original view.
             */
            private set
        private var playbackListener: PlaybackListener? = null
        // 销毁资源
        fun resetStatics() {
            currentVideoView = null
            playbackListener = null
        }

        /**
         * When currentVideoView is null, the left side is null and never equals an Int, so the
         * method returns false. On a match, the new view copies the clone's params and the statics
         * are cleared, so a transfer can happen only once per bind.
         */
        fun tryTransferPlayback(videoView: BaseVideoView): Boolean {
            return if (currentVideoView?.playPosition == videoView.playPosition && currentVideoView?.playPosition != -22) {
                videoView.copyParamsFrom(currentVideoView!!)
                resetStatics()
                true
            } else false
        }

        fun releasePlayback() {
            // The bound view is notified through onAutoCompletion before both references are
            // dropped.
            playbackListener?.onAutoCompletion()
            currentVideoView = null
            playbackListener = null
        }

        fun bindCurrentView(view: BaseVideoView?) {
            // 播放位置为-22时不记录
            if (view?.playPosition == -22)
                return
            currentVideoView = view?.cloneView()
            playbackListener = view
        }
    }
    init {
        PlayerConfig.setLogLevel(8)
    }
    /**
     * This what code is also the key that removeMessages uses to cancel a pending autoplay.
     */
    private val scrollMessageWhat = 1000
    // 滚动停止时发送
    private val scrollHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                scrollMessageWhat -> {
                    // obj is the RecyclerView attached in onScrollStateChanged.
                    autoPlayVisibleVideo(msg.obj as RecyclerView)
                }
            }
        }
    }
    // 滚动后延迟触发的事件
    private val scrollSettleDelay = 300L
    // 最后一个与第一个可见item的索引差
    private var visibleItemCount = 0
    fun cachePosition(key: Int, seekPosition: Long) {
        playPositionCache[key] = seekPosition    // 缓存之前的位置
    }

    fun cachePausedPosition(status: Int, seekPosition: Long) {
        // A negative status with a known daily adapter is stored inside that adapter; otherwise
        // the position is cached and the shared player stopped.
        if (status < 0 && dailyAdapter != null) {
            // 单独处理内嵌列表的视频播放暂停位置
            dailyAdapter?.savePlayPosition(status, seekPosition)
            return
        }
        LogHelper.log("缓存暂停播放的位置, 标号=$status 播放位置=$seekPosition")
        cachePosition(status, seekPosition)
        PlayerManager.stopPlayer()
    }
    /**
     * Set only when autoPlayVisibleVideo finds a fully visible nested list.
     */
    private var dailyAdapter: HomeGameAdapterDailyType? = null
    // 自动播放当前可见视频
    private fun autoPlayVisibleVideo(view: RecyclerView) {
        LogHelper.log("滚动停止了,开始判断")
        val manager = view.layoutManager
        // 按索引依次查找第一个完全可见的内嵌列表或播放器
        for (i in 0..visibleItemCount) {
            // 判断该item是否是内嵌列表
            val recyclerView = manager?.getChildAt(i)?.findViewById<RecyclerView>(R.id.home_page_daily_list)
            // For each child, the nested list is tested before the video view, and the first match
            // ends the scan.
            if (isViewFullyVisible(recyclerView)) {
                // 刷新并且播放可见的视频
                dailyAdapter = recyclerView?.adapter as HomeGameAdapterDailyType
                dailyAdapter?.refreshVisibleVideos(recyclerView)
                return
            }
            val videoView = manager?.getChildAt(i)?.findViewById<BaseVideoView>(R.id.videoView)
            if (isViewFullyVisible(videoView) && videoView?.hasOriginUrl() == true) {
                LogHelper.log("index=$i bean=${videoView.tag}")
                val status = videoView.playPosition    // 播放位置
                // Another position is playing, so its seek is saved and it is stopped before the
                // new one starts.
                if (status != PlayerManager.currentPlayer().playPosition && PlayerManager.currentPlayer().isPlaying) {
                    // 与当前正在播放的位置不同，则缓存当前播放位置
                    cachePausedPosition(PlayerManager.currentPlayer().playPosition, PlayerManager.currentPlayer().currentPosition)
                }
                // 缓存之后需要重新获取播放状态
                if (status != PlayerManager.currentPlayer().playPosition || !PlayerManager.currentPlayer().isPlaying) {
                    videoView.setLooping(true)            // 首页列表循环播放
                    val seekedPosition = playPositionCache[status]    // 获取之前的缓存
                    if (seekedPosition != null) {
                        LogHelper.log("检测到该视频之前的播放缓存,执行SEEK  标号=${videoView.playPosition}  播放位置=$seekedPosition")
                        videoView.setSeekOnStart(seekedPosition)
                    }
                    // 启动播放时自动SEEK到目标位置
                    if (videoView.hasOriginUrl()) {
                        LogHelper.log("开始播放视频, 标号=${videoView.playPosition}")
                        videoView.startPlayLogic()        // 存在播放连接的情况下,才启动播放逻辑
                    }
                }
                return
            }
        }
    }
    open fun getCurrentPlayPosition(): Int {
        return PlayerManager.currentPlayer().playPosition
    }
    open fun attachToList(list: RecyclerView) {
        // Running the idle branch at once schedules an autoplay without waiting for a first
        // scroll.
        list.setOnScrollListener(this)
        onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
    }

    private fun isViewHiddenCompletely(view: View?): Boolean {  // 判断该视图是否完全被遮挡(视图没有出现在了屏幕上)
        if (view == null)   // 当前已经不存在了,
            return false
        val rect = Rect()
        view.getLocalVisibleRect(rect)
        LogHelper.log("isViewHideComplete rect=$rect")
        // Hidden requires both the top and left edges to be clipped; a null view counts as not
        // hidden, so onScrolled keeps that edge video playing.
        return rect.top >= view.height && rect.left >= view.width
    }

    open fun isViewFullyVisible(view: View?): Boolean {
        return if (view == null)
            false
        else {
            // 获取视图在屏幕中的可见区域
            val rect = Rect()
            view.getLocalVisibleRect(rect)
            // 检查视图是否完全可见
            rect.top == 0 && rect.bottom == view.height
        }
    }

    // 暂停当前正在播放的列表视图
    fun cachePlayingPosition() {
        // Nothing is cached or stopped when the player is idle.
        if (!PlayerManager.currentPlayer().isPlaying)
            return
        // 获取当前播放器的位置和seek位置
        val playIndex = PlayerManager.currentPlayer().playPosition
        val playSeek = PlayerManager.currentPlayer().currentPosition
        if (playIndex < 0 && dailyAdapter != null) {
            // 单独处理内嵌列表的视频播放暂停位置
            dailyAdapter?.savePlayPosition(playIndex, playSeek)
            return
        }
        LogHelper.log("[暂停当前正在播放的视频] 缓存暂停播放的位置, 标号=${playIndex} 播放位置=${playSeek}")    // 标记暂停播放的位置并记录播放的位置
        cachePosition(playIndex, playSeek)    // 缓存之前的播放位置
        PlayerManager.stopPlayer()
    }

    fun stopIfDifferentView(view: BaseVideoView?) {
        // 如果当前播放的视频不是新绑定的，那么暂停当前正在播放的信息流
        val playIndex = (PlayerManager.currentPlayer().playPosition)
        // The player is stopped unless the given view is non-null and has the player's current
        // play position.
        if (!(view != null && playIndex == view.playPosition))
            cachePlayingPosition()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(newState) {
            // 停止滚动
            RecyclerView.SCROLL_STATE_IDLE -> {
                // 延迟300ms，执行播放首个完全可见的视频
                val msg = scrollHandler.obtainMessage()
                msg.what = scrollMessageWhat
                msg.obj = recyclerView
                // Each idle state posts another message; a later drag or settle removes the
                // pending ones.
                scrollHandler.sendMessageDelayed(msg, scrollSettleDelay)    // 需要延迟一定时间
            }
            // 正在被外部拖拽
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                scrollHandler.removeMessages(scrollMessageWhat)
            }
            // 自动滚动开始
            RecyclerView.SCROLL_STATE_SETTLING -> {
                scrollHandler.removeMessages(scrollMessageWhat)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 根据当前需要播放的索引,是否完全可见来判断是否需要暂停

        val start = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val end = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // This is stored for the handler's scan in autoPlayVisibleVideo.
        visibleItemCount = end - start

        val playSeek = PlayerManager.currentPlayer().currentPosition
        // A player that has not advanced past zero has nothing worth caching.
        if (playSeek <= 0) {
            return
        }

        val currentPlayUuid = getCurrentPlayPosition()
        // 如果当前播放的视频还在可见范围内则忽略
        if ((start + 1 <= currentPlayUuid && currentPlayUuid < end)) {
            return
        }

        // 判断在临界情况下，视图是否完全被遮挡
        if (currentPlayUuid == start && !isViewHiddenCompletely(recyclerView.getChildAt(0)))
            return
        if (currentPlayUuid == end && !isViewHiddenCompletely(recyclerView.getChildAt(visibleItemCount)))
            return
        LogHelper.log("暂停列表的视频播放, 暂停位置=$currentPlayUuid")
        cachePausedPosition(currentPlayUuid, playSeek)
    }

    fun clearAll() {
        playPositionCache.clear()
        // The cache is cleared, the bound view is notified and dropped, and then every player is
        // released.
        releasePlayback()    // 清理时需要首先释放播放器
        PlayerManager.releaseAll()    // 释放销毁
    }

    // 绑定当前视图,并暂停其他正在播放的视频
    fun onVideoViewAttached(view: BaseVideoView?) {
        // The new view is bound first; any different view that is playing is then cached and
        // stopped.
        bindCurrentView(view)
        stopIfDifferentView(view)
    }
}
