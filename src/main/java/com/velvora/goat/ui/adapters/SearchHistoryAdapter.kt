package com.velvora.goat.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.velvora.goat.databinding.SearchhistoryAdapterBinding
import com.velvora.goat.databinding.SearchhistoryAdapterDelallBinding
import unnamed.SearchHistory

/**
 * Search history rows and, below them when there are any, a "clear all" footer. The delete icon of
 * a row goes to the item click listener, a tap on the row to the item action listener.
 */
class SearchHistoryAdapter : ListAdapter<SearchHistory, RecyclerView.ViewHolder>(Diff()) {
    private var itemClickListener: ((SearchHistory, View) -> Unit)? = null
    private var itemActionListener: ((SearchHistory, View) -> Unit)? = null
    private var footerClickListener: ((View) -> Unit)? = null

    fun setItemClickListener(listener: (SearchHistory, View) -> Unit) {
        itemClickListener = listener
    }

    fun setItemActionListener(listener: (SearchHistory, View) -> Unit) {
        itemActionListener = listener
    }

    fun setFooterClickListener(listener: (View) -> Unit) {
        footerClickListener = listener
    }

    override fun getItemCount(): Int = if (currentList.isEmpty()) 0 else currentList.size + 1

    /** The footer comes with the first row and goes with the last one. */
    override fun onCurrentListChanged(previousList: List<SearchHistory>, currentList: List<SearchHistory>) {
        if (previousList.isEmpty() && currentList.isNotEmpty()) notifyItemInserted(currentList.size)
        if (previousList.isNotEmpty() && currentList.isEmpty()) notifyItemRemoved(0)
    }

    override fun getItemViewType(position: Int): Int = if (position < currentList.size) TYPE_ITEM else TYPE_FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ITEM) {
            ItemHolder(SearchhistoryAdapterBinding.inflate(inflater, parent, false))
        } else {
            FooterHolder(SearchhistoryAdapterDelallBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemHolder -> {
                val item = getItem(position)
                holder.binding.tvKey.text = item.key
                holder.binding.ivDel.setOnClickListener {
                    Tracker.onClick(it)
                    itemClickListener?.invoke(item, it)
                }
                holder.binding.llItem.setOnClickListener {
                    Tracker.onClick(it)
                    itemActionListener?.invoke(item, it)
                }
            }
            is FooterHolder -> holder.binding.tvDelall.setOnClickListener {
                Tracker.onClick(it)
                footerClickListener?.invoke(it)
            }
        }
    }

    class ItemHolder(val binding: SearchhistoryAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    class FooterHolder(val binding: SearchhistoryAdapterDelallBinding) : RecyclerView.ViewHolder(binding.root)

    class Diff : DiffUtil.ItemCallback<SearchHistory>() {
        override fun areItemsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem == newItem
    }

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_FOOTER = 1
    }
}
