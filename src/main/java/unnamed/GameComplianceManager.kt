package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.fenvitro.unified.antiaddiction.R
import com.fenvitro.unified.antiaddiction.api.agetip.AgeTipsListener
import com.fenvitro.unified.antiaddiction.internal.manger.gamecompliance.GameComplianceInfo
import com.fenvitro.unified.antiaddiction.internal.manger.gamecompliance.HealthGameActivity

/** The game's compliance texts (asset fenvitro/game_compliance.json): age tips and health notice. */
object GameComplianceManager {
    private var info: GameComplianceInfo? = null

    /** Told when the age-tips page opens and closes. */
    var ageTipsListener: AgeTipsListener? = null

    var isHealthGameShowing = false
        private set

    fun getInfo(context: Context): GameComplianceInfo = info ?: GameComplianceInfo.fromJson(
        context,
        context.assets.open("fenvitro/game_compliance.json").bufferedReader().use { it.readText() }
    ).also { info = it }

    fun loadAgeTipsIcon(context: Context, age: Int): Bitmap? = ContextCompat.getDrawable(
        context,
        when (age) {
            8 -> R.drawable.age_tips_8
            12 -> R.drawable.age_tips_12
            else -> R.drawable.age_tips_16
        }
    )?.let { it.toBitmap(maxOf(it.intrinsicWidth, 1), maxOf(it.intrinsicHeight, 1)) }

    fun showHealthGame(context: Context) {
        val info = getInfo(context)
        HealthGameActivity.start(context, info.splashAdvice, info.splashInfo)
    }

    fun onAgeTipsCreated() {
        ageTipsListener?.onAgeTipsOpen()
    }

    fun onAgeTipsStopped() {
        ageTipsListener?.onAgeTipsClose()
    }

    fun onHealthGameCreated() {
        isHealthGameShowing = true
    }

    fun onHealthGameStopped() {
        isHealthGameShowing = false
    }
}
