/*
 * Renders a ranking tab: the user's name and avatar, today's withdrawn amount from the local
 * database, one randomly featured game with a play button, and a refreshable list from
 * RankEarnFragmentViewModel. The list is first loaded in onCreate, and load-more stays off until
 * the view model's loading value turns it on. List taps and the play button both open
 * gameDetailFragment with a game id. Every observer and the coroutine are tied to the view
 * lifecycle, so they stop when the view is destroyed.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.databinding.RankearnfragmentBinding
import com.velvora.goat.ui.adapters.RankEarnAdapter
import com.velvora.goat.viewmodel.RankEarnFragmentViewModel
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.CircleCropTransformation
import unnamed.ImageLoader

class RankEarnFragment : BaseFragment() {
    private val viewModel: RankEarnFragmentViewModel by viewModels()
    /**
     * onViewCreated dereferences this with !!, relying on onCreateView having set it just before.
     */
    private var binding: RankearnfragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.refresh()
        Analytics.onEvent("list_benefit_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RankearnfragmentBinding.inflate(inflater, container, false)
        if (context == null) {
            return binding!!.root
        }

        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {
            // With no user, only the name changes to a fixed label; the avatar view keeps whatever
            // it last showed.
            RichOXManager.userInfoLiveData.observe(viewLifecycleOwner) {
                if (it == null) {
                    usernameTv.text = "未登录"
                } else {
                    usernameTv.text = it.name
                    ImageLoader
                        .fromFragment(this@RankEarnFragment)
                        .load(it.avatar)
                        .transform(CircleCropTransformation())
                        .into(avatarIv)
                }
            }
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter = RankEarnAdapter()
            // The extras from the adapter are passed on to navigate, and the numeric gameId is
            // turned into a String because the argument builder takes one.
            adapter.setClickListener { data, _, extras ->
                Analytics.onEvent("list_benefit_game_click")
                findNavController().navigate(
                    R.id.gameDetailFragment,
                    GameDetailFragmentArgs.Builder().setId(data.gameId.toString()).build().toBundle(),
                    null,
                    extras
                )
            }
            // Each new list ends whichever refresh or load-more is still running before it is
            // shown.
            viewModel.items.observe(viewLifecycleOwner) {
                smartRefreshLayout.let {
                    if (it.isRefreshing) it.finishRefresh()
                    if (it.isLoading) it.finishLoadMore()
                }

                adapter.submitList(it)
            }
            rv.adapter = adapter
            smartRefreshLayout.apply {
                setEnableRefresh(true)
                // Load-more starts disabled; the loading observer below is the only thing that
                // turns it on or off.
                setEnableLoadMore(false)
            }

            viewModel.loading.observe(viewLifecycleOwner) {
                smartRefreshLayout.setEnableLoadMore(it)
            }
            smartRefreshLayout.setOnRefreshListener {
                viewModel.refresh()
            }
            smartRefreshLayout.setOnLoadMoreListener {
                viewModel.loadMore()
            }
        }

        // The block runs only while the fragment is resumed. A failed fetchPage becomes null
        // through runCatching, so a failed fetch and an empty list both leave the featured game
        // unset.
        lifecycleScope.launchWhenResumed {
            val list = runCatching {
                App.client.fetchPage().data
            }.getOrNull()?.list
            if (!list.isNullOrEmpty()) {

                // Feature a randomly picked game from the fetched list
                val randomIndex = list.indices.random()
                // For a list of 5, the index is one of 0 to 4, picked again each time the view is
                // created.
                val item = list[randomIndex]
                ImageLoader.fromView(binding!!.ivIcon)
                    .load(item?.icon)
                    .into(binding!!.ivIcon)

                binding!!.btnPlay.setOnClickListener {
                    Tracker.onClick(it)
                    findNavController().navigate(
                        R.id.gameDetailFragment,
                        GameDetailFragmentArgs.Builder().setId(item.id).build().toBundle(),
                        null,
                        null
                    )
                }
            }
        }

        App.database.gameWithDrawDao.getTodayWithdrawAmount().observe(viewLifecycleOwner) {
            // A null amount shows as 0.00, and 3.5 becomes "3.50"; the text is written through
            // binding?. only while a view exists.
            val money = String.format("%.2f", it ?: 0f)
            Log.d("cash_double", "getTodayWithdrawAmount withdrawMoney: " + money)
            binding?.tvCoins?.text = money
        }
    }


}
