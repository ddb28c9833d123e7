/*
 * A Flow of Long that emits nothing; any collection stops at once, before the collector is used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class NullFlow implements Flow<Long> {
    // Always fails with a NullPointerException.
    @Override
    public Object collect(FlowCollector<? super Long> collector, Continuation<? super Unit> continuation) {
        throw null;
    }
}
