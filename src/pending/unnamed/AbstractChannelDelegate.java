/*
 * Coroutine that is also a Channel and forwards the channel operations it overrides to a wrapped
 * delegate channel. Cancelling the coroutine cancels the delegate too. a builds a cause when none
 * is given and passes it to F. F converts the cause, cancels the delegate with it, and then calls
 * D with the same exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;

public class AbstractChannelDelegate<E> extends AbstractCoroutine<Unit> implements Channel<E> {

    public final Channel<E> delegate;

    public AbstractChannelDelegate(CoroutineContext parentContext, Channel<E> delegate, boolean active, boolean nested) {
        super(parentContext, active, nested);
        this.delegate = delegate;
    }

    public final Channel<E> getDelegate() {
        return delegate;
    }

    @Override
    public final void a(CancellationException cause) {
        // Returns early if the coroutine is already cancelled, so repeated cancellation does not
        // reach the delegate again.
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a default JobCancellationException that names this job as
        // its source.
        if (cause == null) {
            cause = new JobCancellationException(JobSupport.w(this), null, this);
        }
        F(cause);
    }

    @Override
    public void F(Throwable cause) {
        CancellationException exception = JobSupport.v0(this, cause, null, 1, null);
        // The delegate is cancelled before D is called, so the channel is shut as part of the
        // coroutine's own cancellation.
        delegate.a(exception);
        D(exception);
    }

    @Override
    public boolean close(Throwable cause) {
        return delegate.close(cause);
    }

    @Override
    public Object g(Continuation<? super ChannelResult<? extends E>> continuation) {
        Object result = delegate.g(continuation);
        IntrinsicsKt.d();
        return result;
    }

    @Override
    public Object c() {
        return delegate.c();
    }

    @Override
    public Object send(E element, Continuation<? super Unit> continuation) {
        return delegate.send(element, continuation);
    }

    @Override
    public SelectClause2<E, SendChannel<E>> getOnSend() {
        return delegate.getOnSend();
    }

    @Override
    public void invokeOnClose(Function1<? super Throwable, Unit> handler) {
        delegate.invokeOnClose(handler);
    }

    @Override
    public boolean isClosedForSend() {
        return delegate.isClosedForSend();
    }

    @Override
    public boolean offer(E element) {
        return delegate.offer(element);
    }

    @Override
    public Object trySend_JP2dKIU(E element) {
        return delegate.trySend_JP2dKIU(element);
    }

    @Override
    public ChannelIterator<E> iterator() {
        return delegate.iterator();
    }

}
