/*
 * Continuation base that carries a coroutine context and lazily wraps itself through the context's
 * ContinuationInterceptor. It caches that wrapper until releaseIntercepted hands it back and
 * replaces it with the ReleasedContinuation marker.
 */
package app.coroutines.internal

import app.coroutines.context.Continuation
import app.coroutines.context.ContinuationInterceptor
import app.coroutines.context.CoroutineContext

abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws if no context was given, either directly or through completion.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Without an interceptor in the context, the continuation itself is cached and returned.
     */
    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = ReleasedContinuation
    }
}
