package unnamed

import android.os.Build

/** The device fields sent with analytics events. */
object DeviceInfo {
    @JvmStatic
    fun getParams(): Map<String, String> = mapOf(
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "os_version" to Build.VERSION.RELEASE,
    )
}
