/*
 * A raw FlowCollector whose emit takes each value together with the caller's continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingCollector implements FlowCollector {

    @Override
    public Object emit(Object obj, Continuation continuation) {
        throw null;
    }
}
