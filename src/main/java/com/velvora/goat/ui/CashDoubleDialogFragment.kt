/*
 * A centered, content-sized dialog that logs a show event, picks a title image from its "type"
 * argument and counts down to ten days after a start time stored in the account database. Tapping
 * the container reads that start time again, works out the activity day number and, for days 1 to
 * 10, navigates to one of three screens chosen by day, cash balance and an asset amount before
 * dismissing. Both database reads run in launchWhenResumed coroutines. The countdown timer is
 * created at most once per fragment and is cancelled in onDestroyView, where the binding is also
 * cleared.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.databinding.CashDoubleDialogfragmentBinding
import com.velvora.goat.db.entity.AccountInfo
import com.velvora.goat.utils.base.BaseDialogFragment
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import java.util.concurrent.TimeUnit
import unnamed.Analytics
import unnamed.DateWindows

class CashDoubleDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: CashDoubleDialogfragmentBinding? = null

    /**
     * Read from arguments in onCreate; it is -1 when the key is missing, and only 1 and 2 change
     * the title image.
     */
    private var type: Int? = null

    /**
     * Milliseconds left until ten days after the stored start time; it must be set before
     * startCountDown, which dereferences it with !!.
     */
    private var remainingMillis: Long? = null

    /**
     * Guards against starting a second timer and lets onDestroyView cancel the running one.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * Stores id under the "type" key that onCreate reads back.
         */
        fun newInstance(id: Int) = CashDoubleDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("type", id)
            }
        }
    }

    /**
     * Fires once per second and writes the fragment's formatted remaining time into the given
     * TextView.
     */
    class ViewCountDownTimer(
        private val view: TextView,
        private val fragment: CashDoubleDialogFragment,
        millisInFuture: Long
    ) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            view.text = fragment.formatCountDown(millisUntilFinished)
        }

        override fun onFinish() {
        }
    }

    fun startCountDown(view: TextView) {
        // Only the first call starts a timer; later calls keep the existing one even if
        // remainingMillis has changed.
        if (countDownTimer == null) {
            countDownTimer = ViewCountDownTimer(view, this, remainingMillis!!).start()
        }
    }

    /**
     * Subtracts each larger unit before converting the next, e.g. 90,061,000 ms gives 1 day, 1
     * hour, 1 minute, 1 second and the day form with 01:01:01, while 3,725,000 ms gives 0 days and
     * just 01:02:05.
     */
    fun formatCountDown(millisInFuture: Long): String {
        val days = TimeUnit.MILLISECONDS.toDays(millisInFuture)
        val hours = TimeUnit.MILLISECONDS.toHours(millisInFuture - days * 24 * 60 * 60 * 1000)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(millisInFuture - days * 24 * 60 * 60 * 1000 - hours * 60 * 60 * 1000)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(millisInFuture - days * 24 * 60 * 60 * 1000 - hours * 60 * 60 * 1000 - minutes * 60 * 1000)
        if (days > 0) {
            return "活动倒计时 ${days}天${String.format("%02d", hours)}:${
                String.format(
                    "%02d",
                    minutes
                )
            }:${String.format("%02d", seconds)}"
        } else {
            return "活动倒计时${String.format("%02d", hours)}:${
                String.format(
                    "%02d",
                    minutes
                )
            }:${String.format("%02d", seconds)}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = requireArguments().getInt("type", -1);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CashDoubleDialogfragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Cancelling stops the timer from writing to a TextView that belongs to the destroyed
        // view.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.onEventV3("double_dialog_show")
        binding?.let {
            if (type == 1) {
                it.ivOpen.setImageResource(R.drawable.img_cash_double_tilte_1)
            } else if (type == 2) {
                it.ivOpen.setImageResource(R.drawable.img_cash_double_tilte_2)
            }
            it.cancel.setOnClickListener { v ->
                Tracker.onClick(v)
                Analytics.onEventV3("double_click_off")
                dismissAllowingStateLoss()
            }
            it.ivContainer.setOnClickListener { v ->
                Tracker.onClick(v)
                Analytics.onEventV3("double_click_on")
                // Runs only while the fragment is resumed, so navigation is started from a resumed
                // fragment.
                lifecycleScope.launchWhenResumed {
                    val startTimeKey = App.database.accountInfoDao()
                        .getString(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value)

                    // Without a stored start time there is no activity, so the dialog only closes.
                    if (TextUtils.isEmpty(startTimeKey)) {
                        dismissAllowingStateLoss()
                        return@launchWhenResumed
                    }
                    val startTime = startTimeKey!!.toLong()

                    val current = System.currentTimeMillis()
                    // Day number of the activity, counted from its start time
                    val day = DateWindows.daysBetween(current, startTime) + 1
                    // Days 1 to 7 open the cash-double screen directly.
                    if (day in 1..7) {
                        findNavController().navigate(
                            R.id.cashDoubleFragment,
                            CashDoubleFragmentArgs.Builder("弹窗").build().toBundle()
                        )
                        dismissAllowingStateLoss()
                        return@launchWhenResumed
                    } else if (day in 8..10) {
                        // A missing balance counts as 0.0, so it takes the default screen.
                        val balance = App.instance.dataStore.cashBalance() ?: 0.0
                        if (balance < 0.3) {
                            findNavController().navigate(R.id.cashDoubleDafaultFragment)
                        } else {
                            // With a balance of at least 0.3, a positive asset amount opens the
                            // withdraw screen with that amount as text; otherwise the cash-double
                            // screen opens, e.g. balance 0.5 and amount 0.
                            val alt = RichOXManager.getAssetAmount(RichOXManager.altCurrencyName)
                            if (alt > 0) {
                                findNavController().navigate(
                                    R.id.cashDoubleWithDrawFragment,
                                    CashDoubleWithDrawFragmentArgs.Builder(alt.toString()).build().toBundle()
                                )
                            } else {
                                findNavController().navigate(
                                    R.id.cashDoubleFragment,
                                    CashDoubleFragmentArgs.Builder("弹窗").build().toBundle()
                                )
                            }
                        }
                        dismissAllowingStateLoss()
                        return@launchWhenResumed
                    } else {
                        // Any other day number, before the start or after day 10, only dismisses.
                        dismissAllowingStateLoss()
                        return@launchWhenResumed
                    }
                }
            }
            // Runs on every view creation, independently of clicks.
            startTimeCountDown()
        }
    }

    private fun startTimeCountDown() {
        lifecycleScope.launchWhenResumed {
            val startTime = App.database.accountInfoDao().getString(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value)
            if (!TextUtils.isEmpty(startTime)) {
                // The activity lasts ten days from its start time
                remainingMillis = startTime.toString().toLong() + 10 * 24 * 60 * 60 * 1000 - System.currentTimeMillis()
                // Only a positive remainder starts the timer; after ten days the time text stays
                // as laid out.
                if (remainingMillis!! > 0) {
                    startCountDown(binding!!.tvTime)
                }
            }
        }
    }

    /**
     * Centers the dialog; width and height below wrap its content.
     */
    override fun getGravity(): Int = Gravity.CENTER

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

}
