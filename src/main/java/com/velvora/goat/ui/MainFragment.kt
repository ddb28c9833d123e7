/*
 * Hosts a bottom-navigation screen that switches among three child fragments in one container.
 * Each tab fragment is created at most once per tag, and switching tabs hides the others instead
 * of replacing them. The chosen tab id is kept in selectedTab, saved to the instance bundle and
 * reapplied in onViewStateRestored, where a tab stored through storePendingTab takes precedence.
 * On creation it also watches a campaign id; if one arrives within 48 hours of first install, it
 * fetches that game's detail and opens the campaign dialog once the fragment is resumed.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velvora.goat.App
import com.velvora.goat.api.OrganicCheck
import com.velvora.goat.databinding.FragmentMainBinding
import com.velvora.goat.utils.UserLevelHelper
import com.velvora.goat.utils.XLog
import com.velvora.goat.viewmodel.GameManagerViewModel
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.NewbieGuideHelper
import unnamed.ShareHelper
import unnamed.WelfareTaskHelper
import java.util.concurrent.TimeUnit

class MainFragment : BaseNavFragment() {

    private var _binding: FragmentMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentMainBinding get() = _binding!!

    /**
     * Resource id of the last tab passed to selectTab; null until a tab is chosen.
     */
    private var selectedTab: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //新手引导弹窗显示逻辑
        NewbieGuideHelper.showGuideDialogIfNeeded(findNavController(), parentFragmentManager)

        binding.bottomNavigation.setOnItemSelectedListener { onNavItemSelected(it) }
        binding.bottomNavigation.itemIconTintList = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // getInt returns 0 for a missing key, so 0 is treated below as no saved tab.
        val reSelectTabId = savedInstanceState?.getInt("savedTab")
        val pendingTab = pendingTab
        // Preference order is the pending tab, then the bundle, then the in-memory selection, then
        // Home. Setting selectedItemId goes through the item listener, and the pending value is
        // cleared so it applies only once.
        if (pendingTab != null) {
            _binding?.bottomNavigation?.selectedItemId = pendingTab
            Companion.pendingTab = null
        } else if (reSelectTabId != null && reSelectTabId != 0) {
            selectTab(reSelectTabId)
        } else if (selectedTab != null) {
            selectTab(selectedTab!!)
        } else {
            selectTab(R.id.tabHome)
        }
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        selectTab(item.itemId)
        // Returning true lets the bar mark the item as selected.
        return true
    }

    fun selectTab(id: Int) {
        selectedTab = id
        val resourceName = resources.getResourceName(id)
        Log.d("mainTag", "setTab $resourceName")
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The id string doubles as the fragment tag, so fragments the child manager restores are
        // found again by tab id.
        val reUseTag = id.toString()

        val reUseFragment = fragmentManager.findFragmentByTag(reUseTag)
        Log.d("mainTag", "findFragmentByTag $resourceName $reUseFragment")
        // An unknown id returns before any transaction is committed, while selectedTab keeps the
        // new id.
        val selectFragment = reUseFragment ?: when (id) {
            R.id.tabHome -> HomePagerFragment()
            R.id.tabRank -> RankFragment()
            R.id.tabProfile -> MineFragment()
            else -> return
        }
        val fragmentList = fragmentManager.fragments
        var fragmentInList = false
        // Every visible child is hidden, possibly including the target; the show below reverses
        // that within the same transaction.
        fragmentList.forEach {
            if (it.isVisible) {
                transaction.hide(it)
            }
            if (it === selectFragment) {
                fragmentInList = true
            }
        }
        if (fragmentInList) {
            transaction.show(selectFragment)
        } else {
            // A new fragment is added only when no fragment already carries this tag.
            val retainFragment = fragmentManager.findFragmentByTag(reUseTag)
            if (retainFragment == null) {
                transaction.add(R.id.container, selectFragment, reUseTag)
            }
        }
        transaction.setPrimaryNavigationFragment(selectFragment)
        transaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not retained.
        _binding = null
    }

    override fun initView(view: View) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before a tab is chosen; restore then falls back to selectedTab or Home.
        selectedTab?.let {
            outState.putInt("savedTab", it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent("main_page_show")
        ShareHelper.getInstance().init(context)
        WelfareTaskHelper.observeGameData(this)
        UserLevelHelper.updateLevelInfoWhenEnterApp()
        GameManagerViewModel.get(requireActivity()).refreshUpdateStatus()
        // The fragment, not its view, owns this observer, so it follows the fragment's lifecycle.
        observeCampaign()
    }

    fun observeCampaign() {
        val cLiveData = OrganicCheck.getCampaignGameId(requireContext())
        cLiveData.observe(
            this,
            object : Observer<String?> {
                override fun onChanged(value: String?) {
                    XLog.debug("OrganicCheck", "onChanged $value")
                    // Null values keep the observer attached; the first non-null id removes it, so
                    // the flow runs once.
                    if (value == null) {
                        return
                    }
                    cLiveData.removeObserver(this)
                    val context = requireContext()
                    OrganicCheck.prunePendingWork(context)

                    val info = context.packageManager.getPackageInfo(context.packageName, 0)

                    val firstInstallTime = info.firstInstallTime
                    val now = System.currentTimeMillis()
                    val interval = now - firstInstallTime
                    // toHours truncates, so 48 h 59 min gives 48 and continues, while 50 hours
                    // gives 50 and stops.
                    val hours48to = TimeUnit.MILLISECONDS.toHours(interval)
                    //需要首次安装是48小时内
                    if (hours48to > 48) {
                        return
                    }

                    // Waits for the resumed state before the request and navigation; a thrown
                    // error or missing data becomes null and ends quietly.
                    lifecycleScope.launchWhenResumed {
                        val gameDetail =
                            runCatching { App.client.getGameDetail(value) }
                                .getOrNull()?.data

                        if (gameDetail == null) {
                            XLog.debug("OrganicCheck", "detail null")
                            return@launchWhenResumed
                        }

                        val data = Bundle()
                        data.putParcelable("game", gameDetail)
                        findNavController().navigate(R.id.campaignDialog, data)
                    }
                }

            })
    }

    companion object {
        /**
         * Lives on the companion, so it outlasts fragment instances until the next
         * onViewStateRestored reads and clears it.
         */
        private var pendingTab: Int? = null

        fun storePendingTab(tab: Int?) {
            pendingTab = tab
        }
    }
}
