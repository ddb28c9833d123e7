/*
 * Runs a daily sign-in screen driven by SignFragmentViewModel LiveData: sign count, sign status, a
 * countdown and the list of daily records each update the bound views through observers tied to
 * the view lifecycle. A sign request is sent once per fragment instance after the view is first
 * created. Its success opens a completion dialog. The red-packet button's enabled look and
 * heartbeat animation depend on the sign status and the countdown. Tapping the button asks the
 * view model to claim the extra reward. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.velvora.goat.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvora.goat.databinding.SignFragmentBinding
import com.velvora.goat.ui.adapters.SignAdapter
import com.velvora.goat.utils.SignHelper
import com.velvora.goat.viewmodel.SignFragmentViewModel
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.Analytics

class SignFragment : BaseNavFragment() {
    /**
     * Non-null only while the view exists, so code outside the observers must not use it after
     * onDestroyView.
     */
    private var binding: SignFragmentBinding? = null
    /**
     * Lives on the fragment instance, not the view, so it survives view recreation and keeps the
     * sign request from being sent again.
     */
    private var signRequested = false
    val viewModel by viewModels<SignFragmentViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not on each view recreation.
        Analytics.logEvent("task_signin_extra_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SignFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown is stopped before the binding is dropped, so it cannot keep running for a
        // view that no longer exists.
        viewModel.stopCountdown()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers below capture this local binding; they are registered on viewLifecycleOwner,
        // so they stop before onDestroyView clears the field.
        val binding = binding ?: return
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        // Progress text assumes a fourteen-day cycle; for example a count of 3 fills the format
        // with "3", "11" and the current signRedValue.
        viewModel.signCount.observe(viewLifecycleOwner) {
            //已经签到天数
            binding.tvProgress.text = String.format(
                getString(R.string.signed_info_hint),
                it.toString(),
                (14 - it).toString(),
                viewModel.signRedValue.toString()
            )
        }
        binding.openBt.setOnClickListener { onOpenClick(it) }
        viewModel.signInfo.observe(viewLifecycleOwner) { sign ->
            binding.ctSignRed.alpha = 0.5F
            binding.openBt.isClickable = false
            when (SignHelper.getSignStatus(sign)) {
                SignHelper.SignStatus.UNSIGNED -> {
                    binding.tvRedTitle.text = getString(R.string.highest_can_get)
                    binding.tvRedHint.text = String.format(getString(R.string.coin_suffix), 1000)
                    binding.tvRedHintBottom.text = ""
                    binding.openBt.setImageResource(R.drawable.sign_red_pkg_bt_bg_opened)
                    stopPulseAnimation(binding.openBt)
                }
                SignHelper.SignStatus.COMPLETE_WITH_EX -> {
                    binding.tvRedTitle.text = getString(R.string.already_get)
                    binding.tvRedHint.text =
                        String.format(getString(R.string.coin_suffix), sign.awardCoin.toString())
                    binding.tvRedHintBottom.text = getString(R.string.come_tomorrow)
                    binding.openBt.setImageResource(R.drawable.sign_red_pkg_bt_bg_opened)
                    stopPulseAnimation(binding.openBt)
                }
                SignHelper.SignStatus.COMPLETE_WITHOUT_EX -> {
                    binding.tvRedTitle.text = getString(R.string.lost_award)
                    binding.tvRedHint.text = getString(R.string.remeber_sign_intime)
                    binding.tvRedHintBottom.text = getString(R.string.come_tomorrow)
                    binding.openBt.setImageResource(R.drawable.sign_red_pkg_bt_bg_opened)
                    stopPulseAnimation(binding.openBt)
                }
                SignHelper.SignStatus.SIGNED_WAIT_EX -> {
                    binding.ctSignRed.alpha = 1F
                    binding.tvRedTitle.text = getString(R.string.highest_can_get)
                    binding.openBt.setImageResource(R.drawable.sign_red_pkg_bt_bg)
                    binding.tvRedHint.text = String.format(getString(R.string.coin_suffix), 1000)
                    binding.tvRedHintBottom.text = ""
                    // Waiting state starts the view model countdown; the remainingSeconds observer
                    // then takes over the button and hint text.
                    viewModel.startCountdown()
                    stopPulseAnimation(binding.openBt)
                }
                SignHelper.SignStatus.SIGNED_READY_EX -> {
                    binding.ctSignRed.alpha = 1F
                    binding.openBt.isClickable = true
                    binding.openBt.setImageResource(R.drawable.sign_red_pkg_bt_bg)
                    binding.tvRedTitle.text = getString(R.string.highest_can_get)
                    startPulseAnimation(binding.openBt)
                    binding.tvRedHint.text = String.format(getString(R.string.coin_suffix), 1000)
                    binding.tvRedHintBottom.text = getString(R.string.open_award_rightnow)
                }
                else -> {
                }
            }
        }
        viewModel.remainingSeconds.observe(viewLifecycleOwner) { seconds ->
            val btActive = seconds <= 0
            binding.ctSignRed.alpha = if (btActive) 1F else 0.5F
            binding.openBt.isClickable = btActive
            binding.tvRedHintBottom.text = if (btActive) {
                getString(R.string.open_award_rightnow)
            } else {
                SignHelper.formatDuration(seconds)
            }
            if (btActive) {
                startPulseAnimation(binding.openBt)
            }
        }
        binding.list.layoutManager = LinearLayoutManager(binding.list.context, RecyclerView.HORIZONTAL, false)
        binding.list.adapter = SignAdapter()
        viewModel.signRecords.observe(viewLifecycleOwner) {
            // Ends as the index of the last signed record, or -1 when none is signed, which skips
            // the scroll.
            var markedPosition = -1
            // An empty list leaves the header card unchanged but still goes to the adapter.
            if (it.isNotEmpty()) {
                // The header card shows the last record in the list, and its coin text is hidden
                // once that day is signed.
                val last = it.last()
                binding.tvTitle.text = SimpleDateFormat("MM.dd").format(Date(last.signStamp))
                binding.iv.setImageResource(R.drawable.star_coin_much)
                binding.vSpace.isVisible = true
                binding.ctParent.setBackgroundResource(
                    if (last.isSigned) {
                        R.drawable.sign_adapter_item_bg_signed
                    } else {
                        R.drawable.sign_adapter_item_bg_default
                    }
                )
                binding.tvCoin.text = "+${viewModel.signRedValue}"
                binding.tvCoin.isVisible = !last.isSigned
                binding.ivSigned.isGone = !last.isSigned
            }
            val adapter = binding.list.adapter as SignAdapter
            adapter.submitList(it)
            val signRecords = it
            // For records [signed, signed, unsigned] this leaves markedPosition at 1, so the list
            // scrolls to the second day.
            signRecords.forEachIndexed { index, signRecord ->
                if (signRecord.isSigned) {
                    markedPosition = index
                }
            }
            if (markedPosition >= 0) {
                binding.list.scrollToPosition(markedPosition)
            }
        }
        // On a recreated view the observers are set up again, but the request is not.
        if (signRequested) return
        signRequested = true
        // The request waits until the fragment is resumed, so the dialog is shown only while the
        // screen is in front.
        lifecycleScope.launchWhenResumed {
            val response = viewModel.requestSign()
            if (response?.isSuccess == true) {
                val isBefore8pm = SignHelper.isBefore8pm(System.currentTimeMillis())
                SignTaskCompletedDialog.Companion.show(
                    "WelfareTaskCompletedDialog_tag",
                    parentFragmentManager,
                    response.result?.deltaAmount ?: 0.0,
                    isBefore8pm
                )
            }
        }
    }

    // 开始心跳动画
    fun startPulseAnimation(imageView: View) {
        // The AnimatorSet is cached in the view's tag, so later calls reuse the same set instead
        // of stacking new animators.
        val animSet = (imageView.tag as? AnimatorSet) ?: AnimatorSet().apply {
            // The 400 ms duration applies to both children; each one scales from 1 to 1.2 and
            // back, forever.
            duration = 400
            playTogether(
                ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1.2f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                },
                ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 1.2f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
            )
        }.also { imageView.tag = it }

        // Skipping start while running keeps repeated status updates from restarting the pulse
        // mid-beat.
        if (!animSet.isRunning) animSet.start()
    }

    // 停止心跳动画
    fun stopPulseAnimation(imageView: View) {
        (imageView.tag as? AnimatorSet)?.cancel()
    }

    private fun onBackClick(view: View) {
        Tracker.onClick(view)
        findNavController().popBackStack()
    }

    private fun onOpenClick(view: View) {
        Tracker.onClick(view)
        // The view model handles the claim; the resulting state changes reach this screen through
        // the observers above.
        viewModel.doSignRed()
    }
}
