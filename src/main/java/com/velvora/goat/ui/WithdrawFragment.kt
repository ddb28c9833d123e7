/*
 * Shows a withdrawal screen with the user's avatar, ID, level and coin balance, a list of
 * withdrawal options, an agreement line with three tappable links, and a hint panel for the chosen
 * option. Picking an option goes through refreshHintUi, which rewrites the hint panel for that
 * option's task. Tapping the withdraw button checks the agreement checkbox and the selected item,
 * then calls withdrawCoin. withdrawCoin checks the WeChat binding and the balance, then starts the
 * request in lifecycleScope. Shared state is the view binding, which is null outside the view
 * lifecycle, plus the isWithdrawing flag and the hint coroutine handle.
 */
package com.velvora.goat.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.databinding.WithdrawFragmentBinding
import com.velvora.goat.ui.adapters.WithdrawItemAdapter
import com.velvora.goat.utils.SignHelper
import com.velvora.goat.utils.UserLevelHelper
import com.velvora.goat.viewmodel.WithdrawViewModel
import com.bytedance.applog.tracker.Tracker
import com.richox.strategy.normal.bean.NormalStrategyWithdrawTask
import com.sheep.wealth.ssab.R

import java.util.HashMap

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.ActivityLauncher
import unnamed.Analytics
import unnamed.CircleCropTransformation
import unnamed.ImageLoader
import unnamed.LoginHelper
import unnamed.DebugLog
import unnamed.NewbieGuideHelper
import unnamed.ScoreFormatter
import unnamed.WithdrawResult

