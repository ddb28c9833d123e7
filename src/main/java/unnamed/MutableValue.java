/*
 * A readable value that is also a shared flow, adding a setter and a compare-and-set update.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface MutableValue<T> extends ValueHolder<T>, MutableSharedFlow<T> {

    @Override
    T getValue();

    void setValue(T value);

    boolean compareAndSet(T expect, T update);
}
