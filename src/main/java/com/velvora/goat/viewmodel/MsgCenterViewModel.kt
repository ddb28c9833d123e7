/*
 * Keeps a paged list of sync messages from the app database in LiveData and updates its items as
 * messages are marked read. refresh resets page to 0 and replaces the list. loadMore moves to the
 * next page and appends to it. Both set hasMore from the size of the page they fetched. Each call
 * launches its own coroutine in viewModelScope, so overlapping calls share and change the same
 * page counter.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvora.goat.App
import kotlinx.coroutines.launch
import unnamed.SyncMessage

class MsgCenterViewModel(application: Application): AndroidViewModel(application) {

    val messages = MutableLiveData<List<SyncMessage>>()

    var page: Int = 0

    val pageSize = 20

    var hasMore = true

    fun refresh(){
        viewModelScope.launch {
            page = 0
            val messageDao = App.database.msgEntityDao
            val items = messageDao.fetchPage(page, pageSize)
            // A full page means more may follow: 20 items gives true and 7 gives false. A last
            // page of exactly 20 leaves it true until the next fetch comes back empty.
            hasMore = items.size >= pageSize
            messages.value = items
        }
    }

    fun loadMore(){
        viewModelScope.launch {
            // This is incremented before the fetch, so the first loadMore after refresh asks for
            // page 1.
            page++
            val messageDao = App.database.msgEntityDao
            val items = messageDao.fetchPage(page, pageSize)
            hasMore = items.size >= pageSize
            if (items.isNotEmpty()) {
                // The new list holds the current items first and then the fetched ones. With no
                // current value it holds only the fetched page.
                val totalItems = mutableListOf<SyncMessage>().apply {
                    messages.value?.let { addAll(it) }
                    addAll(items)
                }
                messages.value = totalItems
            } else {
                // re-post the current list so observers see the load has finished
                messages.value = messages.value
            }
        }
    }

    fun markAsRead(id: Long) {
        viewModelScope.launch {
            val messageDao = App.database.msgEntityDao
            messageDao.markRead(id, 1)
            // Items are updated in place after the DAO write. The same list is then set again so
            // observers redraw.
            messages.value?.forEach { item ->
                if (item.id == id) {
                    item.read_status = 1
                }
            }
            messages.value = messages.value
        }
    }

    fun markAllAsRead() {
        viewModelScope.launch {
            val messageDao = App.database.msgEntityDao
            messageDao.markAllRead()
            messages.value?.forEach { item ->
                item.read_status = 1
            }
            messages.value = messages.value
        }
    }
}
