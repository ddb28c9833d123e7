/*
 * Runs a suspend block on the current thread under a given coroutine context, and picks which
 * FlowCollector to hand back for a context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Runs the block in the given context without dispatching, restoring the thread context afterwards.
suspend fun <T, V> invokeSuspendBlock(context: CoroutineContext, receiver: V, oldValue: Any? = threadContextElements(context),
                                      block: suspend (V) -> T): T = suspendCoroutineUninterceptedOrReturn { completion ->
    val job = updateThreadContext(context, oldValue)
    // The block's value or COROUTINE_SUSPENDED becomes this call's result, so a block that does
    // not suspend returns without the caller suspending.
    try {
        val frameContinuation = ContextContinuation<T>(completion, context)
        block.startCoroutineUninterceptedOrReturn(receiver, frameContinuation)
    } finally {
        // Runs even when the block throws, so the updated thread context is undone on every exit
        // path.
        restoreThreadContext(context, job)
    }
}
fun <T> FlowCollector<T>.createSafeCollectorIfNeedExport(context: CoroutineContext): FlowCollector<T> {
    // Collectors already of these two types are returned unchanged; any other is wrapped together
    // with the context.
    return if (this is SafeCollector<*> || this is UnitCollector) {
        this
    } else {
        UndispatchedCollector(this, context)
    }
}
