/*
 * Shows a game's detail screen: onCreate hands the navigation arguments to GameViewModel,
 * onCreateView keeps the view binding, and onViewCreated wires the video player, the LiveData
 * observers, the click listeners and the tab switcher. initVideoPlay runs before the observers are
 * registered, and its result goes to bindDetail so that a player that has already taken over
 * playback is not set up again from the detail data. Every handler shares the binding, which is
 * null after onDestroyView, so the video lifecycle hooks use safe calls while view-only paths use
 * !!. Leaving always goes through exitPage, which calls releaseVideo before popping the back
 * stack.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velvora.goat.databinding.FragmentGameDetailBinding
import com.velvora.goat.model.GameDetail
import com.velvora.goat.utils.homepager.HomePagerVideoListManager
import com.velvora.goat.viewmodel.GameViewModel
import com.bytedance.applog.tracker.Tracker
import com.google.android.material.tabs.TabLayout
import com.sheep.wealth.ssab.R
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import unnamed.Analytics
import unnamed.DoubleParser
import unnamed.DpUtils
import unnamed.ImageLoader
import unnamed.IntParser
import unnamed.LogHelper
import unnamed.NewbieGuideHelper
import unnamed.SystemBarsHelper

class GameDetailFragment : BaseNavFragment() {

    /**
     * Scoped to this fragment through viewModels(), so it outlives the view and keeps its state
     * while the binding is recreated.
     */
    private val viewModel: GameViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; code that can run outside that window
     * reads it with safe calls.
     */
    var binding: FragmentGameDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.track("detailspage_show")
        // fromBundle reads the id, play position and video url passed by the navigation action;
        // requireArguments throws if the fragment was started without arguments.
        val args = GameDetailFragmentArgs.fromBundle(requireArguments())
        viewModel.init(args.id, args.playPosition, args.videoUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGameDetailBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun applyInsets(view: View) {
        // Throws if this is called while binding is null, so it depends on onCreateView having run
        // first.
        SystemBarsHelper.applyNavBarPadding(binding!!.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the gameDetailData observer is registered so its result can be captured
        // for bindDetail; true means playback was already taken over and started here.
        val cloneOk = initVideoPlay()
        // Observing with viewLifecycleOwner stops the callbacks once the view is destroyed, so
        // bindDetail does not run against a cleared binding.
        viewModel.gameDetailData.observe(viewLifecycleOwner) {
            bindDetail(cloneOk, it)
        }
        viewModel.buttonStatusData.observe(viewLifecycleOwner) {
            updateStartButton(it)
        }
        binding!!.apply {
            btnStart.setOnClickListener(this@GameDetailFragment::onStartClick)
            btnUpdate.setOnClickListener(this@GameDetailFragment::onEmptyClick)
            appBarContent.apply {
                backIcon.setOnClickListener(this@GameDetailFragment::onBackClick)
                icon.setOnClickListener(this@GameDetailFragment::onInviteClick)
            }
        }
        NewbieGuideHelper.showGameDetailGuideIfNeeded(binding!!.btnStart, requireActivity())
        // The info tab sits in containerDetailInfo (declared in the layout); the comment tab swaps in.
        view.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 gives the info page and any other position the comment page; a new
                // fragment is built on every selection and replaces whatever is in
                // containerDetailInfo.
                val page = if (tab.position == 0) GameDetailInfoFragment() else GameDetailCommentFragment()
                childFragmentManager.beginTransaction().replace(R.id.containerDetailInfo, page).commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onPause() {
        // pauseVideo only acts when the player has an origin url, so a view that never loaded a
        // source is left alone.
        pauseVideo()
        LogHelper.log("pause ${binding?.appBarContent?.videoView?.videoUrl}")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumeVideo()
        LogHelper.log("onResume ${binding?.appBarContent?.videoView?.videoUrl}")
    }

    override fun onDestroy() {
        super.onDestroy()
        Analytics.track("detailspage_exit")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun exitPage() {
        // releaseVideo must run before popBackStack, while the binding still holds the video view
        // it hands to HomePagerVideoListManager.
        releaseVideo()
        findNavController().popBackStack()
    }

    /**
     * Registers the back handler and tries tryTransferPlayback on the video view. Returns true
     * only when that transfer succeeded and playback was started; otherwise the video view is
     * hidden and false is returned, so bindDetail sets up the preview itself.
     */
    fun initVideoPlay(): Boolean {
        val binding = binding!!
        val appBarFragment = binding.appBarContent
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The player gets the first chance at the back press; if it reports true it
                    // has consumed the press and the page stays open.
                    if (appBarFragment.videoView.onBackPressed(context)) {
                        return
                    }
                    // Disabled so that this callback stops intercepting later back presses from
                    // the dispatcher.
                    isEnabled = false
                    handleBack()
                }
            })
        appBarFragment.videoView.apply {
            transitionName = "videoview"
            setMuteable(false)
            val index = viewModel.index
            // A null index falls back to the same fixed position that bindDetail sets for its own
            // preview video.
            setPlayPosition(index ?: -22)
            val cloneOk = HomePagerVideoListManager.tryTransferPlayback(this)
            LogHelper.log("detail cloneOk=$cloneOk mViewModel.videoUrl=${viewModel.source}")
            if (cloneOk) {
                startPlayback()
                return true
            } else {
                binding.appBarContent.videoView.visibility = View.GONE
            }
        }
        return false
    }

    /**
     * pause media
     */
    fun pauseVideo() {
        binding?.appBarContent?.videoView?.apply {
            if (this.hasOriginUrl()) {
                LogHelper.log("pauseVideoIfNeed")
                onVideoPause()
            }
        }
    }

    fun releaseVideo() {
        binding?.appBarContent?.videoView?.let {
            if (it.hasOriginUrl()) {
                HomePagerVideoListManager.bindCurrentView(it)
            }
        }
    }

    /**
     * A paused player resumes where it stopped; an errored, completed or idle player restarts
     * through startPlayLogic; any other state, such as already playing, is left unchanged because
     * the when has no else branch.
     */
    fun resumeVideo() {
        binding?.appBarContent?.videoView?.apply {
            if (this.hasOriginUrl()) {
                when (currentState) {
                    GSYVideoView.CURRENT_STATE_PAUSE -> {
                        LogHelper.log("onVideoResume")
                        onVideoResume(true)
                    }
                    GSYVideoView.CURRENT_STATE_ERROR,
                    GSYVideoView.CURRENT_STATE_AUTO_COMPLETE,
                    GSYVideoView.CURRENT_STATE_NORMAL,
                    -> {
                        LogHelper.log("startVideoIfNeed")
                        startPlayLogic()
                    }
                }
            }
        }
    }

    // region listeners
    private fun handleBack() {
        exitPage()
    }

    /**
     * Same exit path as the system back button, with the click tracked first.
     */
    fun onBackClick(view: View?) {
        Tracker.onClick(view)
        exitPage()
    }

    private fun onInviteClick(v: View) {
        Tracker.onClick(v)
        findNavController().navigate(R.id.inviteDialogFragment)
    }

    private fun onStartClick(btnStart: View) {
        Tracker.onClick(btnStart)
        Analytics.track("detailspage_button")
        viewModel.startGame()
    }

    /**
     * A null detail is ignored. skipVideo is the result of initVideoPlay: when true, the preview
     * image is hidden and the running playback is kept; otherwise a title video is set up lazily
     * and started, or the title image is loaded if there is no video.
     */
    private fun bindDetail(skipVideo: Boolean, it: GameDetail?) {
        if (it == null) {
            return
        }
        val binding = binding!!
        val appBarFragment = binding.appBarContent
        appBarFragment.apply {
            gameName.text = it.title
            it.stat?.apply {
                val size = it.version_info?.apk_info?.apk_size
                // play_count and score arrive as strings and are parsed; a missing value counts as
                // 0.
                val dCount = play_count?.let { IntParser.parse(it) } ?: 0
                gameSize.text = getString(R.string.d_play_people, dCount)
                if (size != null) {
                    gameSize.append(" | ")
                    // The size suffix is added only when apk_size is present, giving the
                    // play-people text, then " | ", then the size formatted with 2 decimals.
                    gameSize.append(DpUtils.formatSize(size, 2))
                }
                val dScore = score?.let { DoubleParser.parse(it) } ?: 0.0
                // dScore is truncated before the integer halving, so 7.8 becomes 7 and then 3
                // stars, while the score label still shows 7.8.
                rating.rating = dScore.toInt() / 2
                appBarFragment.score.text = String.format("%.1f", dScore)
            }
            tip.apply {
                setOnClickListener(this@GameDetailFragment::onInstructionClick)
            }
            if (!skipVideo) {
                if (!TextUtils.isEmpty(it.title_video)) {
                    preview.visibility = View.GONE
                    videoView.visibility = View.VISIBLE
                    videoView.setPlayPosition(-22)
                    videoView.setPlayTag("game_detail")
                    videoView.loadCoverImage(it.title_video!!, 0)
                    videoView.setUpLazy(
                        it.title_video!!,
                        true,
                        null,
                        null,
                        ""
                    )
                    // Playback starts 200 ms later through startPreviewVideo, which reads the
                    // binding with safe calls in case the view is gone by then.
                    appBarFragment.videoView.postDelayed({ startPreviewVideo() }, 200)
                    LogHelper.log("startvideo from detial")
                } else {
                    ImageLoader.with(this@GameDetailFragment).load(it.title_img).into(preview)
                }
            } else {
                preview.visibility = View.GONE
            }
            ImageLoader.with(this@GameDetailFragment).load(it.icon).into(icon)
            // The earn tips show only when the version info carries a non-empty earn_point; a null
            // version info or a null point hides them.
            val isEarn = !it.version_info?.earn_point.isNullOrEmpty()
            if (isEarn) {
                withDrawTipTitle.visibility = View.VISIBLE
                withDrawTipIcon.visibility = View.VISIBLE
            } else {
                withDrawTipTitle.visibility = View.GONE
                withDrawTipIcon.visibility = View.GONE
            }
        }
    }

    private fun onInstructionClick(v: View?) {
        Tracker.onClick(v)
        GameWithDrawInstructionDialog().show(childFragmentManager, "gm_instruct")
    }

    private fun startPreviewVideo() {
        binding?.appBarContent?.videoView?.startPlayLogic()
    }

    /**
     * A progress of 0 or less shows a start label chosen by isEarn; a positive progress is
     * formatted into the update text when forceUpdate is set and into the loading text otherwise,
     * so 42.5f with forceUpdate false fills game_loading_float with 42.5.
     */
    private fun updateStartButton(status: GameViewModel.ButtonStatus) {
        val binding = binding!!
        if (status.progress <= 0f) {
            val resId =
                if (status.isEarn) R.string.start_make_money else R.string.start_game_normal
            binding.btnStart.setText(resId)
        } else {
            if (status.forceUpdate) {
                binding.btnStart.text =
                    getString(R.string.game_update_float, status.progress)
            } else {
                binding.btnStart.text =
                    getString(R.string.game_loading_float, status.progress)
            }
        }
    }

    /**
     * Only records the click; the update button has no other action.
     */
    private fun onEmptyClick(v: View) {
        Tracker.onClick(v)
    }
    // endregion
}
