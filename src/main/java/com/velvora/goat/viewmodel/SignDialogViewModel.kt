package com.velvora.goat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.velvora.goat.utils.SignHelper
import unnamed.SignRecord

/** The 14 sign-in days of the sign dialog and today's record among them. */
class SignDialogViewModel : ViewModel() {
    private val signList: LiveData<List<SignRecord>> = SignHelper.getSignHistoryLiveData()

    fun getSignList(): LiveData<List<SignRecord>> = signList

    /** Today's record when today is signed, else null. */
    fun getSignData(): SignRecord? {
        val today = SignHelper.formatDate(System.currentTimeMillis())
        return signList.value?.firstOrNull { it.signDay == today && it.isSigned }
    }
}
