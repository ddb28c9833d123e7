/*
 * Shows a feedback form for one game and sends the user's answers to FeedbackViewModel. onCreate
 * passes the game package name from the navigation arguments to loadInfo, and the info observed in
 * onViewCreated fills the logo and title. The two text fields get length caps of 50 and 300 plus
 * counter watchers. An IME insets listener pads the layout by the keyboard height and scrolls the
 * focused field above it. Submitting needs at least one checked reason; it calls submit in a
 * coroutine and then leaves the screen by popping the back stack or finishing the activity.
 */
package com.velvora.goat.ui

import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.databinding.FeedbackFullFragmentBinding
import com.velvora.goat.viewmodel.FeedbackViewModel
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import kotlinx.coroutines.launch
import unnamed.FeedbackRecord
import unnamed.GameEntity
import unnamed.ImageLoader
import unnamed.DebugLog
import unnamed.SystemBarsHelper

class FeedbackFullFragment : BaseNavFragment() {
    /**
     * Set in onCreateView; the callbacks read it through null checks or !!.
     */
    private var binding: FeedbackFullFragmentBinding? = null
    private val viewModel by viewModels<FeedbackViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists. requireArguments throws if no
        // arguments were passed.
        requireArguments().let {
            viewModel.loadInfo(FeedbackFullFragmentArgs.fromBundle(it).gamePackageName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedbackFullFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the binding null check below.
        ViewCompat.setOnApplyWindowInsetsListener(view, ::dispatchInsets)
        // The local copy shadows the property, so the lambdas below capture a non-null binding.
        val binding = binding ?: return

        SystemBarsHelper.applyNavBarPadding(binding.root)
        binding.ivBack.setOnClickListener { onCloseClicked(it) }
        // Setting filters replaces any filters from the layout, so typing stops at 50 characters
        // and the counter tops out at 50/50.
        binding.etContractInfo.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        binding.etContractInfo.addTextChangedListener(TitleCounterWatcher(binding, binding.etContractInfo))
        binding.etProblemDesc.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        binding.etProblemDesc.addTextChangedListener(ContentCounterWatcher(binding, binding.etProblemDesc))
        binding.submit.setOnClickListener { onSubmitClicked(binding, it) }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. A
        // null info passes null for both the icon and the name.
        viewModel.info.observe(viewLifecycleOwner) {
            bindAppInfo(binding, it)
        }
    }

    /**
     * Hands the insets back unchanged rather than consuming them.
     */
    private fun dispatchInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        onInsetsChanged(view, compat)
        return compat
    }

    private fun onInsetsChanged(view: View, compat: WindowInsetsCompat) {
        // A keyboard height of 0 or less resets the padding. A positive height is handled only
        // when one of the two fields has focus; otherwise nothing changes.
        val insets = compat.getInsets(WindowInsetsCompat.Type.ime())
        DebugLog.i("inserts=${insets.bottom}")
        binding?.let {
            when {
                insets.bottom <= 0 -> adjustForKeyboard(it.scrollView, insets.bottom)
                it.etContractInfo.isFocused -> adjustForKeyboard(it.scrollView, insets.bottom, it.etContractInfo)
                it.etProblemDesc.isFocused -> adjustForKeyboard(it.scrollView, insets.bottom, it.etProblemDesc)
            }
        }
    }

    // Pads the content by the keyboard height and scrolls the focused field into view.
    private fun adjustForKeyboard(view: ScrollView, bottom: Int, focused: View? = null) {
        IntArray(2).apply { view.getLocationInWindow(this) }
        // The bottom padding equals the keyboard height, so the content can scroll past the
        // keyboard.
        binding!!.llKeyboardHelper.setPadding(0, 0, 0, bottom)
        view.postInvalidate()
        if (bottom > 0 && focused != null) {
            // The field's rect is mapped into the ScrollView content, and the view scrolls just far
            // enough to show its bottom above the keyboard. ScrollView clamps the result to its range.
            val rect = Rect().also { focused.getDrawingRect(it) }
            view.offsetDescendantRectToMyCoords(focused, rect)
            // Example: height 1000, keyboard 400, field bottom 900 and scrollY 0 give max(0, 900 -
            // 600) = 300. maxOf never scrolls upward.
            view.scrollTo(0, maxOf(view.scrollY, rect.bottom - (view.height - bottom)))
        }
    }

    private fun onCloseClicked(view: View) {
        Tracker.onClick(view)
        try {
            popBackOrFinish()
            // Reached only when popBackOrFinish returns without throwing.
            FeedbackRecord.saveTime(System.currentTimeMillis())
        } catch (e: IllegalStateException) {
            (requireActivity() as? FeedbackFullActivity)?.finish()
        }
    }

    private fun onSubmitClicked(binding: FeedbackFullFragmentBinding, view: View) {
        Tracker.onClick(view)
        // When nothing is checked, validateSelection shows a toast and the submit is skipped.
        if (validateSelection()) {
            lifecycleScope.launch {
                // Arguments are reasons, description, then contact text, all trimmed.
                // popBackOrFinish runs after submit returns and is skipped if it throws.
                viewModel.submit(
                    getSelectedReasons(),
                    binding.etProblemDesc.text.toString().trim(),
                    binding.etContractInfo.text.toString().trim(),
                )
                popBackOrFinish()
            }
        }
    }

    private fun bindAppInfo(binding: FeedbackFullFragmentBinding, info: GameEntity?) {
        ImageLoader.with(binding.ivLogo).load(info?.icon).into(binding.ivLogo)
        binding.title.text = info?.appName
    }

    /**
     * Returns false without a toast when the binding is null.
     */
    private fun validateSelection(): Boolean {
        val binding = binding ?: return false
        if (binding.checkboxCantWithdraw.isChecked ||
            binding.checkboxGameBlock.isChecked ||
            binding.checkboxGameBoring.isChecked ||
            binding.checkboxGameCrash.isChecked ||
            binding.checkboxNeedUpdate.isChecked ||
            binding.checkboxToomuchAd.isChecked
        ) {
            return true
        }
        ToastUtils.showShort(context?.getString(R.string.feedback_submit_error_hint))
        return false
    }

    /**
     * Reasons follow the fixed checkbox order, not click order. The list is empty when the binding
     * is null.
     */
    private fun getSelectedReasons(): List<String> {
        val reasons = mutableListOf<String>()
        val binding = binding

        if (binding?.checkboxCantWithdraw?.isChecked == true) reasons.add(getString(R.string.game_cant_withdraw))
        if (binding?.checkboxGameBlock?.isChecked == true) reasons.add(getString(R.string.game_block))
        if (binding?.checkboxGameBoring?.isChecked == true) reasons.add(getString(R.string.game_boring))
        if (binding?.checkboxGameCrash?.isChecked == true) reasons.add(getString(R.string.game_crash))
        if (binding?.checkboxNeedUpdate?.isChecked == true) reasons.add(getString(R.string.game_need_update))
        if (binding?.checkboxToomuchAd?.isChecked == true) reasons.add(getString(R.string.toomuch_ad))

        return reasons
    }

    // Falls back to finishing the activity when there is no navigation back stack.
    private fun popBackOrFinish() {
        // A false result from popBackStack does not count as a failure. Only a thrown exception,
        // such as when no NavController is found, finishes the activity.
        val result = runCatching { findNavController().popBackStack() }
        if (result.isFailure) {
            requireActivity().finish()
        }
    }
}
