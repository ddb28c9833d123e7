/*
 * Shows a dialog that counts down from three and then closes itself and navigates to
 * welfareFragment. Tapping the button does the same at once. Both paths go through
 * dismissWithCallback, which cancels the countdown job held in countdownJob. The navigation
 * callback is set only by the companion show. A dialog created without it closes and reopens
 * itself through show with the nav host's controller.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.velvora.goat.databinding.WelfareGuideDialogNotcompleteBinding
import com.velvora.goat.utils.base.BaseDialogFragment
import com.sheep.wealth.ssab.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class WelfareGuideDialogNotComplete : BaseDialogFragment() {
    private var _binding: WelfareGuideDialogNotcompleteBinding? = null
    // 倒计时任务
    private var countdownJob: Job? = null

    // 仅在onCreateView和onDestroyView之间有效
    private val binding: WelfareGuideDialogNotcompleteBinding?
        get() = _binding

    /**
     * Null only when the instance was not made by show, which onViewCreated uses to detect a
     * recreated dialog.
     */
    private var onDismissCallback: (() -> Unit)? = null


    companion object {
        fun show(navController: NavController, manager: FragmentManager, tag: String = "WelfareGuideDialogNotComplete_TAG") {
            val dialog = WelfareGuideDialogNotComplete().apply {
                onDismissCallback = {
                    navController.navigate(R.id.welfareFragment)
                }
            }
            dialog.show(manager, tag)
        }
    }

    private var width: Int = -1
    override fun getWidth(): Int = width

    private var height: Int = -1
    override fun getHeight(): Int = height

    private var gravity = Gravity.CENTER
    override fun getGravity(): Int = gravity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = WelfareGuideDialogNotcompleteBinding.inflate(LayoutInflater.from(context) ,container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (onDismissCallback == null) {
            // Recreated (rotation, process restore) without the callback: reopen through show.
            dismiss()
            val navHost = requireActivity().supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            show(navHost.navController, parentFragmentManager)
            return
        }

        binding?.let { binding ->
            // 点击事件监听
            binding.tvBt.setOnClickListener {
                dismissWithCallback()
            }

            // 启动计时任务
            countdownJob = lifecycleScope.launchWhenResumed {

                // The hint shows 3, then 2, then 1, each for one second, and the loop ends after
                // about three seconds.
                var countDown = 3
                while (countDown >= 1) {
                    // Fills the string resource's placeholder with the current count as text.
                    binding.tvCountDown.text =
                        String.format(getString(R.string.welfare_dialog_countdown_hint), countDown.toString())
                    countDown--
                    delay(1000)
                }


                // Reached only if the loop finishes without the job being cancelled by a tap.
                dismissWithCallback()
            }
        }
    }


    /**
     * 取消计时任务,关闭弹窗，并触发回调接口
     */
    private fun dismissWithCallback() {
        // When the countdown itself calls this at its end, cancelling its own job does not stop
        // the lines below, because they do not suspend.
        countdownJob?.cancel()
        dialog?.dismiss()
        // Runs the navigation set in show after the dialog is dismissed.
        onDismissCallback?.invoke()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding, whose views no longer exist after onDestroyView.
        _binding = null
    }


}
