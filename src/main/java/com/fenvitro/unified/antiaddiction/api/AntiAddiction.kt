package com.fenvitro.unified.antiaddiction.api

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.fenvitro.unified.antiaddiction.api.agetip.AgeTipsListener
import com.fenvitro.unified.antiaddiction.internal.manger.gamecompliance.AgeTipsActivity
import unnamed.DisplayUtils
import unnamed.GameComplianceManager
import unnamed.Logger
import unnamed.TimeLimitManager

/** Entry of the anti-addiction SDK: init (health notice + play-time limits), the age-tips icon. */
class AntiAddiction private constructor() {
    var appId: String? = null
        private set

    /** Set once init ran: from then on the user's play session is counted. */
    var isLoggedIn = false
        private set

    /** Whether TimeLimitManager opens the limit page itself (callbacks fire either way). */
    val autoShowTimeLimitPage = true

    /** Heartbeat address (a setting); null keeps the heartbeat off. */
    var heartBeatUrl: String? = null

    fun init(context: Context, appId: String) {
        Logger.info("AntiAddiction", "init $appId")
        val app = context.applicationContext
        this.appId = appId
        isLoggedIn = true
        GameComplianceManager.showHealthGame(app)
        TimeLimitManager.INSTANCE.start3(app)
    }

    /** Puts the age-rating icon into [container]; a tap opens the age tips of the configured age. */
    fun showAgeTipsIcon(container: ViewGroup, listener: AgeTipsListener?) {
        val context = container.context
        val info = GameComplianceManager.getInfo(context)
        val icon = info.ageTipsIcon
        if (icon == null) {
            listener?.onIconShowFail("age tips icon missing")
            return
        }
        val size = DisplayUtils.dp2px(context, 40)
        val iv = ImageView(context)
        iv.setImageBitmap(icon)
        iv.setOnClickListener {
            listener?.onIconClick()
            GameComplianceManager.ageTipsListener = listener
            AgeTipsActivity.start(context, info.age, info.ageTips)
        }
        container.removeAllViews()
        container.addView(iv, ViewGroup.LayoutParams(size, size))
        listener?.onIconShowSuccess()
    }

    companion object {
        private val instance = AntiAddiction()

        @JvmStatic
        fun getInstance(): AntiAddiction = instance
    }
}
