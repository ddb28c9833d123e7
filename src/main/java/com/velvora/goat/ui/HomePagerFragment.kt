/*
 * Builds the home screen: a vertically paged game list with inline video previews, a horizontal
 * strip of recently played games, and a cash-double banner, countdown and daily dialog. Game data
 * comes from HomePagerViewModel's pagerItems and recentlyItems LiveData and goes into two
 * adapters, while CashDoubleViewModel drives the banner's visibility and countdown text. The
 * banner, the list's cash-double item and the dialog all choose a screen from a day index counted
 * from the cash-double start time. A broadcast receiver registered in onCreateView and
 * unregistered in onDestroyView starts a coin animation toward the red-packet icon. The binding is
 * only non-null from onCreateView to onDestroyView, so every binding!! access must run inside that
 * window.
 */
package com.velvora.goat.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.databinding.FragmentHomePagerBinding
import com.velvora.goat.db.entity.AccountInfo
import com.velvora.goat.ui.adapters.HomeGameAdapter
import com.velvora.goat.ui.adapters.HomeGameAdapterRecentlyType
import com.velvora.goat.utils.homepager.HomePagerVideoListManager
import com.velvora.goat.view.BaseVideoView
import com.velvora.goat.viewmodel.CashDoubleViewModel
import com.velvora.goat.viewmodel.HomePagerViewModel
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import com.tornerel.ads.core.api.utils.ScreenUtil
import unnamed.Analytics
import unnamed.DateWindows
import unnamed.GameDownloadManager
import unnamed.GameDownloadTask
import unnamed.Game
import unnamed.GameSection
import unnamed.HomeNavDirections
import unnamed.KeyValueStore
import unnamed.NewbieGuideHelper
import unnamed.RemoteConfig
import unnamed.SystemBarsHelper
import unnamed.logi
import java.util.HashMap

/**
 * Holds the home screen; its video list manager and game adapter are properties, so they outlive
 * view recreation while the binding does not.
 */
class HomePagerFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so both view models survive view recreation on the back stack and
     * are shared by every callback below.
     */
    private val homeViewModel: HomePagerViewModel by viewModels()
    private val cashDoubleViewModel: CashDoubleViewModel by viewModels()

    /**
     * Created once per fragment instance and cleared only in onDestroy, so cached play positions
     * persist while the view is destroyed and rebuilt.
     */
    private val videoListManager = HomePagerVideoListManager()

    /**
     * Set in onCreateView and nulled in onDestroyView; any binding!! outside that span throws.
     */
    var binding: FragmentHomePagerBinding? = null
    /**
     * Built only on the first onCreateView, then reattached to each new RecyclerView, so its
     * listener and list contents carry over.
     */
    var gameAdapter: HomeGameAdapter? = null
    /**
     * Set just before navigating to a game detail; onPause reads and resets it to skip caching the
     * playing position, since that video view was already handed to the manager.
     */
    var gameClicked = false

    /**
     * Observers use viewLifecycleOwner so they are removed when the view is destroyed and re-added
     * for the next view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Deferred with post so the list has been laid out before the video manager attaches to
        // it.
        binding!!.root.post {
            initVideoList()
        }

        homeViewModel.listenerRecently(viewLifecycleOwner)
        cashDoubleViewModel.cashDoubleVisible.observe(viewLifecycleOwner) { visible ->
            onCashDoubleVisibilityChanged(visible)
        }
        binding!!.cCashDouble.setOnClickListener {
            onCashDoubleBannerClick(it)
        }

        cashDoubleViewModel.countDownText.observe(viewLifecycleOwner) { text ->
            onTitleTextChanged(text)
        }
    }

    private fun initVideoList() {
        // The posted runnable may run after onDestroyView has nulled the binding, so it bails out
        // instead of throwing.
        val list = binding?.list ?: return
        videoListManager.attachToList(list)
    }

    private fun onCashDoubleVisibilityChanged(visible: Boolean) {
        binding!!.cCashDouble.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Routes by the welfare day: 1 plus daysBetween(now, start). If daysBetween returns 0 the day
     * is 1, which opens the main cash-double page; 8 to 10 checks earnings; any other value, such
     * as 0 or 11, navigates nowhere.
     */
    private fun onCashDoubleBannerClick(v: View) {
        Tracker.onClick(v)
        Analytics.trackEvent("double_lottie_click")

        // The block suspends until the fragment is resumed, so navigation never fires while
        // paused.
        lifecycleScope.launchWhenResumed {
            val welfarePeriodDay = 1 + DateWindows.daysBetween(
                System.currentTimeMillis(),
                cashDoubleViewModel.loadStartTime()
            )

            when (welfarePeriodDay) {
                in 1..7 -> {
                    findNavController().navigate(
                        R.id.cashDoubleFragment,
                        CashDoubleFragmentArgs.Builder("lottie").build().toBundle()
                    )
                }

                in 8..10 -> {

                    // A missing host callback counts as 0.0, which always leads to the default
                    // page.
                    val todayAmount = App.instance.hostCallbacks?.todayAmount() ?: 0.0

                    //是否达到领取金额
                    if (todayAmount < 0.30) {
                        findNavController().navigate(
                            R.id.cashDoubleDafaultFragment
                        )
                    } else {
                        // A positive quota opens the withdraw page with the amount as a string; a
                        // zero or negative quota falls back to the main cash-double page.
                        val quota =
                            RichOXManager.getAssetAmount(RichOXManager.altCurrencyName)
                        if (quota > 0.00) {
                            findNavController().navigate(
                                R.id.cashDoubleWithDrawFragment,
                                CashDoubleWithDrawFragmentArgs.Builder(quota.toString()).build()
                                    .toBundle()
                            )
                        } else {
                            findNavController().navigate(
                                R.id.cashDoubleFragment,
                                CashDoubleFragmentArgs.Builder("lottie").build().toBundle()
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * Called for each countdown string emitted by the view model.
     */
    private fun onTitleTextChanged(it: String) {
        binding!!.tvCashDoubleTime.text = it
    }

    /**
     * Flies each view from srcLocation toward desView, shrinking it, with starts staggered 100 ms
     * apart. Example: five views start at 0, 100, 200, 300 and 400 ms; each runs 500 ms, so the
     * last ends at 900 ms.
     */
    private fun playCoinAndCashAnimate(
        srcLocation: IntArray,
        desView: View,
        cashAnimViews: List<View>
    ) {
        val desLocation = IntArray(2)
        desView.getLocationInWindow(desLocation)
        // Shifts the target 24 dp right and down from desView's top-left corner in window
        // coordinates.
        desLocation[0] += ScreenUtil.dip2px(context, 24f)
        desLocation[1] += ScreenUtil.dip2px(context, 24f)

        Log.d("WelfareTask", "playCoinAndCashAnimate")
        for (i in cashAnimViews.indices) {
            val view = cashAnimViews[i]
            // TranslateAnimation treats these values as deltas from each view's own layout
            // position.
            val animationSet1: Animation = TranslateAnimation(
                srcLocation[0].toFloat(), desLocation[0].toFloat(),  // 起始和结束的X坐标
                srcLocation[1].toFloat(), desLocation[1].toFloat()
            ) // 起始和结束的Y坐标

            animationSet1.duration = 500
            // Shrinks from full size to half size on both axes over the same 500 ms as the move.
            val animationSet2: Animation =
                ScaleAnimation(
                    1.0f,
                    0.5f,
                    1.0f,
                    0.5f, // 起始和结束的缩放比例
                    -1,
                    0.5f,
                    -1,
                    0.5f
                )
            animationSet2.duration = 500
            // Passing false lets each child animation keep its own interpolator instead of sharing
            // one.
            val animationSet3 = AnimationSet(false)
            animationSet3.addAnimation(animationSet2)
            animationSet3.addAnimation(animationSet1)
            // Each view is only visible while its animation runs and goes back to GONE when it
            // ends.
            animationSet3.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    Log.d("WelfareTask", "COIN ANIM animation end")
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            // The offset also delays the VISIBLE switch in onAnimationStart, so coins appear one
            // after another.
            animationSet3.startOffset = (i * 100).toLong()
            Log.d("WelfareTask", "startAnimation")
            view.startAnimation(animationSet3)
        }
    }

    /**
     * Holds the coin views for the current animation; rebuilt in showRewardAnimation.
     */
    private val cashAnimViews = ArrayList<View>()

    //播放领取后金币动画
    fun showRewardAnimation(location: IntArray) {
        cashAnimViews.clear()
        if (cashAnimViews.size == 0) {
            Log.d("WelfareTask", "cashAnimViews.size == 0")
            // Each call builds five coin views, all GONE, and adds them to the root.
            repeat(5) {
                val cashGif = ImageView(context)
                cashGif.setBackgroundResource(R.drawable.star_coin)
                cashGif.visibility = View.GONE
                cashAnimViews.add(cashGif)
                binding!!.root.addView(cashGif)
            }
        }

        // The red-packet icon is the animation's target.
        val gifCoin = binding!!.ivHongbao
        playCoinAndCashAnimate(location, gifCoin, cashAnimViews)
    }

    /**
     * Only reacts to actions containing the task string, and only when both coordinates are
     * present. Example: startX=120 with startY missing defaults to -1, so nothing plays.
     */
    private val welfareReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            Log.d("WelfareTask", action + " " + context.packageName)
            if (action?.contains("welfare_task_start_anim") == true) {
                val location: IntArray = intArrayOf(
                    intent.getIntExtra("startX", -1),
                    intent.getIntExtra("startY", -1)
                )

                if (location[0] != -1 && location[1] != -1) {
                    Log.d("WelfareTask", "playRewardAnimate")
                    //播放金币动画
                    showRewardAnimation(location)
                }
            }
        }
    }

    /**
     * 视频播放处理
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Before the new view inflates, records the current static video view's position so the
        // list can resume it after reattaching.
        HomePagerVideoListManager.currentVideoView?.let {
            videoListManager.cachePosition(it.getPlayPosition(), it.getCurrentPositionWhenPlaying())
        }
        //init binding
        binding = FragmentHomePagerBinding.inflate(inflater, container, false)
        // Pads the search bar by the status bar height, since the layout draws under it.
        SystemBarsHelper.applyStatusBarPadding(binding!!.llSearch)

        // Without a context the bare root is returned, with no receiver, listeners or adapters set
        // up.
        val context = context ?: return binding!!.root

        val filter = IntentFilter()
        filter.addAction("welfare_task_start_anim")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this broadcast.
        ContextCompat.registerReceiver(context, welfareReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        Log.d("WelfareTask", "HomePagerFragment registerReceiver")

        binding!!.refresh.setOnRefreshListener { onRefreshListener() }
        binding!!.refresh.setOnLoadMoreListener { onLoadMoreListener() }
        binding!!.ivDownload.setOnClickListener { onAppManageClick(it) }
        binding!!.ivHongbao.setOnClickListener { onWelfareClick(it) }
        binding!!.etSearch.setOnClickListener { onSearchClick(it) }
        binding!!.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        if (gameAdapter == null) {
            // The listener captures this fragment, so its navigation and gameClicked writes target
            // the instance that first built the adapter.
            gameAdapter = HomeGameAdapter().apply {
                setListener(object : HomeGameAdapter.ItemListener {
                    override fun onItemClick(
                        item: Game,
                        extra: FragmentNavigator.Extras?,
                        videoView: BaseVideoView?,
                    ) {
                        // Hands the clicked video view to the manager and passes its URL and play
                        // position to the detail page, falling back to title_video and -22 when
                        // there is no video view.
                        logi("点击列表: " + item.title)
                        Analytics.trackEvent("main_game_click")

                        gameClicked = true
                        videoListManager.onVideoViewAttached(videoView)
                        findNavController().navigate(
                            R.id.gameDetailFragment,
                            GameDetailFragmentArgs.Builder()
                                .setId(item.id)
                                .setVideoUrl(videoView?.videoUrl ?: item.title_video)
                                .setPlayPosition(videoView?.playPosition ?: -22)
                                .build().toBundle(), null, null
                        )
                    }

                    override fun onGameTagClick(item: Game, position: Int) {
                        Analytics.trackEvent("main_game_start-click")
                        logi("点击开始按钮 " + item.title)
                        // Only games with a download_url get queued; tapping a game without one
                        // does nothing after logging.
                        if (item.download_url != null) {
                            //开始下载
                            val page: String? = when (position) {
                                3 -> {
                                    "精品专区"
                                }

                                4 -> {
                                    "精选活动"
                                }

                                5 -> {
                                    "热门推荐"
                                }

                                else -> {
                                    null
                                }
                            }
                            GameDownloadManager.enqueue(
                                GameDownloadTask(
                                    item.download_url, item.id,
                                    item.version_code, item.title, item.icon, true, true, page
                                )
                            )
                        }
                    }

                    // Opens the more-games page with type 2; onBestClick below opens the same page
                    // with type 1.
                    override fun onShareClick(view: View) {
                        Analytics.trackEvent("main_wealth_more_click")
                        findNavController().navigate(
                            R.id.bestMoreFragment,
                            BestMoreFragmentArgs.Builder().setType(2).build().toBundle()
                        )
                    }

                    override fun onBestClick(view: View) {
                        Analytics.trackEvent("main_casual_more_click")
                        findNavController().navigate(
                            R.id.bestMoreFragment,
                            BestMoreFragmentArgs.Builder().setType(1).build().toBundle(),
                        )
                    }

                    override fun onDailyClick(view: View) {
                        Analytics.trackEvent("main_welfare_click")
                        findNavController().navigate(
                            R.id.welfareFragment
                        )
                    }

                    // Uses the same day routing as the banner, but reads the start time from the
                    // data store and tags the page with a different source label.
                    override fun onCashDoubleItemClick(
                        item: Game,
                        ext: FragmentNavigator.Extras?,
                        videoView: BaseVideoView?,
                    ) {
                        lifecycleScope.launchWhenResumed {
                            Analytics.trackEvent("main_activity_click")
                            Analytics.trackEventWithParams(
                                "double_banner_click",
                                HashMap<String, String>().apply {
                                    put("from", "首页")
                                })
                            val startTimeStr = App.instance.dataStore
                                .getString(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value)
                            Log.d(
                                "cash_double",
                                "onCashDoubleItemClick cash_double_start_time: " + startTimeStr
                            )

                            // No stored start time means the event never started, so the click
                            // does nothing.
                            if (TextUtils.isEmpty(startTimeStr)) {
                                return@launchWhenResumed
                            }

                            // A stored value that is not a number makes toLong throw here.
                            val startTime = startTimeStr!!.toLong()
                            val welfarePeriodDay = 1 + DateWindows.daysBetween(
                                System.currentTimeMillis(),
                                startTime
                            )

                            when (welfarePeriodDay) {
                                in 1..7 -> {
                                    findNavController().navigate(
                                        R.id.cashDoubleFragment,
                                        CashDoubleFragmentArgs.Builder("首页banner").build()
                                            .toBundle()
                                    )
                                }

                                in 8..10 -> {
                                    // As with the banner, a missing host callback counts as 0.0
                                    // and leads to the default page.
                                    val todayAmount = App.instance.hostCallbacks?.todayAmount() ?: 0.0

                                    //是否达到领取金额
                                    if (todayAmount < 0.30) {
                                        findNavController().navigate(
                                            R.id.cashDoubleDafaultFragment
                                        )
                                    } else {
                                        val quota =
                                            RichOXManager.getAssetAmount(RichOXManager.altCurrencyName)
                                        if (quota > 0.00) {
                                            findNavController().navigate(
                                                R.id.cashDoubleWithDrawFragment,
                                                CashDoubleWithDrawFragmentArgs.Builder(quota.toString())
                                                    .build().toBundle()
                                            )
                                        } else {
                                            findNavController().navigate(
                                                R.id.cashDoubleFragment,
                                                CashDoubleFragmentArgs.Builder("首页banner").build()
                                                    .toBundle()
                                            )
                                        }

                                    }
                                }
                            }
                        }
                    }

                    // Shows the newbie guide once the daily list row is bound, so the guide has a
                    // real view to point at.
                    override fun onDailyListBound(dailyList: RecyclerView) {
                        NewbieGuideHelper.showMainGuideIfNeeded(dailyList, requireActivity())
                    }
                })
            }
        }
        binding!!.list.adapter = gameAdapter

        // Observation starts only after the adapter is attached, so the first emission lands in a
        // list that is already showing.
        observeGames(gameAdapter!!)

        binding!!.ivAlarm.setOnClickListener { onMsgCenterClick(it) }
        val recentlyList = binding!!.listRecently
        recentlyList.layoutManager =
            LinearLayoutManager(recentlyList.context, LinearLayoutManager.HORIZONTAL, false)
        // The recently played adapter is recreated with each view; its click passes only the video
        // view's URL, with no fallback to title_video.
        recentlyList.adapter = HomeGameAdapterRecentlyType().apply {
            setItemClickListener { item, extra, videoView ->
                logi("点击列表: " + item.title)
                Analytics.trackEvent("main_game_click")

                gameClicked = true
                videoListManager.onVideoViewAttached(videoView)
                findNavController().navigate(
                    R.id.gameDetailFragment,
                    GameDetailFragmentArgs.Builder()
                        .setId(item.id)
                        .setVideoUrl(videoView?.videoUrl)
                        .setPlayPosition(videoView?.playPosition ?: -22)
                        .build().toBundle(), null, null
                )
            }
        }
        // Each emission toggles the strip's visibility and replaces its contents.
        homeViewModel.recentlyItems.observe(viewLifecycleOwner) {
            onGameListChanged(recentlyList, it)
        }
        return binding!!.root
    }

    /**
     * Only the first section's games are shown. Example: an empty items list or a first section
     * with no games hides ctRecently and submits null or an empty list.
     */
    private fun onGameListChanged(
        recentlyList: RecyclerView,
        items: List<GameSection>,
    ) {
        val games = if (items.isNotEmpty()) items[0].list else null
        binding?.ctRecently?.visibility = if (games.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        (recentlyList.adapter as HomeGameAdapterRecentlyType).submitList(games)
    }

    /**
     * Clears the video manager only when the fragment itself dies, not when just its view is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoListManager.clearAll()
    }

    /**
     * Unregisters before nulling the binding, so no broadcast can start an animation on a released
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("WelfareTask", "HomePagerFragment unregisterReceiver")
        context?.unregisterReceiver(welfareReceiver)
        binding = null
    }

    /**
     * Caches the playing position when leaving by any route other than a game click; a game click
     * only resets the flag.
     */
    override fun onPause() {
        super.onPause()
        if (gameClicked) {
            gameClicked = false
        } else {
            videoListManager.cachePlayingPosition()
        }
    }

    /**
     * Loads data once per fragment instance, then checks in order: the remote switch, the stored
     * withdraw-finished flag, and whether the guide is pending, before trying the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeViewModel.refresh()
        cashDoubleViewModel.start2()



        lifecycleScope.launchWhenResumed {
            val active2 = RemoteConfig.startCashDouble()
            if (!active2) {
                return@launchWhenResumed
            }
            val cashIsFinish =
                App.instance.dataStore.getString(AccountInfo.KEYS.CASH_DOUBLE_WITHDRAW_FINISH.value)

            if (!TextUtils.isEmpty(cashIsFinish)) {
                // Any stored string containing "true" counts as finished, so the dialog is never
                // offered again.
                if (cashIsFinish!!.contains("true")) {
                    //提现成功直接退出不在触发
                    return@launchWhenResumed
                }
            }
            val needShowGuide = NewbieGuideHelper.isNeedShowGuideDialog()
            Log.d(
                "cash_double",
                "cashDoubleHandle isNeedShowGuideDialog: " + needShowGuide
            )

            showCashDoubleDialog(needShowGuide)
        }
    }

    /**
     * Shows at most one cash-double dialog per day: dialog type 1 on days 1 to 7, type 2 on days 8
     * to 10, and none otherwise or while the guide is pending.
     */
    private fun showCashDoubleDialog(needShowGuide: Boolean) {
        lifecycleScope.launchWhenResumed {
            val startTime = cashDoubleViewModel.loadStartTime()
            // Waits for RESUMED, by which point onCreateView has built the adapter, so the
            // non-null assertion holds on the normal path.
            gameAdapter!!.onItemIdChanged(startTime)


            val lastShowTime =
                KeyValueStore.getInstance().getLong("cash_double_time", 0)

            // Example: a stored time of 0 always shows the dialog; otherwise it shows only when
            // daysBetween(now, last) is above 0.
            val showDialog =
                lastShowTime == 0L
                        || DateWindows.daysBetween(
                    System.currentTimeMillis(),
                    lastShowTime
                ) > 0


            //1. 判断key 状态，仅为之前不存在引导时 继续往下执行
            if (!needShowGuide && showDialog) {
                val dayIndex = 1 + DateWindows.daysBetween(System.currentTimeMillis(), startTime)
                try {
                    //2. 判断时间 分两种情况，
                    when (dayIndex) {
                        in 1..7 -> {
                            //更新显示时间
                            KeyValueStore.getInstance()
                                .putLong("cash_double_time", System.currentTimeMillis())

                            CashDoubleDialogFragment.newInstance(1)
                                .show(requireActivity().supportFragmentManager, "main")
                        }

                        in 8..10 -> {
                            // The show time is saved before showing, so a failed show still counts
                            // for the day.
                            KeyValueStore.getInstance()
                                .putLong("cash_double_time", System.currentTimeMillis())
                            CashDoubleDialogFragment.newInstance(2)
                                .show(requireActivity().supportFragmentManager, "main")
                        }
                    }
                } catch (e: IllegalStateException) {
                    // App殺了 或者不在前台了走這裡

                }
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner, so it must be called from onCreateView, after the view owner
     * exists.
     */
    fun observeGames(gameAdapter: HomeGameAdapter) {
        homeViewModel.pagerItems.observe(viewLifecycleOwner) { list ->
            onGamesLoaded(gameAdapter, list)
        }
    }

    /**
     * Ends any pending pull-to-refresh or load-more spinner before submitting a new copy of the
     * sections.
     */
    private fun onGamesLoaded(gameAdapter: HomeGameAdapter, games: List<GameSection>) {
        if (binding?.refresh?.isRefreshing == true) {
            binding!!.refresh.finishRefresh()
        }
        if (binding?.refresh?.isLoading == true) {
            binding!!.refresh.finishLoadMore()
        }

        gameAdapter.submitList(games.toMutableList())
        logi("games.size = " + games.size + ", adapter.itemCount=" + gameAdapter.itemCount)
    }

    private fun onAppManageClick(view: View) {
        Tracker.onClick(view)
        Analytics.trackEvent("mian_app_manage_click")

        findNavController().navigate(R.id.gameManagerFragment)
    }

    private fun onMsgCenterClick(view: View) {
        Tracker.onClick(view)
        Analytics.trackEvent("main_system_msg_click")
        findNavController().navigate(R.id.msgCenterFragment)
    }

    private fun onWelfareClick(view: View) {
        Tracker.onClick(view)
        findNavController().navigate(R.id.welfareFragment)
    }

    private fun onSearchClick(view: View) {
        Tracker.onClick(view)
        Analytics.trackEvent("main_search_click")
        // Shares the search field with the search page as a transition element named "search".
        val extra = FragmentNavigatorExtras(binding!!.etSearch to "search")
        val action = HomeNavDirections.actionHomePagerFragmentToSearchFragment()
        findNavController().navigate(action, extra)
    }

    /**
     * Pull-to-refresh and load-more delegate to the view model; the results arrive through
     * pagerItems and reach onGamesLoaded.
     */
    private fun onRefreshListener() {
        homeViewModel.refresh()
    }

    private fun onLoadMoreListener() {
        homeViewModel.loadMore()
    }

}
