/*
 * A Flow of Long values whose collect method receives the downstream collector and the caller's
 * coroutine continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class LongFlow implements Flow<Long> {
    @Override
    public Object collect(FlowCollector<? super Long> collector, Continuation<? super Unit> continuation) {
        throw null;
    }
}
