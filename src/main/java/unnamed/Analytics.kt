package unnamed

import android.app.Application
import android.util.Log

/**
 * The app's one event sink. Every form the callers use (logEvent/track/trackEvent/onEvent/report/evt
 * and the *WithParams variants) records the event in memory and logs it.
 */
object Analytics {

    class Event(val name: String, val params: Map<String, Any?>)

    /** The events recorded since start, oldest first. */
    @JvmStatic
    val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun init(application: Application) {
        Log.d("Analytics", "init ${application.packageName}")
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        events.add(Event(name, HashMap(params)))
        Log.d("Analytics", "$name $params")
    }

    @JvmStatic @JvmOverloads fun track(name: String, params: Map<String, Any?> = emptyMap()) = logEvent(name, params)
    @JvmStatic fun trackEvent(name: String) = logEvent(name)
    @JvmStatic fun onEvent(name: String) = logEvent(name)
    @JvmStatic @JvmOverloads fun onEventV3(name: String, params: Map<String, Any?> = emptyMap()) = logEvent(name, params)
    @JvmStatic fun report(name: String) = logEvent(name)
    @JvmStatic fun evt(name: String, params: Map<String, Any?>) = logEvent(name, params)
    @JvmStatic fun logEventWithParams(name: String, params: Map<String, Any?>) = logEvent(name, params)
    @JvmStatic fun trackWithParams(name: String, params: Map<String, Any?>) = logEvent(name, params)
    @JvmStatic fun trackEventWithParams(name: String, params: Map<String, Any?>) = logEvent(name, params)
    @JvmStatic fun onEventWithParams(name: String, params: Map<String, Any?>) = logEvent(name, params)
}
