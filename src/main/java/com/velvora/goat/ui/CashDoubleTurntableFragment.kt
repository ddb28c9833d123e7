/*
 * Runs a lucky-wheel spin whose result is decided before it starts, then claims that amount and
 * moves on to the withdraw screen. A tap on the go image, or the wheel's own go callback, passes
 * through onTurnClick, startTurn and doRealTurn. doRealTurn picks a wheel position and a reward
 * string from today's delta and rotates the wheel. When the wheel's rotate-end callback fires,
 * dealTurnResult submits the reward as a mission. isTurning is the state shared along this path
 * and keeps a second spin from starting while one is in flight.
 */
package com.velvora.goat.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.databinding.DailyTurntableActLayoutBinding
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.DailyTurntableRotateListener
import unnamed.DebugLog

class CashDoubleTurntableFragment : BaseNavFragment() {
    private var binding: DailyTurntableActLayoutBinding? = null
    private var isTurning = false
    private var hasStarted = false
    /**
     * Wheel index handed to rotateTo; it is overwritten by every spin.
     */
    private var position = 1
    /**
     * Reward amount kept as text, because it is both parsed to a Double for the mission and passed
     * unchanged as the withdraw screen's argument.
     */
    private var reward: String = ""

    /**
     * Reached from both the go image's click listener and the wheel listener's onGoClick; the
     * event is logged even when a spin is already running.
     */
    private fun onTurnClick() {
        Analytics.logEvent("double_meet_turntable_click")
        if (isTurning) {
            return
        }
        startTurn()
    }

    private fun dealTurnResult() {
        // isTurning stays set while the mission request is pending and is cleared only on failure,
        // so after the failure toast the user can spin again.
        lifecycleScope.launchWhenResumed {
            // When the mission succeeds, this fragment is popped before the navigation, so going
            // back from the withdraw screen skips the turntable.
            val irichOXApi = RichOXManager.doMission("ActivityTask", reward.toDouble())
            if (irichOXApi.isSuccess) {// CashDoubleTurntableFragment->CashDoubleWithDrawFragment
                findNavController().popBackStack()
                findNavController().navigate(R.id.cashDoubleWithDrawFragment, CashDoubleWithDrawFragmentArgs.Builder(reward).build().toBundle())
            } else {
                isTurning = false
                ToastUtils.showShort("获取奖励失败，重新抽奖～")
            }
        }
    }

    private fun doRealTurn() {
        // Deferred until the fragment is resumed, so the animation, the tier choice and the
        // rotation all happen while it is on screen.
        lifecycleScope.launchWhenResumed {
            val loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.lottery_scale_anim) // 加载动画
            val lin: LinearInterpolator = LinearInterpolator() //设置动画匀速运动
            loadAnimation.setInterpolator(lin)
            binding!!.goIv.startAnimation(loadAnimation)
            // A missing host callback or a null delta becomes 0.0, which falls through to the
            // final else branch.
            val usedCoins = App.instance.hostCallbacks?.fetchTodayDelta() ?: 0.0
            // Tiers pick both position and reward; for example 12.0 lands in [5, 30) giving
            // position 5 and "0.5", and anything under 0.3 gets the same result as the first tier.
            if (usedCoins!! >= 0.3 && usedCoins < 5.0) {
                position = 2
                reward = "0.3"
            } else if (usedCoins >= 5.0 && usedCoins < 30.0) {
                position = 5
                reward = "0.5"
            } else if (usedCoins >= 30.0 && usedCoins < 100.0) {
                position = 3
                reward = "1"
            } else if (usedCoins >= 100.0) {
                position = 1
                reward = "2"
            }
            else {
                position = 2
                reward = "0.3"
            }
            DebugLog.info("DailyTurntableFragment pos: $position")
            binding!!.wheelSurfView.rotateTo(position)
            // Set only after rotation has been requested; from here, clicks are ignored until a
            // failed mission clears it.
            isTurning = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DailyTurntableActLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("double_meet_turntable_show")
        binding!!.goIv.setOnClickListener { onTurnButtonClick(it) }
        // onRotateEnd is the only route to claiming the reward, so the mission is sent only after
        // the wheel finishes turning.
        binding!!.wheelSurfView.setDailyTurntableRotateListener(object : DailyTurntableRotateListener {
            override fun onRotateUpdate(valueAnimator: ValueAnimator) {
            }

            override fun onRotateEnd(index: Int, des: String) {
                dealTurnResult()
            }

            override fun onGoClick(goImg: ImageView) {
                onTurnClick()
            }
        })
    }

    private fun onTurnButtonClick(view: View?) {
        Tracker.onClick(view)
        onTurnClick()
    }

    private fun startTurn() {
        if (!hasStarted) {
            hasStarted = true
        }
        doRealTurn()
    }
}
