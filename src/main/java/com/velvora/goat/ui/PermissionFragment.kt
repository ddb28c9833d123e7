package com.velvora.goat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.velvora.goat.databinding.FragmentAppPermissionBinding
import com.velvora.goat.model.GameDetail
import com.velvora.goat.ui.adapters.PermissionAdapter

/** The `permissionFragment` destination: lists the "permissions" array that GameMetaAdapter passes. */
class PermissionFragment : BaseNavFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAppPermissionBinding.inflate(inflater, container, false)
        val permissions = arguments?.let {
            BundleCompat.getParcelableArray(it, "permissions", GameDetail.ApkPermission::class.java)
        }
        binding.recyclerView.adapter = PermissionAdapter().apply {
            permissions?.forEach { this.permissions.add(it as GameDetail.ApkPermission) }
        }
        return binding.root
    }
}
