/*
 * Shows a dialog with a main button and a link that turns visible three seconds after the dialog
 * is resumed. The companion show sets both click listeners on a new instance and keeps only the
 * income in its arguments. The main button dismisses this dialog and opens
 * WelfareGuideDialogOpened with the same income. The link dismisses it and navigates to
 * welfareFragment. If the view is created without listeners, the dialog closes itself and calls
 * show again.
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
import com.velvora.goat.databinding.WelfareguideDialogCompletedBinding
import com.velvora.goat.utils.base.BaseDialogFragment
import com.sheep.wealth.ssab.R
import kotlinx.coroutines.delay

class WelfareGuideDialogCompleted : BaseDialogFragment() {
    private var _binding: WelfareguideDialogCompletedBinding? = null

    // 监听点击的事件
    private var primaryClickListener: View.OnClickListener? = null
    private var secondaryClickListener: View.OnClickListener? = null

    // 仅在onCreateView和onDestroyView之间有效
    private val binding: WelfareguideDialogCompletedBinding?
        get() = _binding

    companion object {
        fun show(
            income: Double,
            navi: NavController,
            manager: FragmentManager,
            tag: String = "WelfareGuideDialogCompleted_tag",
        ) {
            // Listeners are set on this instance before showing; only the income is kept in
            // arguments, so a copy that the system recreates can show the dialog again with them.
            val dialogCompleted = WelfareGuideDialogCompleted().apply {
                arguments = Bundle().apply { putDouble("income", income) }
                primaryClickListener = View.OnClickListener {
                    // Dismisses this dialog first, then shows the next one on the same manager.
                    dialog?.dismiss()
                    // 弹出WelfareGuideDialogOpened弹窗
                    WelfareGuideDialogOpened.Companion.show(income, navi, manager, "WelfareGuideDialogOpened_tag")
                }

                secondaryClickListener = View.OnClickListener {
                    dialog?.dismiss()
                    // Uses the NavController captured when show was called.
                    navi.navigate(R.id.welfareFragment)
                }

            }
            dialogCompleted.show(manager, tag)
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
        _binding = WelfareguideDialogCompletedBinding.inflate(inflater, container, false)
        // Never null here, since _binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (primaryClickListener == null) {
            // Recreated (rotation, process restore) without the listeners: reopen through show.
            dismiss()
            // Throws if the activity has no fragment with id navHostFragment or if that fragment
            // is not a NavHostFragment.
            val navHost = requireActivity().supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            // Bundle.getDouble gives 0.0 if "income" is missing, so the new copy would then show
            // 0.0.
            show(requireArguments().getDouble("income"), navHost.navController, parentFragmentManager)
            // Returning here leaves the dismissed copy without click handlers or the delayed link.
            return
        }

        binding?.let { binding ->
            // 主按钮的点击事件监听

            binding.btOpen.setOnClickListener {
                // The safe call keeps a tap from doing anything if the listener is null.
                primaryClickListener?.onClick(it)
            }

            // 去福利界面查看的点击事件监听
            binding.tvGoToWelfare.setOnClickListener {
                secondaryClickListener?.onClick(it)
            }

            // 三秒后显示去福利界面查看
            lifecycleScope.launchWhenResumed {
                // The delay only counts while the fragment is at least resumed, so the link
                // appears three seconds after resume, not after creation.
                delay(3000)
                binding.tvGoToWelfare.visibility = View.VISIBLE
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view hierarchy is not kept after the view is destroyed.
        _binding = null
    }
}
