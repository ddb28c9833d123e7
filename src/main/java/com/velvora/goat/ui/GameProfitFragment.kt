/*
 * Shows the game asset entries from the view model as a list, or an empty panel whose button opens
 * the best-more screen with type 2. The binding is created in onCreateView and cleared in
 * onDestroyView. The list is observed in onViewCreated with viewLifecycleOwner, so updates stop
 * when the view is destroyed. The show event is tracked in onCreate, so it fires once per fragment
 * instance rather than once per view.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velvora.goat.databinding.FragmentGameProfitBinding
import com.velvora.goat.ui.adapters.GameProfitAdapter
import com.velvora.goat.viewmodel.GameProfitViewModel
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.GameAssetsInfo

class GameProfitFragment : BaseNavFragment() {

    private val viewModel: GameProfitViewModel by viewModels()
    private var binding: FragmentGameProfitBinding? = null

    /**
     * A null list and an empty list both show the empty panel. Each non-empty emission builds a
     * new adapter. The binding!! calls depend on the binding being set, which holds while the
     * view-lifecycle observer is active.
     */
    private fun showProfitList(list: List<GameAssetsInfo>?) {
        if (list.isNullOrEmpty()) {
            binding!!.emptyLayout.visibility = View.VISIBLE
            binding!!.tvBtEmpty.setOnClickListener { openBestMore(it) }
        } else {
            binding!!.emptyLayout.visibility = View.GONE
            binding!!.recyclerView.adapter = GameProfitAdapter(list).also { it.setFragment(this) }
        }

    }

    private fun openBestMore(view: View?) {
        Tracker.onClick(view)
        // Type 2 is passed through the generated safe-args builder and turned into a bundle. No
        // navigation options are given.
        findNavController().navigate(
            R.id.bestMoreFragment,
            BestMoreFragmentArgs.Builder().setType(2).build().toBundle(),
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.trackEvent("wealth_game_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGameProfitBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy between
        // onDestroyView and the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getProfitList().observe(viewLifecycleOwner) {
            showProfitList(it)
        }
    }

}
