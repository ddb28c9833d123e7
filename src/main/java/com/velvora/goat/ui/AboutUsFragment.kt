package com.velvora.goat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.velvora.goat.databinding.AboutusFragmentBinding

/** About us: the app's version. */
class AboutUsFragment : BaseNavFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AboutusFragmentBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        val context = requireContext()
        binding.versionText.text =
            "V" + context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return binding.root
    }
}
