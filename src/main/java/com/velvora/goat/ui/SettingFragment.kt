/*
 * Settings screen that wires each row of the settings layout to an action. Logout and account
 * deletion first go through a confirmation dialog, and the notice switch mirrors and writes the
 * enabled flag in MsgSyncManager. The other rows share the user id, open the about or demo screen,
 * open policy pages or show a toast. The view binding exists only between onCreateView and
 * onDestroyView, so each handler reads it through the non-null accessor. Account deletion is
 * handed to SettingViewModel, while logout clears the stored login state here and then resets
 * navigation to the login screen.
 */
package com.velvora.goat.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.databinding.FragmentSettingsBinding
import com.velvora.goat.viewmodel.SettingViewModel
import com.sheep.wealth.ssab.R
import unnamed.ActivityLauncher
import unnamed.ChannelNameProvider
import unnamed.LoginHelper
import unnamed.MsgSyncManager
import unnamed.ShareHelper
import unnamed.UserStore

class SettingFragment : BaseNavFragment() {

    // 懒加载的viewModel，immutable
    private val viewModel: SettingViewModel by viewModels()

    // mutable, view binding field
    private var _binding: FragmentSettingsBinding? = null

    // binding非空断言
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment framework attaches the returned root to
        // container itself.
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment stays on
        // the back stack; any later read through binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemLogout.setOnClickListener { onLogoutClicked() }
        // init msg sync switcher listener
        binding.switchNotice.isChecked = MsgSyncManager.isEnabled()
        // The checked state is set before this listener is attached, so restoring it does not
        // write back to MsgSyncManager; each later toggle writes at once.
        binding.switchNotice.setOnCheckedChangeListener { switch, isChecked ->
            MsgSyncManager.setEnabled(isChecked)
        }
        binding.itemContactUs.setOnClickListener { onUserIdClicked() }
        binding.itemAbout.setOnClickListener { onAboutClicked() }
        binding.itemPrivacy.setOnClickListener { onPolicyClicked() }
        binding.itemUpdate.setOnClickListener { onServiceClicked() }
        binding.itemPush.setOnClickListener { onUpdateClicked() }
        binding.itemDeleteAccount.setOnClickListener { onDeleteAccountClicked() }
    }

    private fun onLogoutClicked() {
        ConfirmDialogFragment.show(
            parentFragmentManager, "",
            getString(R.string.logout_dialog_title),
            {
               // 清空返回栈到主页后跳转登录页
               val options = NavOptions.Builder().setPopUpTo(R.id.mainFragment, true)
                   .build()
               // Login state is cleared before navigating, and the inclusive popUpTo removes
               // mainFragment and everything above it, so pressing back on the login screen cannot
               // return to the main screen.
               clearLoginState()
               findNavController().navigate(R.id.loginFragment, null, options)
            }, null
        )
    }

    /**
     * 清除登录态
     */
    private fun clearLoginState() {
        UserStore.saveOpenId(null)
        LoginHelper.logout()
    }

    private fun onUserIdClicked() {
        // Reads the latest cached user info without observing it; if nothing has loaded yet, the
        // id falls back to a fixed placeholder string.
        val userInfo = RichOXManager.userInfoLiveData.value
        val uid = userInfo?.id ?: "unknow_userid"
        val deviceId = userInfo?.deviceId
        val leg = ChannelNameProvider.getChannelName()
        // Channel name and user id are joined with an underscore, e.g. channel "store" and id "42"
        // give "store_42".
        val shareDesc = "${leg}_${uid}"
        ShareHelper.getInstance().open(activity, uid,shareDesc)
    }

    private fun onAboutClicked() {
        // isLoggable is true only when this tag's log level has been raised to VERBOSE on the
        // device, so only such devices reach the demo screen; every other device opens about us.
        if (Log.isLoggable("debug_apk", Log.VERBOSE)){
            findNavController().navigate(R.id.demoFragment)
        } else{
            findNavController().navigate(R.id.aboutUsFragment)
        }
    }
    private fun onPolicyClicked() {
        // requireActivity throws if the fragment is detached, but click handlers only fire while
        // the view is shown.
        ActivityLauncher.openPrivacyPolicy(requireActivity())
    }
    private fun onServiceClicked() {
        ActivityLauncher.openUserAgreement(requireActivity())
    }
    private fun onUpdateClicked() {
        ToastUtils.showShort(getString(R.string.already_update_hint))
    }
    /**
     * Deletion runs only from the dialog's confirm callback; the second callback is null.
     */
    private fun onDeleteAccountClicked() {
        // 注销账号
        ConfirmDialogFragment.show(
            parentFragmentManager, "",
            getString(R.string.del_account_dialog_title),
            { viewModel.doDelAccount() }, null
        )
    }
}
