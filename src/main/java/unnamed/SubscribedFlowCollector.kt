/*
 * Collector wrapper that passes values straight to its upstream. On subscription it first runs a
 * setup action against a SafeCollector over that upstream. Wrappers chain, so after its own action
 * each one calls onSubscription on the next wrapper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * 把值转发给[upstream]；[onSubscription]时先在[upstream]上执行[action]
 */
internal class SubscribedFlowCollector<T>(
    private val upstream: FlowCollector<T>,
    private val action: suspend (FlowCollector<T>) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) = upstream.emit(value)
    suspend fun onSubscription() {
        val safeCollector = SafeCollector(upstream, coroutineContext)
        try {
            action(safeCollector)
        } finally {
            // The release sits in finally so it happens even when the action throws.
            safeCollector.releaseIntercepted()
        }
        //上游本身也是订阅收集器时，继续执行它的订阅动作
        (upstream as? SubscribedFlowCollector<*>)?.onSubscription()
    }
}
