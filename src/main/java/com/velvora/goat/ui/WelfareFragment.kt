/*
 * Shows the welfare/task screen: a coin balance, today's earnings, a scrolling message strip, a
 * set of task cards and a sign-in card, all driven by LiveData from WelfareViewModel. onCreate
 * starts the sign-in state and may open the sign dialog at once. onViewCreated wires click
 * handlers and attaches observers to the view lifecycle, so each emission re-renders one area
 * through an update method. The task list and the sign status both write to the same sign card:
 * renderTasks fills its image and texts, while updateSignTask and updateCountdown control its
 * button. Most actions either open another destination or pop back to the main screen through
 * navigateHome.
 */
package com.velvora.goat.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.databinding.WelfareFragmentBinding
import com.velvora.goat.utils.SignHelper
import com.velvora.goat.viewmodel.WelfareViewModel
import com.bytedance.applog.tracker.Tracker
import com.richox.strategy.normal.bean.NormalAssetStock
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.ImageLoader
import unnamed.NewbieGuideHelper
import unnamed.ScrollTextGenerator
import unnamed.SignRecord
import unnamed.TaskProcess

/**
 * Holds no task data itself; each render reads the latest value the view model emits and writes it
 * straight into the bound views.
 */
class WelfareFragment : BaseNavFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so callbacks that may run after the view is
     * gone read it through a null check.
     */
    private var binding: WelfareFragmentBinding? = null

    /**
     * Not cleared in onDestroyView, so the newbie guide is requested at most once per fragment
     * instance, even if the view is rebuilt.
     */
    private var hasShownRipple = false

    /**
     * Scoped to this fragment, so sign, task and countdown state survives view recreation but not
     * removal of the fragment.
     */
    private val viewModel: WelfareViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the popup check below, which reads the sign state this call sets up.
        viewModel.initSign()
        // Both conditions must hold: the view model reports a popup due today and the newbie guide
        // has already been shown; otherwise no dialog opens from here.
        if (viewModel.shouldPopDialogToday() && NewbieGuideHelper.hasShownNewbieGuide) {
            // Called before navigating, so the view model records the popup as handled ahead of
            // the dialog opening.
            viewModel.dismissPopDialog()
            findNavController().navigate(R.id.signDialogFragment)
        }
        Analytics.logEvent("task_page_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in the field so observers and click handlers can reach it until
        // onDestroyView clears it.
        binding = WelfareFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown that updateSignTask may have started, since its only target, the
        // sign card, is being destroyed.
        viewModel.stopCountdown()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they detach with the view and a rebuilt view
        // registers a fresh set without duplicates.
        binding?.let { binding ->
            binding.toolbar.setNavigationOnClickListener {
                onNavigationClick(it)
            }

            viewModel.balance.observe(viewLifecycleOwner) {
                updateTodayEarn(binding, it)
            }
            viewModel.assetStock.observe(viewLifecycleOwner) {
                updateAssetStock(binding, it)
            }
            // Requests 50 generated messages and hands them to the rolling text view to cycle
            // through.
            binding.tvMsgRoll.startWithList(
                ScrollTextGenerator.INSTANCE.buildScrollTexts(
                    binding.tvMsgRoll.context,
                    50
                )
            )

            // Both the play-time and play-game cards lead to the same place: back to the main
            // screen with the home tab selected.
            binding.cardviewPlaytime.setOnClickListener {
                onRewardClick(it)
            }
            binding.cardviewPlayGame.setOnClickListener {
                onBonusClick(it)
            }
            binding.cardviewSign.setOnClickListener {
                onSignBannerClick(it)
            }

            viewModel.taskList.observe(viewLifecycleOwner) {
                onTasksChanged(it)
            }
            // This observer and the task list observer both set the sign card's click listener;
            // whichever emits last decides what a tap does.
            viewModel.signStatus.observe(viewLifecycleOwner) {
                updateSignTask(binding, it)
            }
            viewModel.countdown.observe(viewLifecycleOwner) {
                updateCountdown(binding, it)
            }

            binding.tvBtWithdraw.setOnClickListener {
                onWithdrawEntryClick(it)
            }

            // A fixed text on the new-user card, set once per view and never changed by task
            // updates.
            binding.taskNewUser.tvCoinMax.text = "660000"
        }
    }

    private fun onNavigationClick(view: View) {
        Tracker.onClick(view)
        // Plain pop, unlike navigateHome, so no tab is queued on the main screen.
        findNavController().popBackStack()
    }

    private fun updateAssetStock(binding: WelfareFragmentBinding, assetStock: NormalAssetStock?) {
        // The amount is truncated toward zero before display, so 1234.7 is shown as 1234.
        binding.tvStarCoinBalance.text = assetStock?.assetAmount?.toInt().toString()
        // The raw amount goes to the view model for conversion, and the result fills the
        // placeholder in the rmb_has_earn_ string.
        binding.tvCoinToRmb.text =
            String.format(
                getText(R.string.rmb_has_earn_).toString(),
                viewModel.computeAmount(assetStock?.assetAmount)
            )
    }

    private fun updateTodayEarn(binding: WelfareFragmentBinding, balance: Double?) {
        // A missing balance is shown as 0.0 rather than leaving the previous text.
        binding.tvTodayHasEarn.text =
            String.format(getText(R.string.today_has_earn_).toString(), balance ?: 0.0)
    }

    private fun onRewardClick(view: View) {
        Tracker.onClick(view)
        navigateHome()
    }

    /**
     * Same behavior as onRewardClick; only the view passed to the tracker differs.
     */
    private fun onBonusClick(view: View) {
        Tracker.onClick(view)
        navigateHome()
    }

    private fun onSignBannerClick(view: View) {
        Tracker.onClick(view)
        findNavController().navigate(R.id.signFragment)
    }

    private fun onTasksChanged(tasks: List<TaskProcess>?) {
        renderTasks(tasks)
    }

    private fun renderTasks(tasks: List<TaskProcess>?) {
        // An empty list returns early, leaving every card exactly as it was.
        if (tasks?.isEmpty() == true) {
            return
        }
        val binding = binding ?: return
        // Each task is matched by numeric id to its own card; ids outside 1 to 6 are ignored, and
        // cards are only ever made visible here, never hidden.
        tasks!!.forEach { process ->
            when (process.id) {
                // The new user task is shown on one of two cards, depending on whether it is done
                1 -> {
                    // Unfinished new-user tasks go to taskNewUser and finished ones to
                    // taskNewUserFinish, each filled the same way from the same task.
                    if (!process.isComplete) {
                        binding.taskNewUser.let { binding ->
                            binding.root.visibility = View.VISIBLE
                            binding.tvProcess.visibility = View.GONE
                            ImageLoader.with(binding.iv)
                                .load(R.drawable.welfare_task_new_user)
                                .into(binding.iv)
                            binding.tvTitle.text = getString(R.string.task_new_user)
                            binding.tvHint.text = getString(R.string.task_new_user_hint)
                            binding.tvBt.text = getString(
                                if (process.isComplete) {
                                    R.string.already_complete
                                } else {
                                    R.string.go_to_complete
                                }
                            )
                            binding.root.setOnClickListener { view ->
                                Tracker.onClick(view)
                                if (!process.isComplete) {
                                    navigateHome()
                                }
                            }
                            binding.tvBt.setTextColor(
                                Color.parseColor(
                                    if (process.isComplete) {
                                        "#ffffff"
                                    } else {
                                        "#000000"
                                    }
                                )
                            )

                            binding.tvBt.setBackgroundResource(
                                if (process.isComplete) {
                                    R.drawable.welfare_task_bt_bg_gray
                                } else {
                                    R.drawable.welfare_task_bt_bg
                                }
                            )

                            // Shared with the finished-card branch, so the guide is requested for
                            // whichever new-user card is rendered first and never again.
                            if (!hasShownRipple) {
                                hasShownRipple = true
                                NewbieGuideHelper.showWelfareGuideIfNeeded(
                                    binding.root,
                                    requireActivity(),
                                    process.isComplete
                                )
                            }
                        }
                    } else {
                        // Shown when the new-user task is complete; a tap only records the click
                        // because the navigation is guarded by the same completion flag.
                        binding.taskNewUserFinish.let { binding ->
                            binding.root.visibility = View.VISIBLE
                            binding.tvProcess.visibility = View.GONE
                            ImageLoader.with(binding.iv)
                                .load(R.drawable.welfare_task_new_user)
                                .into(binding.iv)
                            binding.tvTitle.text = getString(R.string.task_new_user)
                            binding.tvHint.text = getString(R.string.task_new_user_hint)
                            binding.tvBt.text = getString(
                                if (process.isComplete) {
                                    R.string.already_complete
                                } else {
                                    R.string.go_to_complete
                                }
                            )
                            binding.root.setOnClickListener { view ->
                                Tracker.onClick(view)
                                if (!process.isComplete) {
                                    navigateHome()
                                }
                            }
                            binding.tvBt.setTextColor(
                                Color.parseColor(
                                    if (process.isComplete) {
                                        "#ffffff"
                                    } else {
                                        "#000000"
                                    }
                                )
                            )

                            binding.tvBt.setBackgroundResource(
                                if (process.isComplete) {
                                    R.drawable.welfare_task_bt_bg_gray
                                } else {
                                    R.drawable.welfare_task_bt_bg
                                }
                            )

                            if (!hasShownRipple) {
                                hasShownRipple = true
                                NewbieGuideHelper.showWelfareGuideIfNeeded(
                                    binding.root,
                                    requireActivity(),
                                    process.isComplete
                                )
                            }
                        }
                    }
                }

                2 -> {
                    binding.taskSpecifyPlayCount.let { binding ->
                        binding.root.visibility = View.VISIBLE
                        // Daily tasks show their progress line, unlike the new-user cards, which
                        // hide it.
                        binding.tvProcess.visibility = View.VISIBLE
                        ImageLoader.with(binding.iv)
                            .load(R.drawable.welfare_task_play_count)
                            .into(binding.iv)
                        binding.tvTitle.text = getString(R.string.task_specify_playcount_title)
                        binding.tvHint.text = getString(R.string.task_specify_playcount_hint)
                        binding.tvBt.text = getString(
                            if (process.isComplete) {
                                R.string.already_complete
                            } else {
                                R.string.go_to_game
                            }
                        )
                        binding.root.setOnClickListener { view ->
                            Tracker.onClick(view)
                            if (!process.isComplete) {
                                navigateHome()
                            }
                        }
                        // Progress is passed as one string, so a task at 3 of 5 fills the prefix
                        // placeholder with "3/5".
                        binding.tvProcess.text = String.format(
                            getString(R.string.welfare_daily_task_proccess_prefix),
                            "${process.process}/${process.max}"
                        )
                    }
                }

                3 -> {
                    binding.taskSign.let { binding ->
                        binding.root.visibility = View.VISIBLE
                        binding.tvProcess.visibility = View.VISIBLE
                        ImageLoader.with(binding.iv)
                            .load(R.drawable.welfare_task_sign)
                            .into(binding.iv)
                        binding.tvTitle.text = getString(R.string.task_sign_title)
                        binding.tvHint.text = getString(R.string.task_sign_hint)
                        // The sign card's button text and colors are left to updateSignTask; this
                        // listener only shows a toast when the task is not complete, and a later
                        // updateSignTask replaces it.
                        binding.root.setOnClickListener { view ->
                            Tracker.onClick(view)
                            if (!process.isComplete) {
                                ToastUtils.showShort("功能暂未开放")
                            }
                        }
                        binding.tvProcess.text = String.format(
                            getString(R.string.welfare_daily_task_proccess_prefix),
                            "${process.process}/${process.max}"
                        )
                    }
                }

                4 -> {
                    // Like the play-count card, an unfinished task sends the user back to the home
                    // tab.
                    binding.taskSpecifyWithdrawTime.let { binding ->
                        binding.root.visibility = View.VISIBLE
                        binding.tvProcess.visibility = View.VISIBLE
                        ImageLoader.with(binding.iv)
                            .load(R.drawable.welfare_task_withdraw)
                            .into(binding.iv)
                        binding.tvTitle.text = getString(R.string.task_withdraw_time_title)
                        binding.tvHint.text = getString(R.string.task_withdraw_time_hint)
                        binding.tvBt.text = getString(
                            if (process.isComplete) {
                                R.string.already_complete
                            } else {
                                R.string.go_to_game
                            }
                        )
                        binding.root.setOnClickListener { view ->
                            Tracker.onClick(view)
                            if (!process.isComplete) {
                                navigateHome()
                            }
                        }
                        binding.tvProcess.text = String.format(
                            getString(R.string.welfare_daily_task_proccess_prefix),
                            "${process.process}/${process.max}"
                        )
                    }
                }

                5 -> {
                    binding.taskShare.let { binding ->
                        binding.root.visibility = View.VISIBLE
                        binding.tvProcess.visibility = View.VISIBLE
                        ImageLoader.with(binding.iv)
                            .load(R.drawable.welfare_task_share)
                            .into(binding.iv)
                        binding.tvTitle.text = getString(R.string.task_share_title)
                        binding.tvHint.text = getString(R.string.task_share_hint)
                        binding.tvBt.text = getString(
                            if (process.isComplete) {
                                R.string.already_complete
                            } else {
                                R.string.go_to_invite
                            }
                        )
                        // The share click is logged before the completion check, so taps on a
                        // finished share task are still counted.
                        binding.root.setOnClickListener { view ->
                            Tracker.onClick(view)
                            Analytics.logEvent("task_share_click")
                            if (!process.isComplete) {
                                findNavController().navigate(R.id.inviteDialogFragment)
                            }
                        }
                        binding.tvProcess.text = String.format(
                            getString(R.string.welfare_daily_task_proccess_prefix),
                            "${process.process}/${process.max}"
                        )
                    }
                }

                6 -> {
                    binding.taskPlayTime.let { binding ->
                        binding.root.visibility = View.VISIBLE
                        binding.tvProcess.visibility = View.VISIBLE
                        ImageLoader.with(binding.iv)
                            .load(R.drawable.welfare_task_play_time)
                            .into(binding.iv)
                        binding.tvTitle.text = getString(R.string.task_play_time_title)
                        binding.tvHint.text = getString(R.string.task_play_time_hint)
                        binding.tvBt.text = getString(
                            if (process.isComplete) {
                                R.string.already_complete
                            } else {
                                R.string.go_to_game
                            }
                        )
                        binding.root.setOnClickListener { view ->
                            Tracker.onClick(view)
                            if (!process.isComplete) {
                                navigateHome()
                            }
                        }
                        binding.tvProcess.text = String.format(
                            getString(R.string.welfare_daily_task_proccess_prefix),
                            "${process.process}/${process.max}"
                        )
                    }
                }

            }
        }
    }

    private fun updateSignTask(
        binding: WelfareFragmentBinding,
        curStatus: SignRecord,
    ) {
        binding.taskSign.let { binding ->
            val signStatus = SignHelper.getSignStatus(curStatus)
            // Resets the button to black text on the default background first, since the same view
            // is reused across emissions and a previous red state would otherwise remain.
            binding.tvBt.setTextColor(Color.parseColor("#000000"))
            binding.tvBt.setBackgroundResource(R.drawable.welfare_task_bt_bg)
            when (signStatus) {
                SignHelper.SignStatus.UNSIGNED -> {
                    binding.tvBt.text = getString(R.string.go_to_sign)
                    binding.tvBt.setBackgroundResource(R.drawable.welfare_task_bt_bg)
                }

                SignHelper.SignStatus.SIGNED_READY_EX -> {
                    binding.tvBt.text = getString(R.string.signed_ready_been_open)
                    binding.tvBt.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.tvBt.setBackgroundResource(R.drawable.welfare_task_bt_bg_red)
                }

                SignHelper.SignStatus.SIGNED_WAIT_EX -> {
                    binding.tvBt.setBackgroundResource(R.drawable.welfare_task_bt_bg_red)
                    binding.tvBt.text = getString(R.string.signed_wait_been_open)
                    // The countdown values arrive through the countdown LiveData, which
                    // updateCountdown renders into this card.
                    viewModel.startCountdown()
                }


                // Both completion states share one finished look, whether or not the extra reward
                // was taken.
                SignHelper.SignStatus.COMPLETE_WITHOUT_EX,
                SignHelper.SignStatus.COMPLETE_WITH_EX -> {
                    binding.tvBt.text = getString(R.string.already_complete)
                    binding.tvBt.setBackgroundResource(R.drawable.welfare_task_bt_bg_finish)
                }

                else -> {}
            }

            // A tap always opens the sign page, whatever the status, replacing any listener
            // renderTasks set on this card.
            binding.root.setOnClickListener {
                Tracker.onClick(it)
                findNavController().navigate(R.id.signFragment)
            }

        }

    }

    private fun updateCountdown(binding: WelfareFragmentBinding, it: Long) {
        // A remaining value of 0 or less hides the countdown text, while any positive value shows
        // it.
        binding.taskSign.tvCountdown.visibility = if (it > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Applied on every tick, so the button stays white on red for as long as countdown values
        // keep arriving.
        binding.taskSign.tvBt.setTextColor(Color.parseColor("#FFFFFF"))
        binding.taskSign.tvBt.setBackgroundResource(R.drawable.welfare_task_bt_bg_red)
        // SignHelper turns the raw remaining value into display text; its unit is defined there.
        binding.taskSign.tvCountdown.text = SignHelper.formatDuration(it)
    }

    private fun onWithdrawEntryClick(view: View) {
        Tracker.onClick(view)
        // The builder passes a source label to the withdraw screen as its argument bundle, and no
        // navigation options are given.
        findNavController().navigate(
            R.id.withdrawFragment,
            WithdrawFragmentArgs.Builder("福利中心").build().toBundle(),
            null
        )
    }

    private fun navigateHome() {
        // The home tab is stored as pending before popping, so MainFragment shows it when it comes back to
        // the top.
        MainFragment.storePendingTab(R.id.tabHome)
        // Passing false keeps mainFragment itself on the stack and removes only the destinations
        // above it.
        findNavController().popBackStack(R.id.mainFragment, false)
    }

}
