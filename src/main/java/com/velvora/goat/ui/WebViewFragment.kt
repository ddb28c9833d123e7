/*
 * Shows a web page for a URL taken from the navigation arguments and kept in the view model.
 * onCreate stores the URL and logs an event for the message-detail type. onViewCreated loads the
 * URL, wires swipe-to-refresh to reload, then calls setupWebView, which installs the clients,
 * enables JavaScript and loads the URL again. The clients drive the progress bar, the refresh
 * indicator and the toolbar title. They read binding null-safely because it exists only between
 * onCreateView and onDestroyView.
 */
package com.velvora.goat.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.viewModels
import com.velvora.goat.databinding.WebviewFragmentBinding
import com.velvora.goat.viewmodel.WebViewViewModel
import unnamed.Analytics
import unnamed.UiHandler
import unnamed.WebChromeClientBase
import unnamed.WebViewClientBase

class WebViewFragment : BaseNavFragment() {

    private var binding: WebviewFragmentBinding? = null
    private val viewModel: WebViewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = WebViewFragmentArgs.fromBundle(requireArguments())
        viewModel.setUrl(args.url)
        // TextUtils.equals accepts a null type, so only an exact "TYPE_MSG_DETAIL" logs the event.
        if (TextUtils.equals(args.type, "TYPE_MSG_DETAIL")) {
            Analytics.logEvent("msg_detail_show")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebviewFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The WebView is destroyed before binding is cleared, and client callbacks check binding
        // before touching views.
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val localBinding = binding!!

        // If the URL value is null, nothing is loaded at this point.
        viewModel.url.value?.let { localBinding.webView.loadUrl(it) }

        // Reloads the current page; the spinner is cleared in onPageFinished.
        localBinding.swipeRefresh.setOnRefreshListener { localBinding.webView.reload() }

        setupWebView()
    }

    private fun setTitle(title: String?) {
        binding?.appToolbar?.title = title
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding!!.webView.apply {
            webViewClient = object : WebViewClientBase() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding?.let {
                        // Defers the update to the root view's message queue and re-reads binding
                        // inside the posted block, since the view may be gone by then.
                        it.root.post {
                            binding?.swipeRefresh?.isRefreshing = false
                            binding?.progress?.visibility = View.GONE
                        }
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The progress bar is shown on every page start and hidden again in
                    // onPageFinished.
                    binding?.progress?.visibility = View.VISIBLE
                }
            }
            webChromeClient = object : WebChromeClientBase() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // newProgress runs from 0 to 100 as reported by the WebChromeClient.
                    binding?.progress?.setProgress(newProgress)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Posted through UiHandler; setTitle does nothing when binding is null.
                    UiHandler.post { setTitle(title) }
                }
            }
            settings.javaScriptEnabled = true
            // MIXED_CONTENT_COMPATIBILITY_MODE lets an HTTPS page load some insecure subresources,
            // following the WebView's own rules for that mode.
            settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            Log.d(WebViewClientBase.TAG, "loadUrl ${viewModel.url}")
            val url = viewModel.url.value
            WebViewClientBase.logUrl(url)
            loadUrl(url)
        }
    }
}
