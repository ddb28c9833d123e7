/*
 * Tracks login state and performs visitor and WeChat login through RichOXManager. The logged-in
 * flag is persisted under has_login; loginWechat reuses an existing user with an open id,
 * otherwise ensures a user through loginVisitor, suspends for a WeChat code, and exchanges it for
 * user info.
 */
package unnamed

import android.util.Log
import com.velvora.goat.App
import com.velvora.goat.api.RichOXManager
import com.richox.base.bean.user.ROXUserInfo
import com.we.modoo.ModooHelper
import com.we.modoo.core.LoginType
import kotlinx.coroutines.suspendCancellableCoroutine

object LoginHelper {

    fun logout() {
        setLoggedIn(false)
        RichOXManager.clearLiveData()
    }

    fun isLoggedIn(): Boolean = KeyValueStore.shared().getBoolean("has_login", false)
    fun setLoggedIn(isLoggedIn: Boolean) = KeyValueStore.shared().putBoolean("has_login", isLoggedIn)

    fun getWechatOpenId(): String? {
        val userInfo = RichOXManager.userInfoLiveData.value
        return userInfo?.wechatInfo?.openId
    }

    fun hasValidOpenId(): Boolean {
        val openId = RichOXManager.userInfoLiveData.value?.wechatInfo?.openId
        // Also rejects the literal text null, so an openId of "null" counts as missing.
        return !openId.isNullOrEmpty() && openId != "null"
    }

    suspend fun loginVisitor(): ApiResult<ROXUserInfo> {
        val userInfo = RichOXManager.userInfoLiveData.value
        if (userInfo != null) {
            return ApiResult.success(userInfo)
        }
        return RichOXManager.loginVisitor()
    }

    suspend fun loginWechat(): ApiResult<ROXUserInfo> {
        if (hasValidOpenId()) {
            return ApiResult.success(RichOXManager.userInfoLiveData.value)
        }
        var userInfo = RichOXManager.userInfoLiveData.value
        if (userInfo == null) {
            val ret = loginVisitor()
            if (ret.isSuccess()) {
                userInfo = ret.bean!!
            } else {
                return ret
            }
        }

        // hasValidOpenId reads userInfoLiveData afresh, so this check sees its value after
        // loginVisitor.
        if (hasValidOpenId()) {
            return ApiResult.success(userInfo)
        }

        // A cancelled or failed WeChat login yields null and returns failed(-1, ...) without
        // calling RichOXManager.
        val wxCode = requestWechatCode() ?: return ApiResult.failed(-1, "wx code 获取失败")

        val channel = AppConfig.channel
        val ret = RichOXManager.loginWechat(wxCode, channel)
        Log.d("RichOXManage", "responseBean=$ret")
        if (ret.isSuccess()) {
            Analytics.track("first_login_success")
            App.client.saveWeChatId(ret.bean!!.wechatInfo.openId)
        }
        return ret
    }

    suspend fun requestWechatCode(): String? =
        suspendCancellableCoroutine<String?> { cont ->
            ModooHelper.setLoginCallback(LoginCallbackImpl(cont))
            // The callback is registered before login starts so the SDK's result resumes this
            // coroutine.
            ModooHelper.login(LoginType.Wechat)
        }

}
