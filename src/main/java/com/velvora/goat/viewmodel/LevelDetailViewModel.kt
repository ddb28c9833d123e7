package com.velvora.goat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.richox.base.bean.user.ROXUserInfo
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.db.entity.AccountInfo
import com.velvora.goat.utils.UserLevelHelper

/** User, level and the cash already withdrawn, for the level page. */
class LevelDetailViewModel : ViewModel() {
    fun getUserInfo(): LiveData<ROXUserInfo?> = RichOXManager.userInfoLiveData

    fun getLevel(): LiveData<AccountInfo.Level?> = UserLevelHelper.currentLevelLiveData

    /** Sum in yuan of the withdrawals that succeeded (status 100). */
    fun getWithdrawnAmount(): LiveData<Double> = RichOXManager.getAssetsInfoLiveData().map { info ->
        info?.withdrawRecords.orEmpty()
            .filter { it.status == 100 }
            .sumOf { it.cashAmount }
    }
}
