/*
 * A Unit coroutine whose uncaught failures go to the context's CoroutineExceptionHandler. Passing
 * true links it as a child of the context's Job, and returning true marks the exception as
 * handled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class HandlingCoroutine extends AbstractCoroutine<Unit> {
    public HandlingCoroutine(CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, true, active);
    }

    @Override
    public boolean handleJobException(Throwable th) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th);
        return true;
    }
}
