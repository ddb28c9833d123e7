package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * A shared flow that exposes its current value.
 *
 * @param <T> type of the value
 */
public interface ValueHolder<T> extends SharedFlow<T> {

    /**
     * Current value, readable without collecting the flow.
     */
    T getValue();

    /** Raw form: overrides both SharedFlow's and Flow's collect (Java sees their erasures clash). */
    @Override
    Object collect(FlowCollector collector, Continuation continuation);

}
