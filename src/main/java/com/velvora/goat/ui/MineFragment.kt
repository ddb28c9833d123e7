/*
 * Runs the profile screen: user name, ID and avatar, platform wealth shown as cash, game profit,
 * level, unfinished task count, activity banners and recently played games, each leading elsewhere
 * when tapped. The activity list is requested once in onCreate; onViewCreated then observes the
 * view model's LiveData and the shared level LiveData, and each observer hands the nullable
 * binding to a private helper that writes one part of the layout. The binding exists only between
 * onCreateView and onDestroyView, and observers are tied to the view lifecycle so they stop with
 * it. Tapping an activity banner picks its destination from a stored start time and the current
 * day.
 */
package com.velvora.goat.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.databinding.MinefragmentBinding
import com.velvora.goat.db.entity.AccountInfo
import com.velvora.goat.ui.adapters.HomeGameAdapterActsType
import com.velvora.goat.ui.adapters.MineRecentlyAdapter
import com.velvora.goat.utils.UserLevelHelper
import com.velvora.goat.viewmodel.MineViewModel
import com.bytedance.applog.tracker.Tracker
import com.richox.base.bean.user.ROXUserInfo
import com.richox.strategy.normal.bean.NormalAssetStock
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.CircleCropTransformation
import unnamed.DateWindows
import unnamed.Game
import unnamed.GameEntity
import unnamed.ImageLoader
import unnamed.DebugLog
import unnamed.SystemBarsHelper
import unnamed.TaskProcess

class MineFragment : BaseFragment() {

    /**
     * Null whenever no view exists; observers go through binding?.let so a late emission after
     * onDestroyView writes nothing.
     */
    var binding: MinefragmentBinding? = null

