/*
 * Runs the app's splash screen. When the activity is ready, it either asks for phone-state and
 * storage permissions on the first launch or goes straight to initialisation. Initialisation
 * requests a splash ad and then starts the view model's splash flow. When splashResult is false,
 * the fragment navigates to login. When it is true, the fragment waits up to 5 seconds for the ad.
 * The ad callback and the timeout share adLoaded and timeoutRunnable, so whichever comes first
 * decides between showing the ad and going to main.
 */
package com.velvora.goat.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.velvora.goat.App
import com.velvora.goat.databinding.SplashFragmentBinding
import com.velvora.goat.viewmodel.SplashViewModel
import com.sheep.wealth.ssab.R
import com.tornerel.ads.core.api.ad.SplashAd
import com.tornerel.ads.core.api.listener.newapi.SplashAdListener
import com.tornerel.ads.core.api.model.ILineItem
import unnamed.ActivityLauncher
import unnamed.Analytics
import unnamed.KeyValueStore
import unnamed.RankManager
import unnamed.SplashAdFactory
import unnamed.UpdateFlags

class SplashFragment : BaseNavFragment() {

    private var binding: SplashFragmentBinding? = null
    private val viewModel: SplashViewModel by viewModels()
    private var adSplash: SplashAd? = null

    private val permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Registered as a property so registration happens before the fragment is created, as the
     * Activity Result API requires; onPermissionResult continues the same way whatever the result
     * map holds.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        onPermissionResult(result)
    }

    /**
     * Returns early unless ActivityLauncher.isGranted(). The ad is requested before the flow
     * starts, so it may already be ready when splashResult arrives.
     */
    private fun initAndLoad() {
        if (!ActivityLauncher.isGranted()) return
        RankManager.initRankListIfNeeded(App.app)
        UpdateFlags.resetUpdateFlag()
        loadSplashAd()
        viewModel.startSplashFlow()
    }

    override fun onViewBound(view: View) {
        // no-op
    }

    /**
     * Set once onAdLoaded has shown the ad; showAdWhenReady and onTimeout return early when it is
     * true.
     */
    private var adLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLauncher.whenReady(requireActivity()) {
            // The flag is written only in onPermissionResult, so the request is launched at most
            // once per store; later starts go straight to initAndLoad.
            if (!KeyValueStore.get().getBoolean("app_permission_requested", false)) {
                permissionLauncher.launch(permissions)
            } else {
                initAndLoad()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SplashFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.splashResult.observe(viewLifecycleOwner) { ok ->
            handleLoginResult(ok)
        }
    }

    private fun loadSplashAd() {
        adSplash = SplashAdFactory.create(requireActivity(), object : SplashAdListener() {
            override fun onAdLoaded(lineItem: ILineItem) {
                super.onAdLoaded(lineItem)
                // If the callback arrives after onDestroyView cleared binding, nothing is shown
                // and adLoaded stays false.
                if (adSplash != null && binding != null) {
                    // Cancels the pending timeout so it cannot navigate to main while the ad is on
                    // screen.
                    binding?.adContainer?.removeCallbacks(timeoutRunnable)
                    showSplashAd()
                    adLoaded = true
                }
            }

            override fun onAdClosed(lineItem: ILineItem) {
                super.onAdClosed(lineItem)
                startMain()
            }

            override fun onAdShown(lineItem: ILineItem) {
                super.onAdShown(lineItem)
            }
        })
        showSplashAd()
    }

    private fun showSplashAd() {
        // If the view is gone, setContainer receives null.
        adSplash?.setContainer(binding?.adContainer)
        adSplash?.showAd()
    }

    // Runs when waiting for the splash ad has timed out.
    private val timeoutRunnable = Runnable { onTimeout() }

    /**
     * Example: the ad is neither loaded nor ready, so the timeout is posted for 5000 ms; an
     * onAdLoaded within that time cancels it.
     */
    private fun showAdWhenReady() {
        if (adLoaded) return
        if (adSplash?.isReady == true) {
            showSplashAd()
            return
        }
        // The observer fires only while viewLifecycleOwner is active, so binding is set here.
        binding!!.adContainer.postDelayed(timeoutRunnable, 5000L)
    }

    /**
     * After 5 seconds, an ad that became ready is still shown; otherwise the app goes to main
     * without an ad.
     */
    private fun onTimeout() {
        if (adLoaded) return
        if (adSplash?.isReady == true) {
            showSplashAd()
            return
        }
        startMain()
    }

    private fun handleLoginResult(ok: Boolean) {
        if (ok) {
            showAdWhenReady()
        } else {
            // popUpTo inclusive removes splash from the back stack, so Back from login does not
            // return to it.
            val navOptions = navOptions { popUpTo(R.id.splashFragment) { inclusive = true } }
            findNavController().navigate(R.id.loginFragment, null, navOptions)
        }
    }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        KeyValueStore.get().putBoolean("app_permission_requested", true)
        App.app.startBackgroundTasks()
        initAndLoad()
    }

    private fun startMain() {
        // Defers the block until the fragment is resumed, so an ad close that arrives while paused
        // is handled after resuming.
        lifecycleScope.launchWhenResumed {
            // Missing host callbacks give 0.0, so no event is logged; 0.3 logs the event, 0.29
            // does not.
            val moneyValue = App.instance.hostCallbacks?.getCashDouble() ?: 0.0
            if (moneyValue >= 0.3) Analytics.logEvent("check_money_0.3")

            // getBackStackEntry throws when mainFragment is not on the back stack, and the throw
            // is mapped to null. If main already sits under splash, popping returns to it instead
            // of creating a second copy.
            val mainEntry = try { findNavController().getBackStackEntry(R.id.mainFragment) } catch (_: Throwable) { null }
            if (mainEntry != null) {
                findNavController().popBackStack()
                return@launchWhenResumed
            }

            val navOptions = navOptions { popUpTo(R.id.splashFragment) { inclusive = true } }
            findNavController().navigate(R.id.mainFragment, null, navOptions)
        }
    }
}
