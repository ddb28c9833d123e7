package unnamed

import android.os.Build
import org.json.JSONObject

/** The device fields sent with analytics events. */
object DeviceInfo {
    @JvmStatic
    fun getParams(): Map<String, String> = mapOf(
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "os_version" to Build.VERSION.RELEASE,
    )

    /** The same fields as JSON, merged into ad event records (AdEventInfo). */
    fun toJson(): JSONObject = JSONObject(getParams())
}
