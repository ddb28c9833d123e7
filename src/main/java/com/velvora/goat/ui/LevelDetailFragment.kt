/*
 * Shows the user's name, avatar, level progress and withdrawn amount from three LiveData sources
 * of the view model, and routes taps to go back, return to the home tab or open the welfare
 * screen. The binding exists only between onCreateView and onDestroyView. onViewCreated copies it
 * into a local value, and each observer is tied to viewLifecycleOwner, so all callbacks stop
 * before the binding is cleared. Analytics events are recorded when the fragment is created and
 * when either of the two action buttons is clicked.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velvora.goat.databinding.LeveldetailFragmentBinding
import com.velvora.goat.db.entity.AccountInfo
import com.velvora.goat.viewmodel.LevelDetailViewModel
import com.bytedance.applog.tracker.Tracker
import com.richox.base.bean.user.ROXUserInfo
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.ChannelNameProvider
import unnamed.ImageLoader
import unnamed.ScoreFormatter

class LevelDetailFragment : BaseNavFragment() {
    private val viewModel: LevelDetailViewModel by viewModels()

    private var binding: LeveldetailFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.trackEvent("level_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LeveldetailFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onBackClicked(view: View) {
        Tracker.onClick(view)
        findNavController().popBackStack()
    }

    /**
     * A null user sets an empty name and passes a null avatar to the image loader.
     */
    private fun bindUserInfo(binding: LeveldetailFragmentBinding, userInfo: ROXUserInfo?) {
        binding.tvUsername.text = userInfo?.name
        ImageLoader.with(binding.ivHead).load(userInfo?.avatar).into(binding.ivHead)
    }

    /**
     * A null level shows 0 everywhere. The percentage uses integer division and truncates: a
     * length of 250 with progress 75 gives 75*100/250 = 30 and the text "30 %", while 1 of 3 gives
     * "33 %". A zero length shows 0 instead of dividing by zero.
     */
    private fun bindLevel(binding: LeveldetailFragmentBinding, level: AccountInfo.Level?) {
        binding.tvLevel.text = (level?.level ?: 0).toString()
        binding.processBar.max = level?.level_length ?: 0
        binding.processBar.progress = level?.cur_progress ?: 0

        binding.tvLevelProgress.text =
            "%d %%".format(level?.run { if (level_length != 0) cur_progress * 100 / level_length else 0 } ?: 0)
    }

    private fun onContinueClicked(view: View) {
        Tracker.onClick(view)
        Analytics.trackEvent("level_click_continue")
        returnToHome()
    }

    /**
     * The home tab is stored first, and then the stack is popped back to mainFragment. Passing
     * false keeps mainFragment itself on the stack.
     */
    private fun returnToHome() {
        MainFragment.storePendingTab(R.id.tabHome)
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    private fun onCompleteClicked(view: View) {
        Tracker.onClick(view)
        Analytics.trackEvent("level_click_complete")
        findNavController().navigate(R.id.welfareFragment)
    }

    /**
     * The resource string is used as a format pattern, with the channel name as the first argument
     * and the formatted amount as the second.
     */
    private fun bindWithdrawnAmount(binding: LeveldetailFragmentBinding, amountInRmb: Double) {
        binding.tvAlreaadyWithdraw.text = getString(R.string.already_with_draw_suffix)
            .format(ChannelNameProvider.getName(), ScoreFormatter.format(amountInRmb, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local non-null copy lets every listener and observer below use the binding without
        // !!. Returning early skips all wiring if the binding is missing.
        val binding = binding ?: return

        binding.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }

        viewModel.getUserInfo().observe(viewLifecycleOwner) {
            bindUserInfo(binding, it)
        }

        viewModel.getLevel().observe(viewLifecycleOwner) {
            bindLevel(binding, it)
        }

        binding.tvStart.setOnClickListener {
            onContinueClicked(it)
        }

        binding.tvWelfareBt.setOnClickListener {
            onCompleteClicked(it)
        }

        viewModel.getWithdrawnAmount().observe(viewLifecycleOwner) {
            bindWithdrawnAmount(binding, it)
        }
    }
}
