/*
 * Starts suspend lambdas directly on the calling thread, with no dispatch, and delivers their
 * outcome to a continuation. The two start functions run the block inside the completion's thread
 * context, restore that context before resuming the completion, and resume it at once only when
 * the block finishes without suspending. resumeChannelBlock runs a block as the body of a
 * ChannelContinuation and returns its value or COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine as ChannelContinuation
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext as exitThreadContext
import kotlinx.coroutines.internal.updateThreadContext as enterThreadContext
import kotlinx.coroutines.unboxState

fun <T> (suspend () -> T).startCoroutineTest(completion: Continuation<T>) {
    probeCoroutineCreated(completion)
    var result: Any? = null

    try {
        val context = completion.context
        val oldValue = enterThreadContext(context, null)
        try {
            // For a block returning 5 without suspending, result is 5 and completion.resume(5)
            // runs below on this thread; a block that suspends leaves result as
            // COROUTINE_SUSPENDED and nothing is resumed here.
            result = this.startCoroutineUninterceptedOrReturn(completion)

        } finally {
            exitThreadContext(context, oldValue)
        }

    } catch (e: Throwable) {
        // Exceptions thrown while starting, including from the block's first synchronous run, go
        // to the completion, not the caller.
        completion.resumeWithException(e)
        return
    }

    if (result !== COROUTINE_SUSPENDED) {
        completion.resume(result as T)
    }
}

fun <R, T> (suspend R.() -> T).startCoroutineWithReceiverNotSuspending(receiver: R, completion: Continuation<T>) {
    probeCoroutineCreated(completion)

    var result: Any? = null
    try {
        val context = completion.context
        val oldValue = enterThreadContext(context, null)
        try {
            result = this.startCoroutineUninterceptedOrReturn(receiver, completion)
        } finally {
            exitThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWithException(e)
        return
    }

    if (result !== COROUTINE_SUSPENDED) {
        completion.resume(result as T)
    }
}

fun <T, R> ChannelContinuation<T>.resumeChannelBlock(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // Wrapping the failure sends it through makeCompletingOnce like a normal result instead of
        // letting it escape here.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val value = makeCompletingOnce(result)
    return when {
        // Children are still running, so returning COROUTINE_SUSPENDED makes the caller suspend.
        value === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        value is CompletedExceptionally -> {
            val throwable = value.cause
            val caller = uCont
            var newException: Throwable = throwable
            // The cause only goes through recoverStackTrace when DebugFlags allows it and uCont is
            // a CoroutineStackFrame; otherwise the original throwable is thrown.
            if (DebugFlags.isStackTraceRecoveryEnabled() && caller is CoroutineStackFrame) {
                newException = recoverStackTrace(throwable, caller)
            }
            throw newException
        }
        else -> value.unboxState()
    }
}
