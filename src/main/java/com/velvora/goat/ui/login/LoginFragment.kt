/*
 * Shows the WeChat login screen. onCreate initialises ModooHelper and tracks the screen being
 * shown. The view binding lives only between onCreateView and onDestroyView. A tap runs the login
 * in a coroutine. On success it sets the logged-in flag and navigates to the splash screen,
 * removing login from the back stack. On failure it tracks the result code and shows a toast. An
 * age-tips icon is also placed in its own container, and its listener only logs.
 */
package com.velvora.goat.ui.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.velvora.goat.databinding.FragmentLoginBinding
import com.velvora.goat.ui.BaseNavFragment
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import com.fenvitro.unified.antiaddiction.api.AntiAddiction
import com.fenvitro.unified.antiaddiction.api.agetip.AgeTipsListener
import com.we.modoo.ModooHelper
import unnamed.Analytics
import unnamed.LoginHelper

class LoginFragment : BaseNavFragment() {
	/**
	 * Non-null only while the view exists. Accessing it with !! outside that window throws.
	 */
	private var binding: FragmentLoginBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ModooHelper.init(requireActivity().applicationContext)
		Analytics.track("login_show")
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentLoginBinding.inflate(inflater, container, false)
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the binding keeps the fragment from holding views after they are destroyed,
		// since the fragment can outlive its view.
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// This is safe because onViewCreated runs after onCreateView has set the binding.
		val binding = binding!!
		val antiAddiction = AntiAddiction.getInstance()
		binding.loginWechat.setOnClickListener {
			Tracker.onClick(it)
			Analytics.track("login_wechat_click")
			// The block starts only once the fragment is resumed and suspends while it is not.
			// lifecycleScope follows the fragment's lifecycle, not the view's.
			lifecycleScope.launchWhenResumed {
				val result = LoginHelper.loginWechat()
				if (result.isSuccess()) {
					Analytics.track("login_success")
// popUpTo with inclusive removes loginFragment itself, so pressing back from splash does not
// return to login.
val temp = navOptions {
    popUpTo(R.id.loginFragment) {
        inclusive = true
    }
}
								// The flag is set before navigating, so the splash screen sees the
								// user as logged in.
								LoginHelper.setLoggedIn(true)
					findNavController().navigate(R.id.splashFragment,null, temp)
				} else {
					// The failure reason is the result's code, sent as the "reason" parameter.
					Analytics.trackWithParams(
						"login_failed",
						mapOf("reason" to result.code)
					)
					Toast.makeText(requireActivity(), "登录失败", Toast.LENGTH_SHORT).show()
				}
			}
		}
		// The icon is shown inside ageContainer. Only the show success and show failure callbacks
		// do anything, and both only log.
		antiAddiction.showAgeTipsIcon(binding.ageContainer, object : AgeTipsListener {

			override fun onAgeTipsOpen() {}

			override fun onAgeTipsClose() {}

			override fun onIconClick() {}

			override fun onIconShowSuccess() {
				Log.d("AntiAddiction", "onIconShowSuccess ")
			}

			override fun onIconShowFail(message: String?) {
				Log.d("AntiAddiction", "onIconShowFail $message")
			}
		})
	}
}
