package unnamed;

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
