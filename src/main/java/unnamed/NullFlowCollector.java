/*
 * A raw FlowCollector whose emit takes any value type but never returns normally.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NullFlowCollector implements FlowCollector {
    // Always fails with a NullPointerException.
    @Override
    public Object emit(Object value, Continuation continuation) {
        throw null;
    }
}
