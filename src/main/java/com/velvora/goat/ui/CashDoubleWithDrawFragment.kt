/*
 * Shows a fixed cash-withdraw amount received as a navigation argument and submits it as a WeChat
 * withdrawal. The user's name, avatar and level are bound from live data tied to the view
 * lifecycle. The agreement line gets three clickable spans. A withdraw tap needs the protocol
 * checkbox ticked and a valid openId before the amount is mapped to a task code and sent. On
 * success, a finished flag is stored in the user's key-value data, the screen pops, and a success
 * dialog is shown; both outcomes are logged as one analytics event and followed by a toast.
 */
package com.velvora.goat.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.databinding.FragmentCashDoubleWithDrawBinding
import com.velvora.goat.db.entity.AccountInfo
import com.velvora.goat.utils.UserLevelHelper
import com.bytedance.applog.tracker.Tracker
import com.richox.base.bean.user.ROXUserInfo
import com.sheep.wealth.ssab.R
import kotlinx.coroutines.launch
import java.util.HashMap
import unnamed.ActivityLauncher
import unnamed.Analytics
import unnamed.CircleCropTransformation
import unnamed.ImageLoader
import unnamed.LoginHelper
import unnamed.DebugLog

class CashDoubleWithDrawFragment : BaseNavFragment() {
    private var binding: FragmentCashDoubleWithDrawBinding? = null
    /**
     * Filled in onCreate from the navigation arguments, before any view exists, so both the label
     * and the withdraw handler can read it.
     */
    private var withdrawCoin = ""
    /**
     * Runs on every userInfoLiveData emission; a null user changes only the name to 未登录 and leaves
     * the avatar image untouched.
     */
    private fun bindUserInfo(binding: FragmentCashDoubleWithDrawBinding, userInfo: ROXUserInfo?) {
        if (userInfo != null) {
            ImageLoader.with(requireActivity()).load(userInfo!!.avatar).transform(CircleCropTransformation()).into(binding.ivHead)
            binding.tvUserName.text = userInfo!!.name
        } else {
            binding.tvUserName.text = "未登录"
        }
    }

    /**
     * A null level shows "0级"; the click listener is reattached on each emission.
     */
    private fun bindLevel(userLevel: TextView, level: AccountInfo.Level?) {
        userLevel.text = "${level?.level ?: 0}级"
        userLevel.setOnClickListener { openLevelDetail(it) }
    }

    private fun openLevelDetail(view: View?) {
        Tracker.onClick(view)
        findNavController().navigate(R.id.levelDetailFragment)
    }

    private fun navigateBack(view: View?) {
        Tracker.onClick(view)
        findNavController().popBackStack()
    }

    /**
     * Checks run in order: the unticked protocol checkbox is reported before a missing openId, and
     * each returns without any request.
     */
    private fun onWithdrawClick(binding: FragmentCashDoubleWithDrawBinding, view: View?) {
        Tracker.onClick(view)
        Analytics.logEvent("double_meet_withdraw_click")
        if (!binding.cbProtocol.isChecked) {
            ToastUtils.showShort("请先阅读相关协议")
            return
        } else if (LoginHelper.hasValidOpenId() == false) {
            ToastUtils.showShort("请先绑定微信")
            return
        }
        var taskCode: String? = null
        // The amount is matched by value, so the turntable's "1" and a balance passed as "1.0"
        // both pick the same task.
        when (withdrawCoin.toDoubleOrNull()) {
            0.3 -> taskCode = "ActivityWithdraw03"
            0.5 -> taskCode = "ActivityWithdraw05"
            1.0 -> taskCode = "ActivityWithdraw1"
            2.0 -> taskCode = "ActivityWithdraw2"
        }
        // Launched in the fragment's lifecycleScope rather than the view's, so it is tied to the
        // fragment, not its view.
        lifecycleScope.launch {
            val withdrawRes = RichOXManager.requestWXWithdrawByTaskId(taskCode!!)
            val logParams = HashMap<String, String>()
            if (withdrawRes.isSuccess) {
                logParams["status"] = "success"
                // 设置完成提现
                val isSuccess = RichOXManager.storeUserKV2Data(AccountInfo.KEYS.CASH_DOUBLE_WITHDRAW_FINISH.value, "true")
                if (!isSuccess) {
                    DebugLog.warn("CashDoubleWithDrawFragment save fail key_cash_double_withdraw_finish: true")
                } else {
                    DebugLog.info("CashDoubleWithDrawFragment save success key_cash_double_withdraw_finish: true")
                }
                findNavController().popBackStack()
                // Uses parentFragmentManager because this fragment has just been popped from
                // navigation.
                WithdrawOkDailogFragment.Companion.show2(parentFragmentManager, "WithdrawOkDailogFragment_default_tag")
            } else {
                logParams["status"] = "fail"
                DebugLog.info("withdraw_failed", "code", withdrawRes.code.toString())
            }
            // Logged once per request, with status set to either success or fail.
            Analytics.logEventWithParams("double_meet_withdraw_result", logParams)
            // These listed codes show a fixed 名额已满 message; any other code, including after a
            // success, shows the response's msg followed by its code.
            if (withdrawRes.code == 5406 || withdrawRes.code == 5405 || withdrawRes.code == 5407 || withdrawRes.code == 5408 || withdrawRes.code == 5409 ||
                    withdrawRes.code == 5410 || withdrawRes.code == 5412) {
                ToastUtils.showShort("名额已满")
            } else {
                ToastUtils.showShort("${withdrawRes.msg} ${withdrawRes.code}")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was opened without arguments.
        withdrawCoin = CashDoubleWithDrawFragmentArgs.fromBundle(requireArguments()).withdrawCoin
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCashDoubleWithDrawBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("double_meet_withdraw_show")
        binding!!.apply {
            // Observers are bound to viewLifecycleOwner, so they stop when onDestroyView clears
            // the binding.
            RichOXManager.userInfoLiveData.observe(viewLifecycleOwner) { bindUserInfo(this, it) }
            val tvUserheadLevel = this.tvUserheadLevel
            UserLevelHelper.currentLevelLiveData.observe(viewLifecycleOwner) { bindLevel(tvUserheadLevel, it) }
            ivBack.setOnClickListener { navigateBack(it) }
            tvWithDrawCoin.text = withdrawCoin + "元"
            ivWithDraw.setOnClickListener { onWithdrawClick(this, it) }
            tvWithdrawProtocol.movementMethod = LinkMovementMethod.getInstance()
            // Span bounds are character indices with an exclusive end; in this string, 7 to 13
            // covers 《结算协议》, 14 to 20 covers 《隐私政策》, and 21 to 27 covers 《用户协议》. Changing the text
            // requires recomputing them.
            tvWithdrawProtocol.text = SpannableStringBuilder("我已阅读并同意《结算协议》、《隐私政策》和《用户协议》").apply {
                setSpan(SettlementAgreementSpan(), 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ActivityLauncher.openPrivacyPolicy(requireActivity())
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // 设置链接颜色
                        ds.color = Color.parseColor("#FF5D39")
                        ds.isUnderlineText = false
                    }
                }, 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ActivityLauncher.openUserAgreement(requireActivity())
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // 设置链接颜色
                        ds.color = Color.parseColor("#FF5D39")
                        ds.isUnderlineText = false
                    }
                }, 21, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }

    /**
     * Styled like the other two links, but its click only shows a toast rather than opening a
     * page.
     */
    class SettlementAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ToastUtils.showShort("跳转结算协议")
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // 设置链接颜色
            ds.color = Color.parseColor("#FF5D39")
            ds.isUnderlineText = false
        }
    }
}
