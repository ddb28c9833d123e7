// Stand-in for the NestedRecyclerViewStateRecoverAdapter snippet (br.com.nestedrecyclerviewstate),
// which has no served artifact: a ListAdapter that keeps the scroll state of each holder's nested
// list under the holder's id, written from its callers (HomeGameAdapter).
package br.com.nestedrecyclerviewstate.staterestoration

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.ExposureTrackable

abstract class NestedRecyclerViewStateRecoverAdapter<T, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    private val states = HashMap<String, Parcelable?>()

    /** Subclasses bind first, then call this to restore the nested list's saved position. */
    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder !is ExposureTrackable) return
        val layoutManager = holder.getLayoutManager() ?: return
        val state = states[holder.id]
        if (state != null) layoutManager.onRestoreInstanceState(state) else layoutManager.scrollToPosition(0)
    }

    override fun onViewRecycled(holder: VH) {
        if (holder is ExposureTrackable) {
            states[holder.id] = holder.getLayoutManager()?.onSaveInstanceState()
        }
        super.onViewRecycled(holder)
    }
}
