/*
 * Extension returning a flow that skips the first count upstream values through DropCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

fun <T> Flow<T>.drop(count: Int): Flow<T> {
    require(count >= 0) { "Drop count should be non-negative, but had $count" }
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            // A fresh counter on each collect, so every collection drops from the start again.
            val ref = Ref.IntRef()
            this@drop.collect(DropCollector<T>(ref, count, collector))
        }
    }
}
