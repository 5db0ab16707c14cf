/*
 * Cancellation handler that passes onCancellation and the stored value to i6.b_2.a; a non-null
 * throwable from that call goes to handleCoroutineException with the stored context.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

class UndeliveredCancelHandler(@JvmField val onCancellation: (Any?) -> Unit, @JvmField val value: Any?, @JvmField val context: CoroutineContext) : Lambda<Unit>(1), (Throwable) -> Unit {

    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(cause: Throwable) {
        val callUndeliveredElementCatchingException = i6.b_2.a(onCancellation, value, null)

        // A null result means nothing to report.
        callUndeliveredElementCatchingException?.run {
            handleCoroutineException(context, this)
        }
    }
}
