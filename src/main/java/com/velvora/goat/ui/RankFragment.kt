/*
 * Shows two ranking tabs, earnings and play count, in a ViewPager2 linked to a TabLayout. Each
 * fragment class and its title are registered together in a TabFragmentList. The pager builds
 * pages from the class list, and TabTitleStrategy supplies the tab titles from the same list, so
 * positions in both line up. System-bar fitting is applied to the root after the pager is set up.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvora.goat.databinding.RankfragmentBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.sheep.wealth.ssab.R
import unnamed.SystemBarsHelper
import unnamed.TabFragmentList
import unnamed.TabTitleStrategy

class RankFragment : BaseFragment() {
    private var binding: RankfragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RankfragmentBinding.inflate(inflater, container, false)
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
            val vp = viewpager
            val tabLayout = tabLayout
            // The order of the add calls fixes the tab order: position 0 is RankEarnFragment and
            // position 1 is RankPlayerFragment.
            val simpleTabFragment: TabFragmentList<Fragment> = TabFragmentList<Fragment>().run {
                add(RankEarnFragment::class.java, getString(R.string.rank_earn))
                add(RankPlayerFragment::class.java, getString(R.string.rank_playcount))

                this
            }

            // Each page is instantiated from its registered fragment class
            val classes = simpleTabFragment.getClasses().toTypedArray()
            // Pages belong to this fragment's child fragment manager and view lifecycle, so they are
            // recreated with it.
            vp.adapter = object : FragmentStateAdapter(
                this@RankFragment.childFragmentManager,
                this@RankFragment.viewLifecycleOwner.lifecycle
            ) {
                override fun getItemCount(): Int = classes.size

                // newInstance needs a public no-argument constructor; each page is created without
                // arguments, so position 1 yields a fresh RankPlayerFragment.
                override fun createFragment(position: Int): Fragment = classes[position].newInstance()
            }
            // The true argument makes the mediator rebuild the tabs whenever the pager adapter's
            // data changes.
            TabLayoutMediator(
                tabLayout, vp, true,
                TabTitleStrategy(simpleTabFragment)
            ).attach()
        }

        SystemBarsHelper.fitSystemBars(binding!!.root)
    }



}
