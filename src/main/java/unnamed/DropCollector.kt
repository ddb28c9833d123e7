/*
 * Collector that skips the first count values, then forwards the rest downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DropCollector<T>(
    val ref: Ref.IntRef,
    val count: Int,
    val collector: FlowCollector<T>
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val c = ref.element
        if (c >= count) {
            collector.emit(value)
        } else {
            // Tallies a skipped value; with count 2, the first two emits land here and the third
            // is forwarded.
            ref.element = c + 1
        }
    }
}
