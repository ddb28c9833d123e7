/*
 * Shows a vertical list of ranked games fed by RankPlayerFragmentViewModel.players. onCreate asks
 * the view model to refresh, and onViewCreated wires the adapter and observer. Each emitted list
 * ends any running refresh or load-more indicator and is submitted to the adapter. Card taps
 * navigate to the game detail screen with the game id and the adapter's extras, while button taps
 * go to GameButtonClickHandler. The binding exists only between onCreateView and onDestroyView.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvora.goat.databinding.RankplayerfragmentBinding
import com.velvora.goat.ui.adapters.RankPlayerAdapter
import com.velvora.goat.viewmodel.RankPlayerFragmentViewModel
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.Game

class RankPlayerFragment : BaseFragment() {
    private var binding: RankplayerfragmentBinding? = null

    private val viewModelLazy = createViewModelLazy(
        RankPlayerFragmentViewModel::class,
        { viewModelStore }
    )
    private val viewModel by viewModelLazy

    /**
     * Stops any running refresh or load-more indicator before submitting, so a spinner does not
     * stay up once data arrives.
     */
    private fun updateListState(
        binding: RankplayerfragmentBinding,
        adapter: RankPlayerAdapter,
        list: List<Game>?
    ) {
        if (binding.refresh.isRefreshing) {
            binding.refresh.finishRefresh()
        }

        if (binding.refresh.isLoading) {
            binding.refresh.finishLoadMore()
        }

        adapter.submitList(list)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than per view, so a view recreated on return from
        // the detail screen reuses the loaded data.
        viewModel.refresh()
        Analytics.logEvent("list_game_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RankplayerfragmentBinding.inflate(inflater, container, false)
        context ?: return binding!!.root
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is bound to viewLifecycleOwner and stops with the view, so dropping the
        // binding here leaves nothing touching it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        val list = binding.list
        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val adapter = RankPlayerAdapter().apply {
            clickListener = { item, _, extras ->
                Analytics.logEvent("list_game_card_click")
                findNavController().navigate(
                    R.id.gameDetailFragment,
                    GameDetailFragmentArgs.Builder().setId(item.id).build().toBundle(),
                    null,
                    extras
                )
            }
            actionListener = GameButtonClickHandler::onButtonClick
        }
        viewModel.players.observe(viewLifecycleOwner) {
            updateListState(binding, adapter, it)
        }
        list.adapter = adapter

        // Both gestures are off, so nothing on this screen triggers a reload after the refresh
        // started in onCreate.
        binding.refresh.apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
    }

}
