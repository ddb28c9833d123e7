/*
 * Shows a paged list of games with a banner row, inside a refresh layout whose title and download
 * source label depend on a page status taken from the navigation arguments. onCreate passes that
 * status to BestMoreViewModel and starts the first load before any view exists. onCreateView then
 * wires the click listeners and observes the bestMoreList and pageStatus LiveData. The companion's
 * static handlers receive the fragment explicitly and do the work: going back to the home tab,
 * settling refresh and load-more state, and choosing the title. A banner click reads a stored
 * cash-double start time and picks one of three cash-double screens from the day count.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.databinding.BestmorefragmentBinding
import com.velvora.goat.db.entity.AccountInfo
import com.velvora.goat.ui.adapters.BestMoreAdapter
import com.velvora.goat.viewmodel.BestMoreViewModel
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.DateWindows
import unnamed.GameDownloadManager
import unnamed.GameDownloadTask
import com.velvora.goat.model.BestMoreBean
import unnamed.DebugLog
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshContent

class BestMoreFragment : BaseNavFragment() {
    private val viewModel by viewModels<BestMoreViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView. The companion handlers read it with safe
     * calls, so they skip the refresh-layout work once the view is gone.
     */
    private var binding: BestmorefragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BestmorefragmentBinding.inflate(inflater, container, false)
        // With no context attached, the inflated root is returned without any listeners or
        // observers wired.
        if (context == null) {
            return binding!!.root
        }
        with(binding!!) {
            backButton.setOnClickListener { BestMoreFragment.onBackClick(this@BestMoreFragment, it) }
            // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback disables itself before navigating, so it handles at most one
                    // back press for this view.
                    isEnabled = false
                    BestMoreFragment.handleBackPress(this@BestMoreFragment)
                }
            })
            playAndEarnLayout.setOnClickListener { BestMoreFragment.onWelfareClick(this@BestMoreFragment, it) }
            refreshLayout.apply {
                // Pull-to-refresh is switched off, so onRefresh runs only if a refresh is
                // triggered from code. Paging happens through load-more.
                setEnableRefresh(false)
                setEnableLoadMore(true)
                setOnRefreshListener { BestMoreFragment.onRefresh(this@BestMoreFragment, it) }
                setOnLoadMoreListener { BestMoreFragment.onLoadMore(this@BestMoreFragment, it) }
            }
            list.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // The listeners below are set on this same adapter instance through casts.
                adapter = BestMoreAdapter()
                (adapter as BestMoreAdapter).gameClickListener = { game, _ ->
                    DebugLog.i("点击列表: ${game.title}")

                    val navController = findNavController()
                    val bundle2 = GameDetailFragmentArgs.Builder().apply {
                        // The detail screen receives only the game id as its argument.
                        setId(game.id)
                    }.build().toBundle()
                    navController.navigate(
                        R.id.gameDetailFragment,
                        bundle2,
                        null,
                        null,
                    )
                }
                (adapter as BestMoreAdapter).bannerClickListener = { _, _ ->
                    this@BestMoreFragment.lifecycleScope.launchWhenResumed {
                        // The analytics event is tagged with the page the banner was clicked from.
                        val map: HashMap<String, String> = HashMap()
                        map["from"] = "淘金专享页面"
                        Analytics.trackEventWithParams("double_banner_click", map)
                        
                        // 获取翻倍开始时间
                        val cashDoubleStartTime = App.instance.dataStore.getString(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value)
                        Log.d("cash_double", "onCashDoubleItemClick cash_double_start_time: $cashDoubleStartTime")
                        // With no start time stored, the click only sends the analytics event.
                        if (TextUtils.isEmpty(cashDoubleStartTime)) {
                            return@launchWhenResumed
                        }

                        // toLong throws NumberFormatException if the stored value is not numeric.
                        // The status is the day count plus one: a delta of 0 gives status 1, which
                        // opens cashDoubleFragment. A delta of 8 gives 9, which goes to the
                        // balance check. A status outside 1..10 does nothing.
                        val dayDelta = DateWindows.daysBetween(System.currentTimeMillis(), cashDoubleStartTime!!.toLong())
                        val cashDoubleStatus = dayDelta+1
                        if (cashDoubleStatus in 1..7) {
                            findNavController().navigate(R.id.cashDoubleFragment,
                                CashDoubleFragmentArgs.Builder("淘金专享页面").build().toBundle())
                        } else if (cashDoubleStatus in 8..10) {
                            // 获取cash balance
                            val cashBalance = App.instance.dataStore.cashBalance() ?: 0.0
                            // A balance under 0.3 opens the default page, which compares against
                            // the same 0.3 to choose its tip text.
                            if (cashBalance < 0.3) {
                                findNavController().navigate(R.id.cashDoubleDafaultFragment)
                            } else {
                                // A positive alt-currency amount opens the withdraw screen with
                                // the amount as a string argument. Zero or below falls back to
                                // cashDoubleFragment.
                                val balance = RichOXManager.getAssetAmount(RichOXManager.altCurrencyName)
                                if (balance > 0) {
                                    // 跳转到提现逻辑
                                    findNavController().navigate(R.id.cashDoubleWithDrawFragment,
                                        CashDoubleWithDrawFragmentArgs.Builder(balance.toString()).build().toBundle())
                                } else {
                                    findNavController().navigate(R.id.cashDoubleFragment,
                                        CashDoubleFragmentArgs.Builder("淘金专享页面").build().toBundle())
                                }
                            }
                        }
                    }
                }
                (adapter as BestMoreAdapter).actionClickListener = { game ->
                    if (TextUtils.isEmpty(game.download_url)) {
                        // A missing download URL shows a toast instead of starting a download.
                        ToastUtils.showShort("参数错误")
                    } else {
                        GameDownloadManager.startDownload(
                            GameDownloadTask(
                                game.download_url!!,
                                game.id,
                                game.version_code,
                                game.title,
                                game.icon,
                                true,
                                true,
                                when(viewModel.pageStatus.value){
                                    // The source label follows pageStatus: 1 and 2 map to named
                                    // areas, while null or any other value sends an empty label.
                                    1 ->"精品专区"
                                    2 ->"淘金专享"
                                    else -> ""
                                }
                            )
                        )
                    }
                }
            }
            // Each list emission goes through onListChanged, which settles the refresh and
            // load-more indicators before submitting the list.
            viewModel.bestMoreList.observe(viewLifecycleOwner){
                BestMoreFragment.onListChanged(this@with.list, this@BestMoreFragment, it)
            }
            viewModel.pageStatus.observe(viewLifecycleOwner) {
                BestMoreFragment.onTitleChanged(this@with, this@BestMoreFragment, it)
            }
            return binding!!.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding a destroyed view tree while it sits
        // on the back stack.
        binding = null
    }

    /**
     * 返回首页：记录待选中的首页 tab，并回退到 MainFragment。
     */
    private fun navigateHome() {
        // The home tab is recorded before the pop, so MainFragment can select it when it becomes
        // visible again. The pop is non-inclusive, so mainFragment itself stays.
        MainFragment.storePendingTab(R.id.tabHome)
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    companion object {
        @JvmStatic
        fun onBackClick(this_: BestMoreFragment, view: View) {
            // Tracker.onClick records the click before the navigation happens.
            Tracker.onClick(view)
            this_.navigateHome()
        }

        @JvmStatic
        fun handleBackPress(this_: BestMoreFragment) {
            // There is no view for a system back press, so no click is tracked.
            this_.navigateHome()
        }

        /**
         * 跳转到 WelfareFragment。
         */
        @JvmStatic
        fun onWelfareClick(this_: BestMoreFragment, view: View) {
            Tracker.onClick(view)
            this_.findNavController().navigate(R.id.welfareFragment)
        }

        @JvmStatic
        fun onListChanged(
            recyclerView: RecyclerView,
            bestMoreFragment: BestMoreFragment,
            it: List<BestMoreBean>?
        ) {
            // If the view was destroyed, the indicator handling is skipped, but the list is still
            // submitted to the given RecyclerView.
            bestMoreFragment.binding?.refreshLayout?.apply {
                if (isRefreshing) {
                    finishRefresh()
                    // Clears any earlier no-more-data state so load-more works again after a
                    // refresh.
                    resetNoMoreData()
                }
                if (isLoading) {
                    // hasMore, read after the new page has arrived, decides whether load-more
                    // stays available or is closed off.
                    if (bestMoreFragment.viewModel.hasMore) {
                        finishLoadMore()
                    } else {
                        finishLoadMoreWithNoMoreData()
                    }
                }
            }
            (recyclerView.adapter as BestMoreAdapter).submitList(it)
        }

        @JvmStatic
        fun onRefresh(bestMoreFragment: BestMoreFragment, it: RefreshContent) {
            // The result comes back asynchronously through bestMoreList, not from this call.
            bestMoreFragment.viewModel.refresh()
        }

        @JvmStatic
        fun onLoadMore(bestMoreFragment: BestMoreFragment, it: RefreshContent) {
            bestMoreFragment.viewModel.onLoadMore()
        }

        @JvmStatic
        fun onTitleChanged(
            binding: BestmorefragmentBinding,
            bestMoreFragment: BestMoreFragment,
            it: Int?
        ) {
            // Only status 1 shows bestmore_title. Status 2, null and any other value all show
            // sharemore_title.
            binding.title.text = when(it){
                1 ->bestMoreFragment.getString(R.string.bestmore_title)
                2 ->bestMoreFragment.getString(R.string.sharemore_title)
                else -> bestMoreFragment.getString(R.string.sharemore_title)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments.
        val args = BestMoreFragmentArgs.fromBundle(requireArguments())
        viewModel.setPageStatus(args.type)
        // Loading here, rather than in onCreateView, runs once per fragment instance. When the
        // view is recreated after a back-stack return, the LiveData observer just receives the
        // last list again.
        viewModel.refresh()
    }



}
