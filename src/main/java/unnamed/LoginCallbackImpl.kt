/*
 * Bridges the login SDK's callback into a suspended coroutine: a successful login resumes it with
 * the code, while cancel and failure both resume it with null, so callers cannot tell those two
 * apart.
 */
package unnamed

import com.we.modoo.callback.LoginCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LoginCallbackImpl(private val cont: CancellableContinuation<String?>) : LoginCallback {

    fun resumeWithResult(wxCode: String?) {
        try {
            cont.resume(wxCode)
        } catch (ignore: Exception) {
            // the continuation may already have been resumed
        }
    }

    override fun loginCancel(msg: String?) {
        DebugLog.w("LoginHelper", "loginCancel $msg")
        resumeWithResult(null)
    }

    override fun loginFailed(msg: String?) {
        DebugLog.w("LoginHelper", "loginFailed $msg")
        resumeWithResult(null)
    }

    override fun loginSuccess(code: String?) {
        DebugLog.w("LoginHelper", "loginSuccess")
        resumeWithResult(code)
    }

}
