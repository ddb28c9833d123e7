// Stand-in for kotlinx.coroutines' private StackFrameContinuation, which the app's copy of its undispatched-context
// helper (CoroutineUtilKt) wraps a caller's continuation in: the same continuation, seen under another context.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class ContextContinuation<T>(
    private val completion: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T> {
    override fun resumeWith(result: Result<T>) = completion.resumeWith(result)
}