    private val viewModel: MineViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so the request runs once per fragment
        // instance even when the view is rebuilt after returning from the back stack.
        viewModel.requestActsList()
        Analytics.track("profile_page_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MinefragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be collected while the fragment itself is kept on
        // the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using viewLifecycleOwner removes these observers when the view is destroyed, so a
        // rebuilt view does not get duplicate observers.
        viewModel.userInfoData.observe(viewLifecycleOwner) { userInfo ->
            binding?.let { updateUserInfo(it, userInfo) }
        }
        viewModel.assetStockData.observe(viewLifecycleOwner) { stock ->
            binding?.let { updateAssetAmount(it, stock) }
        }
        viewModel.balanceData.observe(viewLifecycleOwner) { totalProfit ->
            binding?.let { updateProfitText(it, totalProfit) }
        }

        binding?.let { b ->
            SystemBarsHelper.applyStatusBarPadding(b.ctFitwindow)

            // Inside let, this is still the fragment, which each handler uses for navigation.
            b.btnTask.setOnClickListener { onProfileTaskClick(this, it) }

            b.btnGameManager.setOnClickListener { onGameManagerClick(this, it) }

            b.btnSetting.setOnClickListener { onSettingClick(this, it) }

            b.btnPlatformWealth.setOnClickListener { onPlatformWealthClick(this, it) }

            b.btnGameWealth.setOnClickListener { onGameWealthClick(this, it) }

            val rvActs = b.rvActs
            rvActs.layoutManager =
                LinearLayoutManager(rvActs.context, RecyclerView.HORIZONTAL, false)
            val actsAdapter = HomeGameAdapterActsType()
            // LiveData delivers only once the view lifecycle is started, so the adapter is
            // attached further down before bindActs first runs.
            viewModel.actsListData.observe(viewLifecycleOwner) { bindActs(b, actsAdapter, it) }
            actsAdapter.setClickListener { item, extras, videoView ->
                lifecycleScope.launchWhenResumed {
                    Analytics.track("profile_activity_click")

                    Analytics.trackWithParams("double_banner_click", hashMapOf("from" to "个人中心"))

                    var startTimeStr = App.instance.dataStore
                        .getString(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value)
                    Log.d("cash_double", "onCashDoubleItemClick cash_double_start_time: $startTimeStr")
                    // With no stored start time, a banner tap only records the two events above.
                    if (TextUtils.isEmpty(startTimeStr)) {
                        return@launchWhenResumed
                    }
                    val startTime = startTimeStr?.toLong()
                    val now = System.currentTimeMillis()
                    // 1-based day index since the cash-double event started
                    when (DateWindows.daysBetween(now, startTime!!) + 1) {
                        in 1..7 -> {
                            findNavController().navigate(
                                R.id.cashDoubleFragment,
                                CashDoubleFragmentArgs.Builder("个人中心").build().toBundle()
                            )
                        }

                        in 8..10 -> {
                            // Days 8 to 10: a missing balance counts as 0.0. For example, a
                            // balance of 0.25 opens the default screen. With a balance of 0.5, an
                            // alt-currency amount of 3.0 opens the withdraw screen with "3.0", and
                            // an amount of 0 falls back to the cash-double screen. Any day index
                            // outside 1 to 10 does nothing.
                            val accountBalance =
                                App.instance.dataStore.cashBalance()
                            if ((accountBalance
                                    ?: 0.0) < 0.3
                            ) {
                                findNavController().navigate(R.id.cashDoubleDafaultFragment)
                            } else {
                                val altCount =
                                    RichOXManager.getAssetAmount(RichOXManager.altCurrencyName)
                                if (altCount > 0.0) {
                                    findNavController().navigate(
                                        R.id.cashDoubleWithDrawFragment,
                                        CashDoubleWithDrawFragmentArgs.Builder(altCount.toString())
                                            .build()
                                            .toBundle()
                                    )
                                } else {
                                    findNavController().navigate(
                                        R.id.cashDoubleFragment,
                                        CashDoubleFragmentArgs.Builder("个人中心").build().toBundle()
                                    )
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
            rvActs.adapter = actsAdapter

            val rvRecently = b.rvRecently
            rvRecently.layoutManager =
                LinearLayoutManager(rvRecently.context, RecyclerView.HORIZONTAL, false)
            val recentlyAdapter = MineRecentlyAdapter()
            viewModel.localGamesData.observe(viewLifecycleOwner) { bindRecently(b, recentlyAdapter, it) }
            // The extras from the adapter are passed to navigate so the detail screen can run the
            // shared-element transition.
            recentlyAdapter.setItemClickListener { item, extras ->
                Analytics.track("profile_mygame_click")
                DebugLog.i("点击我的最近列表: ${item.appName}")
                findNavController().navigate(
                    R.id.gameDetailFragment, GameDetailFragmentArgs.Builder().apply {
                        setId(item.id)
                        setVideoUrl(item.title_video)
                    }.build().toBundle(), null, extras
                )
            }
            rvRecently.adapter = recentlyAdapter

            b.btnAppManage.setOnClickListener { onAppManageClick(this, it) }

            val tvGrade = b.tvLevel
            // Level comes from a helper-wide LiveData, not from this fragment's view model.
            UserLevelHelper.currentLevelLiveData.observe(viewLifecycleOwner) {
                bindLevel(tvGrade, this, it)
            }

            viewModel.tasksData.observe(viewLifecycleOwner) {
                bindTaskCount(b, it)
            }
        }
    }

    private fun updateUserInfo(b: MinefragmentBinding, userInfo: ROXUserInfo?) {
        // A null user shows a logged-out placeholder and resets platform wealth to "0".
        if (userInfo == null) {
            b.ivAvatar.setImageDrawable(ColorDrawable(Color.GRAY))
            b.tvUserName.text = "未登录"
            b.tvUserId.text = "ID:0"

            b.tvPlatformWealth.text = "0"
        } else {
            b.tvUserName.text = userInfo.name
            b.tvUserId.text = "ID:${userInfo.id}"

            // This shows "20" until assetStockData emits, because updateAssetAmount writes the
            // same text view; once it has a value, that value is shown instead.
            val stock = viewModel.assetStockData.value
            if (stock != null) updateAssetAmount(b, stock) else b.tvPlatformWealth.text = "20"

            // The avatar shows a gray placeholder while loading and is cropped to a circle.
            ImageLoader.with(this@MineFragment).load(userInfo.avatar)
                .placeholder(ColorDrawable(Color.GRAY)).transform(CircleCropTransformation())
                .into(b.ivAvatar)
        }
    }

    private fun updateAssetAmount(b: MinefragmentBinding, stock: NormalAssetStock?) {
        // Formats the first argument with two decimals in the default locale, so 1.5 becomes
        // "1.50", or "1,50" where a comma is the decimal separator.
        b.tvPlatformWealth.text =
            String.format("%1$.2f", viewModel.convertToCash(stock?.assetAmount))
    }

    private fun updateProfitText(b: MinefragmentBinding, totalProfit: Double?) {
        // A null profit is formatted as 0, giving "0.00".
        b.tvGameWealth.text = String.format("%.2f", totalProfit ?: 0f)
    }

    private fun onProfileTaskClick(fragment: MineFragment, it: View) {
        // Each click handler reports the view to the applog tracker before doing its own event and
        // navigation.
        Tracker.onClick(it)
        Analytics.track("profile_task_click")
        fragment.findNavController().navigate(R.id.welfareFragment)
    }

    private fun onGameManagerClick(fragment: MineFragment, it: View) {
        Tracker.onClick(it)
        // Goes to the same destination as onAppManageClick but records no analytics event.
        fragment.findNavController().navigate(R.id.gameManagerFragment)
    }

    private fun onSettingClick(fragment: MineFragment, it: View) {
        Tracker.onClick(it)
        Analytics.track("profile_setting_click")
        fragment.findNavController().navigate(R.id.settingFragment)
    }

    private fun onPlatformWealthClick(fragment: MineFragment, it: View) {
        Tracker.onClick(it)
        Analytics.track("profile_platform_wealth_click")
        // Passes the same source label used for the activity banners, with no NavOptions.
        fragment.findNavController().navigate(
            R.id.withdrawFragment,
            WithdrawFragmentArgs.Builder("个人中心").build().toBundle(), null
        )
    }

    private fun onGameWealthClick(fragment: MineFragment, it: View) {
        Tracker.onClick(it)
        Analytics.track("profile_game_wealth_click")
        fragment.findNavController().navigate(R.id.gameProfitFragment)
    }

    private fun bindActs(

        b: MinefragmentBinding,
        actsAdapter: HomeGameAdapterActsType,
        acts: List<Game>?
    ) {
        // An empty or null list only hides the group; the adapter keeps its previous items, and
        // "double_banner_show" is recorded only on non-empty emissions.
        b.groupActs.isVisible = !acts.isNullOrEmpty()
        acts.takeIf { it?.isNotEmpty() == true }?.let {
            val params = hashMapOf("from" to "个人中心")
            Analytics.trackWithParams("double_banner_show", params)
            actsAdapter.submitList(acts)
        }
    }

    private fun bindRecently(

        b: MinefragmentBinding,
        recentlyAdapter: MineRecentlyAdapter,
        localGames: List<GameEntity>?
    ) {
        b.groupRecently.isVisible = !localGames.isNullOrEmpty()
        // Unlike bindActs, this always submits the received value, even when it is null or empty.
        recentlyAdapter.submitList(localGames)
    }

    private fun onAppManageClick(fragment: MineFragment, it: View) {
        Tracker.onClick(it)
        Analytics.track("profile_app_manage_click")
        fragment.findNavController().navigate(R.id.gameManagerFragment)
    }

    private fun bindLevel(tvGrade: TextView, fragment: MineFragment, level: AccountInfo.Level?) {
        // The level_suffix string resource is used as the format string; a null level is shown as
        // 0, so level 3 puts "3" into that resource.
        val levelText =
            String.format(fragment.getString(R.string.level_suffix), (level?.level ?: 0).toString())
        tvGrade.text = levelText
        // Re-set on every level emission, replacing the previous listener on the same view.
        tvGrade.setOnClickListener { onGradeClick(fragment, it) }
    }

    private fun onGradeClick(fragment: MineFragment, it: View) {
        Tracker.onClick(it)
        Analytics.track("profile_grade_click")
        fragment.findNavController().navigate(R.id.levelDetailFragment)
    }

    private fun bindTaskCount(mb: MinefragmentBinding, tasks: List<TaskProcess>) {
        var unfinished = 0
        for (item in tasks) {
            // Counts only items whose isComplete equals false; for example, three tasks with two
            // incomplete show "2", and an empty list shows "0".
            if (item.isComplete == false) unfinished++
        }
        mb.tvTaskCount.text = unfinished.toString()
    }

}
