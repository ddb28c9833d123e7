/*
 * Base flow that wraps each collector in a SafeCollector tied to the caller's coroutine context
 * before passing it to the subclass's d.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

abstract class AbstractFlow<T> : Flow<T> {

    public abstract suspend fun d(collector: FlowCollector<T>)

    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            d(safeCollector)
        } finally {
            // Runs even if d throws, releasing the wrapper's intercepted continuation.
            safeCollector.releaseIntercepted()
        }
    }
}
