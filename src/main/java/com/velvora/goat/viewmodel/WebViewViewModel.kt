package com.velvora.goat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The address the web page screen shows. */
class WebViewViewModel : ViewModel() {
    private val _url = MutableLiveData<String?>()
    val url: LiveData<String?> get() = _url

    fun setUrl(url: String?) {
        _url.value = url
    }
}
