/*
 * Shows the value from the data store's cashBalance() and picks one of three stages from it: below
 * 0.3, or, for 0.3 and up, a ready stage with a countdown or an open stage, chosen by days since a
 * stored start time. onCreate stores the "from" navigation argument, which goes into every
 * analytics event. onViewCreated waits for the resumed state, reads the data store, binds the
 * avatar, texts and click listeners, and may start one CountDownTimer that writes into tvReadyTime
 * through formatRemaining. onDestroyView clears the binding and cancels the timer, so neither
 * outlives the view.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.databinding.FragmentCashDoubleBinding
import com.velvora.goat.db.entity.AccountInfo
import com.bytedance.applog.tracker.Tracker
import com.richox.base.bean.user.ROXUserInfo
import com.sheep.wealth.ssab.R
import java.util.concurrent.TimeUnit
import unnamed.Analytics
import unnamed.CircleCropTransformation
import unnamed.DateWindows
import unnamed.ImageLoader

class CashDoubleFragment : BaseNavFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use unwraps it with !!, so
     * access outside that window throws.
     */
    private var binding: FragmentCashDoubleBinding? = null

    /**
     * Set in onViewCreated. The 0.3 threshold on it chooses the stage and the countdown title, and
     * onStage2ClaimClick sends it as "num".
     */
    private var amount: Double = 0.0

    /**
     * Start time plus seven days minus now. It must be set before startCountdown, which unwraps it
     * with !!.
     */
    private var remainingMillis: Long? = null

    private var source = ""

    /**
     * At most one live timer. startCountdown creates one only while this is null, and
     * onDestroyView resets it so a later view can start a new one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Ticks every 1000 ms and writes formatRemaining's text straight into the TextView it holds.
     * onFinish is empty, so the last tick's text stays shown.
     */
    class TextCountdownTimer(
        private val textView: TextView,
        private val fragment: CashDoubleFragment,
        millis: Long
    ) : CountDownTimer(millis, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            textView.text = fragment.formatRemaining(millisUntilFinished)
        }

        override fun onFinish() {
        }

    }

    /**
     * The null check keeps a second call from stacking a second timer on the same TextView.
     */
    private fun startCountdown(textView: TextView) {
        if (countDownTimer == null) {
            countDownTimer = TextCountdownTimer(
                textView,
                this,
                remainingMillis!!
            ).start()
        }
    }

    fun formatRemaining(millis: Long): String {
        // Peels off whole days, then hours, minutes and seconds from what is left. For example,
        // 90,061,000 ms gives 1 day, 01, 01, 01, and 3,725,000 ms gives 0 days, 01:02:05.
        val days = millis / TimeUnit.DAYS.toMillis(1)
        val hours = (millis - days * TimeUnit.DAYS.toMillis(1)) / TimeUnit.HOURS.toMillis(1)
        val minutes =
            (millis - days * TimeUnit.DAYS.toMillis(1) - hours * TimeUnit.HOURS.toMillis(1)) / TimeUnit.MINUTES.toMillis(
                1
            )
        val seconds = (millis - days * TimeUnit.DAYS.toMillis(1) - hours * TimeUnit.HOURS.toMillis(
            1
        ) - minutes * TimeUnit.MINUTES.toMillis(1)) / TimeUnit.SECONDS.toMillis(1)
        val hoursStr = String.format("%02d", hours)
        val minutesStr = String.format("%02d", minutes)
        val secondsStr = String.format("%02d", seconds)
        // Uses the same 0.3 threshold as onViewCreated, so the label matches the stage on screen.
        val title = if (amount < 0.3) {
            "活动倒计时"
        } else {
            "红包开启倒计时"
        }

        // The day count is only shown while at least one full day remains
        return if (days > 0) {
            "$title ${days}天${hoursStr}:${minutesStr}:${secondsStr}"
        } else {
            "$title${hoursStr}:${minutesStr}:${secondsStr}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied into the options map of every analytics event this screen sends.
        source = CashDoubleFragmentArgs.fromBundle(requireArguments()).from
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCashDoubleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The timer keeps its own TextView reference, so it must be cancelled here or it would
        // keep writing to the destroyed view.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = binding!!
        viewBinding.ivBack.setOnClickListener(this::onBackClicked)

        // The block starts only once the fragment is resumed and suspends while it is below that
        // state.
        lifecycleScope.launchWhenResumed {
            val accountInfo = App.instance.dataStore
            // A null balance counts as 0.0, which falls into the below-threshold branch.
            amount = accountInfo.cashBalance() ?: 0.0
            val options = hashMapOf<String, String>("from" to source)

            val accountInfoDb = App.instance.dataStore
            // Stored as a string of epoch millis. Null or empty skips the countdown and the stage
            // choice, and non-numeric text makes toLong throw NumberFormatException.
            val cashDoubleStartTimeStr =
                accountInfoDb.getString(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value)

            val liveData = RichOXManager.userInfoLiveData
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
            // Each new user value reloads the avatar.
            liveData.observe(viewLifecycleOwner) { user ->
                viewBinding.bindUserAvatar(user)
            }

            // For example, 0.29 takes this branch, while exactly 0.3 goes to the else branch.
            if (amount < 0.3) {
                Analytics.track("double_unmet_stage1_show", options)

                viewBinding.apply {
                    // One decimal place, so 0.12 shows as "0.1元".
                    cashText.text = "%.1f".format(amount) + "元"
                    lOpenTip.visibility = View.GONE
                    tvGetContent.visibility = View.VISIBLE
                    tvGetContent.text = Html.fromHtml(getString(R.string.cash_double_get))
                    tvReadyTip.visibility = View.GONE
                    ivBgReady.setOnClickListener { onStage1ClaimClick(options, it) }
                    gameProfit.setOnClickListener { onStage1RecordClick(options, it) }
                    if (!TextUtils.isEmpty(cashDoubleStartTimeStr)) {
                        val cashDoubleStartTime = cashDoubleStartTimeStr!!.toLong()
                        // For example, a start time two days ago leaves about five days. Zero or
                        // less starts no timer, and tvReadyTime keeps its layout text.
                        remainingMillis = cashDoubleStartTime + TimeUnit.DAYS.toMillis(7) -
                                System.currentTimeMillis()
                        if (remainingMillis!! > 0) {
                            startCountdown(this@CashDoubleFragment.binding!!.tvReadyTime)
                        }
                    }
                }
            } else {
                viewBinding.apply {
                    lOpenTip.visibility = View.VISIBLE
                    tvGetContent.visibility = View.GONE
                    cashText.text = "%.1f".format(amount) + "元"
                    // Shows twice the amount, so 0.5 shows as "1.0元".
                    rewardText.text = "%.1f".format(amount * 2) + "元"

                    if (!TextUtils.isEmpty(cashDoubleStartTimeStr)) {
                        val cashDoubleStartTime = cashDoubleStartTimeStr!!.toLong()
                        val diff = DateWindows.daysBetween(System.currentTimeMillis(), cashDoubleStartTime)
                        // Adding 1 turns a diff of 0 into day 1. Days 1..7 show the ready stage
                        // with a countdown, and days 8..10 show the open stage. Any other day
                        // binds no click listeners on ivBgReady or gameProfit.
                        val openDay = diff + 1
                        if (openDay in 1..7) {
                            Analytics.track("double_meet_stage1_show", options)
                            ivBgReady.setImageResource(R.drawable.img_cash_double_ready)
                            tvReadyTip.visibility = View.VISIBLE
                            // Same seven-day window as the below-threshold branch, measured from
                            // the same stored start time.
                            remainingMillis = cashDoubleStartTime + TimeUnit.DAYS.toMillis(7) -
                                    System.currentTimeMillis()
                            if (remainingMillis!! > 0) {
                                startCountdown(this@CashDoubleFragment.binding!!.tvReadyTime)
                            }
                            ivBgReady.setOnClickListener { onMeetEarnClick(options, it) }
                            gameProfit.setOnClickListener { onMeetRecordClick(options, it) }
                        } else if (openDay in 8..10) {
                            Analytics.track("double_meet_stage2_show", options)
                            ivBgReady.setImageResource(R.drawable.img_cash_double_open)
                            tvReadyTip.visibility = View.GONE
                            // This stage shows a fixed string in place of a countdown, and no
                            // timer is started.
                            tvReadyTime.text = getString(R.string.cash_double_go_get)
                            ivBgReady.setOnClickListener { onStage2ClaimClick(options, it) }
                            gameProfit.setOnClickListener { onStage2RecordClick(options, it) }
                        }
                    }
                }
            }
        }
    }

    private fun onBackClicked(it: View) {
        Tracker.onClick(it)
        findNavController().popBackStack()
    }

    /**
     * Written as a binding extension so it can reach ivHead directly. A null user leaves the
     * avatar as it is, and a non-null one is loaded with a circular crop.
     */
    private fun FragmentCashDoubleBinding.bindUserAvatar(user: ROXUserInfo?) {
        user?.let {
            ImageLoader.with(requireActivity())
                .load(user.avatar)
                .transform(CircleCropTransformation())
                .into(ivHead)
        }
    }

    /**
     * Pops this screen before opening bestMoreFragment with type 2, so going back from there skips
     * this screen.
     */
    private fun onStage1ClaimClick(options: HashMap<String, String>, it: View) {
        Tracker.onClick(it)
        Analytics.track("double_unmet_stage1_click", options)
        findNavController().popBackStack()
        val navController = findNavController()
        val argsBuilder = BestMoreFragmentArgs.Builder()
        argsBuilder.setType(2)
        navController.navigate(R.id.bestMoreFragment, argsBuilder.build().toBundle())
    }

    /**
     * Pushes gameProfitFragment without popping, so going back returns to this screen.
     */
    private fun onStage1RecordClick(options: HashMap<String, String>, it: View) {
        Tracker.onClick(it)
        Analytics.track("double_unmet_stage1_record", options)
        findNavController().navigate(R.id.gameProfitFragment)
    }

    /**
     * Same navigation as onStage1ClaimClick: it pops this screen, then opens bestMoreFragment with
     * type 2. Only the event name differs.
     */
    private fun onMeetEarnClick(options: HashMap<String, String>, it: View) {
        Tracker.onClick(it)
        Analytics.track("double_meet_earn_click_on", options)
        findNavController().popBackStack()
        val navController = findNavController()
        val argsBuilder = BestMoreFragmentArgs.Builder()
        argsBuilder.setType(2)
        navController.navigate(R.id.bestMoreFragment, argsBuilder.build().toBundle())
    }

    private fun onMeetRecordClick(options: HashMap<String, String>, it: View) {
        Tracker.onClick(it)
        Analytics.track("double_meet_stage1_record", options)
        findNavController().navigate(R.id.gameProfitFragment)
    }

    private fun onStage2ClaimClick(options: HashMap<String, String>, it: View) {
        Tracker.onClick(it)
        // Writes into the options map that this stage's listeners share, so events sent with that
        // map afterwards also carry "num".
        options["num"] = "$amount"
        Analytics.track("double_meet_click_on", options)
        // Pops this screen first, so going back from dailyTurntableFragment does not return here.
        findNavController().popBackStack()
        findNavController().navigate(R.id.dailyTurntableFragment)
    }

    /**
     * Like the other record clicks, it keeps this screen on the back stack beneath
     * gameProfitFragment.
     */
    private fun onStage2RecordClick(options: HashMap<String, String>, it: View) {
        Tracker.onClick(it)
        Analytics.track("double_meet_stage2_record", options)
        findNavController().navigate(R.id.gameProfitFragment)
    }

}
