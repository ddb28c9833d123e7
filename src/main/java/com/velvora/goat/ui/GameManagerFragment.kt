/*
 * Shows a management screen with two pager tabs: the downloaded list and the update list. onCreate
 * asks GameManagerViewModel, obtained through the activity, to refresh update status before any
 * page is built. onViewCreated registers both page classes in FragmentTabs, feeds them to a
 * FragmentStateAdapter and links the pager to the tab strip with TabLayoutMediator.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvora.goat.databinding.FragmentGameManagerBinding
import com.velvora.goat.viewmodel.GameManagerViewModel
import com.velvora.goat.viewmodel.GameViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.FragmentTabs
import unnamed.TabConfigStrategy

class GameManagerFragment : BaseNavFragment() {

    private val viewModel: GameViewModel by viewModels()
    var binding: FragmentGameManagerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.track("app_mange_page_show")
        GameManagerViewModel.get(requireActivity()).refreshUpdateStatus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGameManagerBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = binding!!.viewpager
        val tabLayout = binding!!.tabLayout
        val tabs = FragmentTabs().apply {
            add(GameManagerDownloadedFragment::class.java, getString(R.string.aready_have))
            add(GameManagerUpdateFragment::class.java, getString(R.string.update))
        }
        // The order follows the add calls, so position 0 is the downloaded page and position 1 is
        // the update page.
        val pages = tabs.pages.toTypedArray<Class<*>>()
        // one page per registered fragment class
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            // Pages are built by reflection, so each registered class needs a public no-argument
            // constructor, and the cast fails for a class that is not a Fragment.
            override fun createFragment(position: Int): Fragment =
                pages[position].newInstance() as Fragment
        }
        // Passing true makes the mediator rebuild the tabs when the adapter's data changes; the
        // strategy is built from the same tabs list the pages came from.
        TabLayoutMediator(tabLayout, viewPager, true, TabConfigStrategy(tabs)).attach()
    }
}
