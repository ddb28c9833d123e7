package com.fenvitro.unified.antiaddiction.api.event

import unnamed.RealNameResult
import java.util.concurrent.CopyOnWriteArraySet

/** code: 0 the form opened, 1 skipped, 2 submitted with a local check error ([result] holds it). */
class RealNameEvent @JvmOverloads constructor(
    val source: Int,
    val code: Int,
    val result: RealNameResult? = null
) {
    override fun toString() = "RealNameEvent(source=$source, code=$code, result=$result)"
}

fun interface RealNameEventListener {
    fun onRealNameEvent(event: RealNameEvent)
}

/** Hands the SDK's real-name events to the registered listeners. */
object EventManager {
    private val listeners = CopyOnWriteArraySet<RealNameEventListener>()

    fun addRealNameEventListener(listener: RealNameEventListener) = listeners.add(listener)

    fun removeRealNameEventListener(listener: RealNameEventListener) = listeners.remove(listener)

    fun callbackRealNameEvent(event: RealNameEvent) {
        for (l in listeners) l.onRealNameEvent(event)
    }
}
