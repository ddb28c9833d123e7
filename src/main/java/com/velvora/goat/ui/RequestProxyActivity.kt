/*
 * Answers another app's request for the user's WeChat open id through an activity result. For an
 * absent action code or 1002, it waits until resumed, shows a progress bar, and takes the stored
 * open id or logs in to WeChat after initialising RichOX. It returns RESULT_OK with the id, this
 * package name and the WeChat app id, or RESULT_CANCELED without an id. Any other action code is
 * cancelled at once.
 */
package com.velvora.goat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velvora.goat.api.RichOXManager
import com.velvora.goat.databinding.ActivityRequestProxyBinding
import unnamed.AppConfig
import unnamed.LoginHelper
import unnamed.UserStore

class RequestProxyActivity : AppCompatActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRequestProxyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.d("requestProxy", "${intent.extras}")
        // -1 is the default when the caller sent no action_code extra.
        val action = intent.getIntExtra("action_code", -1)
        // Only requests without an action code or with action 1002 are handled
        if (action == -1 || action == 1002) {
            lifecycleScope.launchWhenResumed {
                binding.progressBar.show()
                var openId = UserStore.getLastOpenId()
                if (openId == null) {
                    RichOXManager.initRichOx(this@RequestProxyActivity)
                    val loginRst = LoginHelper.loginWechat()
                    openId = loginRst.bean?.wechatInfo?.openId
                }

                // These extras go out with both results, so the caller gets the host package and
                // app id even when no open id was found.
                val intent = Intent().apply {
                    putExtra("host_package_name", packageName)
                    putExtra("wechat_app_id", AppConfig.weChatAppId)

                }
                if (openId == null) {
                    setResult(Activity.RESULT_CANCELED, intent)
                } else {
                    intent.putExtra("wechat_open_id", openId)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

    }
}
