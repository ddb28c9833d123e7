/*
 * Runs the feedback dialog for one game package. showFragment puts the package name into the
 * arguments bundle, and onCreate reads it back and has FeedbackViewModel load the game's info.
 * onViewCreated wires the views and observes that info to fill the logo and title. The binding
 * exists only between onCreateView and onDestroyView, so later callbacks reach it through null
 * checks. Submit needs at least one checked reason; close, root and do-not-notify only record a
 * feedback time and dismiss.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.databinding.FeedbackHalfDailogfragmentBinding
import com.velvora.goat.utils.base.BaseDialogFragment
import com.velvora.goat.viewmodel.FeedbackViewModel
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import unnamed.ImageLoader

/**
 * 打开带参的弹窗DialogFragment： [showFragment]
 */
class FeedBackHalfDailogFragment : BaseDialogFragment() {

    /**
     * Scoped to this fragment; loadInfo in onCreate fills the info data that onViewCreated
     * observes.
     */
    private val viewModel: FeedbackViewModel by viewModels()

    /**
     * Non-null only from onCreateView to onDestroyView; callbacks use ?. so they do nothing once
     * the view is gone.
     */
    private var binding: FeedbackHalfDailogfragmentBinding? = null

    /**
     * Returned as-is by getWidth; nothing in this class changes it from -1.
     */
    private var dialogWidth = -1

    private var dialogHeight = -1

    companion object {
        fun showFragment(
            fragmentManager: FragmentManager,
            pkgName: String,
            tag: String = "FeedBackHalfDailogFragment_TAG"
        ) {

            val feedBackHalfDailogFragment = FeedBackHalfDailogFragment()
            // requireArguments in onCreate throws if the fragment is shown without this bundle.
            val args = FeedBackHalfDailogFragmentArgs.Builder(pkgName).build().toBundle()
            feedBackHalfDailogFragment.arguments = args
            feedBackHalfDailogFragment.show(fragmentManager, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = FeedBackHalfDailogFragmentArgs.fromBundle(requireArguments())
        // Loading starts before the view exists; the observer in onViewCreated gets the latest
        // value.
        viewModel.loadInfo(args.gamePackageName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            FeedbackHalfDailogfragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onStart() {
        // Keeps the keyboard hidden when the dialog opens and resizes the window when it appears.
        dialog?.window?.let {
            it.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        super.onStart()
    }

    override fun getHeight(): Int {
        return dialogHeight
    }

    override fun getWidth(): Int {
        return dialogWidth
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //监听键盘高度
        dialog?.window?.decorView?.let {
            // imeHeight is the bottom keyboard inset, 0 while it is hidden; the insets are
            // returned unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                binding?.let { currentBinding ->
                    currentBinding.scrollView.post {
                        if (imeHeight <= 0) {
                            scrollToView(currentBinding.scrollView, imeHeight, null)
                        } else if (currentBinding.etProblemDesc.isFocused) {
                            scrollToView(currentBinding.scrollView, imeHeight, currentBinding.etProblemDesc)
                        }
                    }
                }
                insets
            }
        }

        binding?.run {
            ivClose.setOnClickListener { view ->
                Tracker.onClick(view)
                viewModel.recordFeedbackTime()
                dismissDialog()
            }
            root.setOnClickListener { view ->
                Tracker.onClick(view)
                viewModel.recordFeedbackTime()
                dismissDialog()
            }
            // 字符限制
            etProblemDesc.run {
                // The 300 limit is repeated in TextChangeWatcher's counter text, so both must
                // change together.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
                addTextChangedListener(
                    TextChangeWatcher(binding!!, this)
                )
            }

            submit.setOnClickListener { view ->
                Tracker.onClick(view)
                // When nothing is checked, hasSelectedReason shows the toast itself and nothing is
                // submitted.
                if (hasSelectedReason()) {
                    // Runs on the fragment's lifecycleScope; the dialog is dismissed only after
                    // viewModel.submit returns.
                    lifecycleScope.launchWhenResumed {
                        viewModel.submit(
                            collectReasons(),
                            etProblemDesc.text.toString().trim()
                        )
                        dismissDialog()
                    }
                }
            }

            tvDoNotNotify.setOnClickListener { view->
                Tracker.onClick(view)
                viewModel.recordFeedbackTime()
                dismissDialog()
            }

            viewModel.info.observe(viewLifecycleOwner) {
                // A null info passes null to the loader and clears the title.
                ImageLoader.with(ivLogo).load(it?.icon).into(ivLogo)
                title.text = it?.appName
            }
        }
    }


    private fun hasSelectedReason(): Boolean {
        // With no view nothing can be checked, so it returns false without a toast.
        val binding = binding ?: return false
        // The same six checkboxes as collectReasons; a new reason must be added to both.
        return if (binding.checkboxCantWithdraw.isChecked || binding.checkboxGameBlock.isChecked || binding.checkboxGameBoring.isChecked || binding.checkboxGameCrash.isChecked || binding.checkboxNeedUpdate.isChecked || binding.checkboxToomuchAd.isChecked) {
            true
        } else {
            ToastUtils.showShort(this.context?.getString(R.string.feedback_submit_error_hint))
            false
        }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Order follows the checks below, not click order: Crash and TooMuchAd checked give the
     * game_crash text, then the toomuch_ad text.
     */
    private fun collectReasons(): List<String> {
        val selectedReason = mutableListOf<String>()
        if (binding?.checkboxCantWithdraw?.isChecked == true)
            selectedReason.add(getString(R.string.game_cant_withdraw))
        if (binding?.checkboxGameBlock?.isChecked == true)
            selectedReason.add(getString(R.string.game_block))
        if (binding?.checkboxGameBoring?.isChecked == true)
            selectedReason.add(getString(R.string.game_boring))
        if (binding?.checkboxGameCrash?.isChecked == true)
            selectedReason.add(getString(R.string.game_crash))
        if (binding?.checkboxNeedUpdate?.isChecked == true)
            selectedReason.add(getString(R.string.game_need_update))
        if (binding?.checkboxToomuchAd?.isChecked == true)
            selectedReason.add(getString(R.string.toomuch_ad))

        return selectedReason
    }

    /**
     * 滚动到指定View
     */
    private fun scrollToView(
        scrollView: ScrollView,
        imeHeight: Int,
        focusView: View?
    ) {
        // focusView.bottom is measured from its parent's top, so that offset is the scroll
        // distance.
        if (imeHeight > 0 && focusView != null) {
            scrollView.scrollBy(0, focusView.bottom)
        }
    }
}
