package unnamed;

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

}
