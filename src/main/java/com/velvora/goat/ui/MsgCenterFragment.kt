/*
 * Shows a paged list of messages with pull-to-refresh and automatic load-more, driven by
 * MsgCenterViewModel. The first page is requested in onCreate, and the view only observes
 * `messages`, turning each emission into the matching finish call on the refresh layout before
 * handing the list to the adapter. Tapping a message marks it read and opens its detail URL in
 * webViewFragment, while the toolbar's ignore item marks everything read. The binding exists only
 * between onCreateView and onDestroyView, so late callbacks reach it through null-safe calls.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvora.goat.App
import com.velvora.goat.databinding.MsgCenterFragmentBinding
import com.velvora.goat.ui.adapters.MsgCenterAdapter
import com.velvora.goat.viewmodel.MsgCenterViewModel
import com.bytedance.applog.tracker.Tracker
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.sheep.wealth.ssab.R
import unnamed.Analytics

class MsgCenterFragment : BaseNavFragment() {

    /**
     * The footer text is assigned through the class, not an instance, so it applies to every
     * ClassicsFooter in the process and is assigned again each time this fragment is constructed.
     */
    init {
        // Footer text shown once there is nothing more to load
        ClassicsFooter.REFRESH_FOOTER_NOTHING = App.instance.getString(R.string.game_list_load_no_more_data_2)
    }

    private val viewModel: MsgCenterViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; clearing it drops the view hierarchy
     * while the fragment itself stays on the back stack.
     */
    private var binding: MsgCenterFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested here rather than in onViewCreated, so coming back from a message detail
        // rebuilds the view without refetching; the observer then gets the list the LiveData
        // already holds.
        viewModel.refresh()
        Analytics.onEvent("msg_page_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MsgCenterFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            toolbar.setNavigationOnClickListener {
                Tracker.onClick(it)
                findNavController().popBackStack()
            }
            // Returns true for every item, so the menu click counts as handled even when the id is
            // not ignore.
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.ignore -> viewModel.markAllAsRead()
                }
                return@setOnMenuItemClickListener true
            }
            smartRefreshLayout.setEnableRefresh(true)
            smartRefreshLayout.setEnableAutoLoadMore(true)
            smartRefreshLayout.setOnRefreshListener {
                viewModel.refresh()
            }
            smartRefreshLayout.setOnLoadMoreListener {
                viewModel.loadMore()
            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val adapter = MsgCenterAdapter()
                // The message is marked read before navigating, and its detail_url is passed with
                // type TYPE_MSG_DETAIL.
                adapter.setItemClickListener { item, _ ->
                    viewModel.markAsRead(item.id)
                    Analytics.onEvent("msg_detail_click")
                    findNavController().navigate(
                        R.id.webViewFragment,
                        WebViewFragmentArgs.Builder(item.detail_url).setType("TYPE_MSG_DETAIL").build()
                            .toBundle(),
                        null,
                        null
                    )
                }
                // A finished refresh also calls resetNoMoreData, re-enabling load-more after an
                // earlier end-of-list. For a load-more, hasMore decides: if it is false, the
                // footer switches to the no-more text set in init and stops further loads.
                viewModel.messages.observe(viewLifecycleOwner) {
                    binding?.smartRefreshLayout?.run {
                        if (isRefreshing) {
                            finishRefresh()
                            resetNoMoreData()
                        }
                        if (isLoading) {
                            if (viewModel.hasMore) finishLoadMore() else finishLoadMoreWithNoMoreData()
                        }
                    }
                    // A null emission clears the adapter; otherwise each element is converted with
                    // map() into the adapter's item type.
                    adapter.submitList(it?.map { data ->
                        data.map()
                    })
                }
                this.adapter = adapter
            }
        }
    }
}
