/*
 * Scoped coroutine tied to a caller's continuation, which receives this coroutine's final state.
 * The caller's continuation, when it is a stack frame, serves as callerFrame, and no stack trace
 * element of its own is given.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
open class ResumeContinuation<in T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext,
) : AbstractCoroutine<T>(context, true), CoroutineStackFrame {

    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    public override fun afterResume(state: Any?) {
        continuation.resumeWith(i7.b_2.i(state))
    }

    public override fun afterCompletion(state: Any?) {
        // Unlike afterResume, the state goes to h_2.t with the intercepted continuation instead of
        // a direct resumeWith call.
        h_2.t(continuation.intercepted(), i7.b_2.i(state), null)
    }

    final override val isScopedCoroutine: Boolean
        get() = true

}
