/*
 * Shows the cash-double default page, reached from the banner when the balance is under 0.3. The
 * back arrow pops the back stack. Once the fragment is resumed, it compares the stored cash
 * balance with 0.3 to pick one of two tip texts and a matching analytics event. The second tip is
 * set right away and does not depend on the balance.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velvora.goat.App
import com.velvora.goat.databinding.FragmentCashDoubleDefaultBinding
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import unnamed.Analytics

class CashDoubleDafaultFragment : BaseNavFragment() {
    private var binding: FragmentCashDoubleDefaultBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCashDoubleDefaultBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView runs before onViewCreated and has already set the binding, so the non-null
        // assertion holds here.
        binding!!.apply {
            ivBack.setOnClickListener {
                onBackClick(this@CashDoubleDafaultFragment, it)
            }
            // The coroutine waits until the fragment is RESUMED, so the balance-dependent tip and
            // event appear only once the page is in front.
            lifecycleScope.launchWhenResumed {
                // 这里显示的是默认页面，直接上报相关事件
                val cashBalance = App.instance.dataStore.cashBalance() ?: 0.0
                if (cashBalance < 0.3) {
                    Analytics.trackEvent("double_unmet_stage2_show")
                    tvDefaultTip.text = getString(R.string.cash_double_default_1)
                } else {
                    Analytics.trackEvent("double_overtime_show")
                    tvDefaultTip.text = getString(R.string.cash_double_default_2)
                }
            }
            // Set immediately, without waiting for the resumed coroutine.
            tvDefaultNextTip.text = getString(R.string.cash_double_default_3)
        }
    }

    companion object {
        @JvmStatic
        fun onBackClick(this_: CashDoubleDafaultFragment, it: View) {
            Tracker.onClick(it)
            // Returns to whichever destination opened this page.
            this_.findNavController().popBackStack()
        }
    }
}
