/*
 * A channel buffer holding at most one element. A send hands its element straight to a suspended
 * receiver when the slot is empty; otherwise it replaces the stored value and passes any dropped
 * value to the undelivered-element callback. One ReentrantLock guards the slot and the receive
 * queueing overridden here. pollInternal takes and empties the slot, and cancellation clears it.
 * The EMPTY sentinel, not null, marks an empty slot, so a stored null still counts as a value.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.internal.UndeliveredElementException;

public class ConflatedChannel<E> extends AbstractChannel<E> {
    public final ReentrantLock lock = new ReentrantLock();
    public Object value;

    public ConflatedChannel(Function1<? super E, Unit> function1) {
        super(function1);
        // Starting at EMPTY means the first offer looks for waiting receivers before it stores
        // anything.
        this.value = AbstractChannelKt.EMPTY;
    }

    @Override
    public boolean enqueueReceiveInternal(Receive<? super E> receive) {
        // Queueing a receiver under the same lock as offerInternal means a receiver cannot be
        // added between offerInternal's empty-slot check and its store.
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return super.enqueueReceiveInternal(receive);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final boolean isBufferAlwaysEmpty() {
        // The slot can hold a value, so the buffer is not always empty; it is never full, because
        // a send overwrites instead of suspending.
        return false;
    }

    @Override
    public final boolean isBufferEmpty() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return this.value == AbstractChannelKt.EMPTY;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public final boolean isBufferFull() {
        return false;
    }

    @Override
    public void onCancelIdempotent(boolean closed) {
        UndeliveredElementException undeliveredElementException;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // O(EMPTY) clears the slot and returns any exception from the dropped value's
            // callback. That exception is thrown only after unlocking and after super's
            // cancellation has run.
            undeliveredElementException = O(AbstractChannelKt.EMPTY);
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
        super.onCancelIdempotent(closed);
        if (undeliveredElementException != null) {
            throw undeliveredElementException;
        }
    }

    @Override
    public Object pollInternal() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            Object result = this.value;
            Symbol empty = AbstractChannelKt.EMPTY;
            if (result == empty) {
                Object closed = getClosedForSend();
                // With the slot empty, the result is the closed token if the channel is closed for
                // send, otherwise POLL_FAILED.
                return closed == null ? AbstractChannelKt.POLL_FAILED : closed;
            }
            // Resetting to EMPTY delivers each stored element at most once.
            this.value = empty;
            Unit unit = Unit.INSTANCE;
            return result;
        } finally {
            reentrantLock.unlock();
        }
    }

    // Replaces the stored value; a dropped previous value goes to the undelivered-element handler.
    public final UndeliveredElementException O(Object element) {
        // Example: with 1 stored, O(2) sends 1 to the callback, if one is set, then stores 2. If
        // the callback throws, the exception is returned rather than thrown.
        Object oldValue = this.value;
        UndeliveredElementException exception = null;
        if (oldValue != AbstractChannelKt.EMPTY) {
            Function1<E, Unit> onUndeliveredElement = this.onUndeliveredElement;
            if (onUndeliveredElement != null) {
                exception = OnUndeliveredElementKt.callUndeliveredElementCatchingException$default(onUndeliveredElement, oldValue, null, 2, null);
            }
        }
        this.value = element;
        return exception;
    }

    @Override
    public String getBufferDebugString() {
        // Example output for a stored 5: "(value=5)".
        return Intrinsics.stringPlus("(value=", this.value) + ")";
    }

    @Override
    public Object offerInternal(E element) {
        Lock lock = this.lock;
        lock.lock();
        ReceiveOrClosed<E> receive;
        resumed:
        {
            try {
                Closed<?> closedForSend = getClosedForSend();
                if (closedForSend != null) {
                    return closedForSend;
                }
                noReceiver:
                {
                    // Receivers are tried only while the slot is empty. Otherwise the new element
                    // simply replaces the stored one below.
                    if (this.value == AbstractChannelKt.EMPTY) {
                        Symbol token;
                        do {
                            receive = takeFirstReceiveOrPeekClosed();
                            if (receive == null) {
                                break noReceiver;
                            }
                            if (receive instanceof Closed) {
                                return receive;
                            }
                            // A null token means this receiver could not take the element, so the
                            // loop moves on to the next one.
                            token = receive.tryResumeReceive(element, null);
                        } while (token == null);
                        boolean isResumeToken = false;
                        if (DebugKt.getASSERTIONS_ENABLED()) {
                            // With assertions on, a successful resume must return RESUME_TOKEN.
                            if (token == CancellableContinuationImplKt.RESUME_TOKEN) {
                                isResumeToken = true;
                            }
                            if (!isResumeToken) {
                                throw new AssertionError();
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                        break resumed;
                    }
                }
                // Reached when no receiver was waiting or the slot already held a value; the
                // callback's exception surfaces only after the finally block unlocks.
                UndeliveredElementException undeliveredElementException = O(element);
                if (undeliveredElementException != null) {
                    throw undeliveredElementException;
                }
                return AbstractChannelKt.OFFER_SUCCESS;
            } finally {
                lock.unlock();
            }
        }
        // The receiver is resumed outside the lock, so its continuation never runs while the
        // channel's lock is held.
        receive.completeResumeReceive(element);
        return receive.getOfferResult();
    }
}
