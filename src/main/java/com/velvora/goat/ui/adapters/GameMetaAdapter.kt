/*
 * Lists label/value rows of game metadata in a RecyclerView; each MetaItem pairs a string resource
 * key with a display value and optional extraData. The owner assigns metas, and the adapter reads
 * that list by position for both the item count and binding; assigning it does not notify the
 * adapter by itself. Rows that carry extraData are clickable and go through onMetaClick, which
 * picks the permission screen or the web view screen from the row's key.
 */
package com.velvora.goat.ui.adapters

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.findNavController
import com.velvora.goat.databinding.GameMetaBinding
import com.velvora.goat.model.GameDetail
import com.velvora.goat.ui.WebViewFragmentArgs
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import unnamed.Analytics
import unnamed.inflater

class GameMetaAdapter : LifecycleAdapter() {

    class MetaItem(@StringRes val keyResId: Int, val value: String, val extraData: Any?) {

        /**
         * Two items are equal only when the key, the value and extraData (by its own equals) all
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MetaItem) {
                return false
            }
            if (keyResId != other.keyResId) {
                return false
            }
            if (value != other.value) {
                return false
            }
            if (extraData != other.extraData) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = keyResId.hashCode()
            result = 31 * result + value.hashCode()
            // The fields are combined with a factor of 31, matching the fields used by equals; a
            // null extraData contributes 0.
            result = 31 * result + (extraData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Meta(keyResId=${keyResId}, value=${value}, extraData=${extraData})"
        }
    }

    companion object {

        /**
         * Only the permissions and privacy keys navigate; a row with any other key only reports
         * the tap to Tracker.
         */
        fun onMetaClick(meta: MetaItem, binding: GameMetaBinding, it: View?) {
            Tracker.onClick(it)
            when {
                meta.keyResId == R.string.game_permissions -> {
                    // If extraData is not an ApkInfo, or it has no permissions_cn, the bundle
                    // stores null under "permissions".
                    val apkInfo = meta.extraData as? GameDetail.ApkInfo
                    val action = Bundle().apply {
                        putParcelableArray(
                            "permissions",
                            apkInfo?.permissions_cn?.toTypedArray()
                        )
                    }
                    Analytics.onEvent("detailspage_permission")
                    binding.root.findNavController()
                        .navigate(R.id.permissionFragment, action)
                }
                meta.keyResId == R.string.privacy_policy -> {
                    // If extraData is not a String, null is passed to the builder.
                    val privacy = meta.extraData as? String
                    val arguments = WebViewFragmentArgs.Builder(privacy).build().toBundle()
                    Analytics.onEvent("detailspage_privacy")
                    binding.root.findNavController()
                        .navigate(R.id.webViewFragment, arguments)
                }
            }
        }
    }

    /**
     * Declared as a List, so updates replace the whole list rather than changing it in place.
     */
    var metas: List<MetaItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindHolder {
        val binding = GameMetaBinding.inflate(parent.inflater(), parent, false)
        return ViewBindHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewBindHolder, position: Int) {
        // A holder whose binding is not a GameMetaBinding is left unbound.
        val binding = holder.binding as? GameMetaBinding ?: return
        val meta = metas[position]
        binding.tvMetaTitle.setText(meta.keyResId)
        binding.tvMetaValue.text = meta.value
        // Rows without extraData clear their listener, so a recycled holder does not keep a
        // previous row's handler.
        if (meta.extraData != null) {
            binding.root.setOnClickListener {
                onMetaClick(meta, binding, it)
            }
        } else {
            binding.root.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return metas.size
    }
}
