/*
 * Helpers for building, cancelling and inspecting kotlinx.coroutines scopes, centred on the Job
 * element of a scope's context. createScope ensures a Job is present, cancel requires one, and
 * isScopeActive treats a missing Job as active. withScope runs a suspending block in a child scope
 * tied to the caller's continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import java.util.concurrent.CancellationException;

public final class CoroutineScopesKt {

    public static final CoroutineScope createScope(CoroutineContext context) {
        // A fresh Job is added only when the context has none, so a caller-supplied Job is kept
        // and the scope can always be cancelled.
        return new ContextScope((context.get(Job.Key) != null ? context : context.plus(JobKt.Job(null))));
    }

    public static final CoroutineScope createMainScope() {
        // Under a SupervisorJob, a failed child cancels neither its siblings nor the scope; the
        // work runs on the Main dispatcher.
        CoroutineContext supervisorJob = SupervisorKt.SupervisorJob(null);
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return new ContextScope(supervisorJob.plus(Dispatchers.getMain()));
    }

    public static void cancel$default(CoroutineScope scope, CancellationException cancellationException, int i, Object obj) {
        // Bit 1 of the mask means the exception argument was omitted, so null is passed on.
        if ((i & 1) != 0) {
            cancellationException = null;
        }
        cancel(scope, cancellationException);
    }

    public static final void cancel(CoroutineScope scope, CancellationException cancellationException) {
        Job job = scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
        } else {
            // Scopes without a Job, such as EmptyCoroutineScope, end up here.
            throw new IllegalStateException(Intrinsics.stringPlus("Scope cannot be cancelled because it does not have a job: ", scope).toString());
        }
    }

    public static final <R> Object withScope(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> continuation) {
        ScopeCoroutine<R> coroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
        // Starts the block on the current thread without dispatching it. If the block suspends,
        // the COROUTINE_SUSPENDED marker is returned and the debug probe is told; otherwise the
        // block's result comes back directly.
        Object result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public static final boolean isScopeActive(CoroutineScope coroutineScope) {
        Job job = coroutineScope.getCoroutineContext().get(Job.Key);
        // Without a Job nothing can cancel the scope, so it counts as active.
        return job == null ? true : job.isActive();
    }

    public static final CoroutineScope scopeWithContext(CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        // The argument goes on the right of plus, so its elements replace same-key ones; for
        // example, a dispatcher passed in overrides the scope's own.
        return new ContextScope(coroutineScope.getCoroutineContext().plus(coroutineContext));
    }
}
