package unnamed

import android.app.Activity
import com.tornerel.ads.core.api.ad.SplashAd
import com.tornerel.ads.core.api.listener.newapi.SplashAdListener

/** Creates the launch screen's splash ad and starts loading it; [listener] hears load, show and close. */
object SplashAdFactory {
    /** The app's splash ad unit. */
    const val SPLASH_AD_UNIT = "splash"

    @JvmStatic
    fun create(activity: Activity, listener: SplashAdListener): SplashAd {
        val ad = SplashAd(activity, SPLASH_AD_UNIT)
        ad.setAdListener(listener)
        ad.loadAd()
        return ad
    }
}
