/*
 * A Flow that can also give a flow limited to a count.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface CountableFlow<T> extends Flow<T> {
    Flow<T> take(int i);
}