class WithdrawFragment : BaseNavFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs later must reach it
     * through a null check.
     */
    private var binding: WithdrawFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once each time the fragment is created, not each time its view is recreated.
        Analytics.trackEvent("withdraw_page_show")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WithdrawFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the old view hierarchy while it
        // sits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.toolbar.run {
                setNavigationOnClickListener { view ->
                    Tracker.onClick(view)
                    findNavController().popBackStack()
                }
                // Returning false for other menu items leaves them to any other handler.
                setOnMenuItemClickListener { menuItem ->
                    if (menuItem.itemId == R.id.withdraw_record) {
                        findNavController().navigate(R.id.withdrawRecordFragment)
                        return@setOnMenuItemClickListener true
                    }
                    return@setOnMenuItemClickListener false
                }
            }
            // Reads the binding field again inside the callback rather than the captured one, so
            // an update that arrives after the view is gone does nothing.
            viewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
                this@WithdrawFragment.binding?.let { binding ->
                    if (userInfo == null) {
                        binding.ivHead.setImageDrawable(ColorDrawable(Color.GRAY))
                        // With no user info, the avatar becomes a plain grey drawable and the ID
                        // text shows "0".
                        binding.userId.text =
                            getString(R.string.user_id_prefix, "0").format();
                    } else {
                        binding.userId.text =
                            getString(R.string.user_id_prefix, userInfo.id).format();
                        ImageLoader.with(this@WithdrawFragment)
                            .load(userInfo.avatar)
                            .transform(CircleCropTransformation())
                            .placeholder(ColorDrawable(Color.GRAY))
                            .into(binding.ivHead)
                    }
                }
            }
            viewModel.assetStock.observe(viewLifecycleOwner) {
                // The balance is cut to a whole number for display, so 1234.9 shows as 1234; the
                // line below converts the unrounded amount to cash.
                binding.tvCointBalance.text =
                    it?.assetAmount?.toInt().toString();
                binding.tvCointBalanceRmb.text =
                    getText(R.string.rmb_has_earn_).toString()
                        .format(viewModel.convertToCash(it?.assetAmount))
            }

            val adapter = WithdrawItemAdapter()
            // Each selection is logged, and the hint panel is rebuilt for the new item, or cleared
            // when the item is null.
            adapter.setOnItemSelected {
                Analytics.trackEvent("withdraw_item_click")
                refreshHintUi(it)
            }
            viewModel.withdrawItems.observe(viewLifecycleOwner) { list ->
                adapter.submitList(list)
                // Posted so the guide runs after the RecyclerView has laid out the new list. If
                // the list is empty, getChildAt(0) has no child to return and no guide is shown.
                binding.recyclerViewWithDraw.post {
                    binding.recyclerViewWithDraw.getChildAt(0)?.let {
                        NewbieGuideHelper.showWithdrawGuideIfNeeded(it, requireActivity())
                    }
                }
            }
            binding.recyclerViewWithDraw.adapter = adapter
            // When no level is known, the level label shows 0.
            UserLevelHelper.currentLevelLiveData.observe(viewLifecycleOwner) { level ->
                binding.userheadLevel.text =
                    getString(R.string.level_suffix).format((level?.level ?: 0).toString())
            }
            // Without this movement method, the ClickableSpans below would draw but would not
            // receive taps.
            binding.tvPrivacy.movementMethod =
                LinkMovementMethod.getInstance()
            val text = SpannableStringBuilder("我已阅读并同意《结算协议》、《隐私政策》和《用户协议》")
            // The offsets 7–13, 14–20 and 21–27 each cover one bracketed title in the 27-character
            // string. Editing the text means recounting all three ranges.
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the agreement page inside the in-app WebView screen, with the URL
                    // passed as a navigation argument.
                    findNavController().navigate(
                        R.id.webViewFragment, WebViewFragmentArgs.Builder(
                            "https://docs.example/app/withdraw_agreement.html"
                        )
                            .build().toBundle()
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // All three links share this color, with the underline removed.
                    ds.color = Color.parseColor("#308DE3")
                    ds.isUnderlineText = false
                }
            }, 7, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityLauncher.openPrivacyPolicy(
                        requireActivity()
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#308DE3")
                    ds.isUnderlineText = false
                }
            }, 14, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityLauncher.openUserAgreement(
                        requireActivity()
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#308DE3")
                    ds.isUnderlineText = false
                }
            }, 21, 27, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.tvPrivacy.text = text
            // The checkbox starts checked. Each tap flips its selected state, and the withdraw
            // button checks that state.
            binding.ivPrivacyCheck.isSelected = true
            binding.ivPrivacyCheck.setOnClickListener { view ->
                Tracker.onClick(view)
                binding.ivPrivacyCheck.isSelected = !binding.ivPrivacyCheck.isSelected
            }
            binding.tvWxWithdrawBtn.setOnClickListener { view ->
                Tracker.onClick(view)
                if (binding.ivPrivacyCheck.isSelected) {
                    // This reads the adapter back from the RecyclerView, which is the same adapter
                    // set above. It shadows the outer local of the same name.
                    val adapter = binding.recyclerViewWithDraw.adapter as WithdrawItemAdapter
                    // Either path with no selection ends in the same "choose an amount" toast.
                    if (adapter.selectedItem != null) {
                        adapter.selectedItem?.let {
                            withdrawCoin(it.task)
                        } ?: ToastUtils.showShort("请选择提现金额")
                    } else {
                        ToastUtils.showShort("请选择提现金额")
                    }
                } else {
                    ToastUtils.showShort("请先阅读相关协议")
                }
            }

            binding.tvWithdrawDesc.setOnClickListener { view ->
                Tracker.onClick(view)
                findNavController().navigate(R.id.withdrawDescFragment)
            }
        }
    }

    /**
     * Refuses to withdraw when there is no valid WeChat openId or the balance is below the task's
     * cost. Otherwise it sends at most one request at a time and reports the result through
     * analytics, a dialog on success and a toast.
     */
    fun withdrawCoin(task: NormalStrategyWithdrawTask) {
        if (!LoginHelper.hasValidOpenId()) {
            ToastUtils.showShort("请先绑定微信")
            return
        }
        // The balance and task.costAssets are compared in asset units, not in cash.
        if (RichOXManager.getAssetAmount(RichOXManager.currencyName) >= task.costAssets) {
            // 可以进行提现
            if (isWithdrawing) return
            isWithdrawing = true
            lifecycleScope.launch {
                // The finally block resets the flag even if the request throws. A thrown error
                // still cancels the rest of this block, so no toast or analytics follow.
                val result: WithdrawResult = try {
                    RichOXManager.requestWXWithdraw(task)
                } finally {
                    isWithdrawing = false
                }
                if (!result.isSuccess) {
                    DebugLog.logEvent("withdraw_failed", "code", "${result.code}")
                    val map = HashMap<String, String>()
                    // The failure reason joins code and message with an underscore, so code 5406
                    // with message "x" becomes "5406_x".
                    map["reason"] = "${result.code}_${result.msg}"
                    Analytics.trackEventWithParams("withdraw_failed", map)
                } else {
                    val map = HashMap<String, String>()
                    // Reads the "from" navigation argument, with a fixed fallback label when it is
                    // null.
                    map["from"] = WithdrawFragmentArgs.fromBundle(requireArguments()).from
                        ?: "未知"
                    map["num"] = "${task.costAssets}"
                    Analytics.trackEventWithParams("withdraw_success", map)
                    WithdrawOkDailogFragment.Companion.show2(parentFragmentManager, "WithdrawOkDailogFragment_default_tag")
                }
                // A toast is shown after every result, success included. The listed codes share a
                // single fixed message, and any other code shows the message followed by the code.
                when (result.code) {
                    5406, 5405, 5407, 5408, 5409, 5410, 5412, 5415 -> {
                        ToastUtils.showShort("名额已满")
                    }

                    else -> {
                        ToastUtils.showShort("${result.msg} ${result.code}")
                    }
                }
            }
        } else {
            ToastUtils.showShort("余额不足，快去赚钱吧～")
        }
    }

    /**
     * A fragment-scoped ViewModel, created lazily on first access and kept across view recreation.
     */
    private val viewModel: WithdrawViewModel by viewModels()
    private var isWithdrawing = false
    /**
     * Holds the coroutine that fills the hint lines. It is kept so that a later selection can
     * cancel it before it writes stale text.
     */
    private var hintJob: Job? = null
    /**
     * Hides every hint row, then shows the rows that fit the item's task. A null item or a null
     * task leaves the panel fully hidden.
     */
    private fun refreshHintUi(item: WithdrawItemAdapter.WithdrawItem?) {
        // Cancelling first stops the previous selection's coroutine from overwriting the lines
        // that this call is about to set.
        hintJob?.cancel()
        binding?.let { binding ->
            binding.llHintSub1.isVisible = false
            binding.llHintSub2.isVisible = false
            binding.llHintSub3.isVisible = false
            binding.tvHintTitle.isVisible = false
            item?.let {
                it.task?.let { task ->
                    val realRmbWithdrawAmount = task.costAssets
                    binding.tvHintTitle.isVisible = true
                    binding.tvHintTitle.text =
                        "${
                            ScoreFormatter.formatDecimal(
                                viewModel.convertToCash(realRmbWithdrawAmount),
                                1
                            )
                        }元提现说明："
                    // An exact cost of 3000.0 shows the two game-activity requirements. Any other
                    // cost goes to the balance, sign-in and level checks instead.
                    if (realRmbWithdrawAmount == 3000.0) {
                        binding.llHintSub1.isVisible = true
                        binding.llHintSub2.isVisible = true
                        // The counts are filled inside a coroutine so that the next call can
                        // cancel it through hintJob.
                        hintJob = lifecycleScope.launch {
                            binding.tvHintSub1.text =
                                Html.fromHtml("启动一款产品，当前启动游戏：<b>${viewModel.getGameLaunchCount()}</b>")
                            binding.tvHintSub2.text =
                                Html.fromHtml("游戏时长累计超<b>3</b>分钟，当前游戏时长：<b>${viewModel.getPlayTime()}</b>分钟")
                        }
                    } else {
                        //余额不足\当前余额
                        //级别不足\当前级别
                        //签到不足\当前签到天数
                        val assetStock =
                            RichOXManager.getAssetAmount(RichOXManager.currencyName)
                        binding.llHintSub1.isVisible = true
                        // If the balance is short, only the balance requirement row is shown. The
                        // sign-in and level rows appear only once the balance covers the cost.
                        if (assetStock < realRmbWithdrawAmount) {
                            binding.tvHintSub1.text =
                                Html.fromHtml("余额满<b>${viewModel.convertToCash(realRmbWithdrawAmount)}</b>元，当前余额：<b>${
                                    ScoreFormatter.formatDecimal(
                                        viewModel.convertToCash(assetStock), 2
                                    )
                                }</b>元")
                        } else {
                            // Maps exact costs to the level shown as required. For example,
                            // 3000000.0 shows level 30, and any cost not listed shows 40.
                            val levelMode = when (realRmbWithdrawAmount) {
                                1000000.0 -> {
                                    20
                                }

                                3000000.0 -> {
                                    30
                                }

                                5000000.0 -> {
                                    40
                                }

                                10000000.0 -> {
                                    50
                                }

                                else -> {
                                    40
                                }
                            }
                            // Both lines are set inside the cancellable job. The second row is
                            // made visible here rather than before the launch, so it stays hidden
                            // if the job is cancelled before it runs.
                            hintJob = lifecycleScope.launch {
                                binding.tvHintSub1.text =
                                    Html.fromHtml("累计签到<b>14</b>天，当前签到天数：<b>${SignHelper.fetchSignCount()}</b>")
                                binding.llHintSub2.isVisible = true
                                binding.tvHintSub2.text =
                                    Html.fromHtml("用户等级<b>${levelMode}</b>级，当前用户等级：<b>${UserLevelHelper.getCurrentLevelSync()?.level ?: 0}</b>")
                            }
                        }
                    }
                }
            }

        }
    }

}
