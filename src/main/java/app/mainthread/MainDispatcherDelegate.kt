/*
 * Main coroutine dispatcher that forwards dispatch, yield, dispatch-needed checks, delays and the
 * immediate dispatcher to a target kept in a MainValueHolder. Each forward reads the target
 * through getValue, which counts readers and records an error when a write is flagged. The
 * file-level suppression gives access to kotlinx.coroutines internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mainthread

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
internal class MainDispatcherDelegate(dispatcher: MainCoroutineDispatcher?) : MainCoroutineDispatcher(), Delay {
    /**
     * Replacing this holder swaps the target dispatcher, and the held value may be null.
     */
    var delegate: MainValueHolder<CoroutineDispatcher> = MainValueHolder(dispatcher)

    /**
     * Holds a value and records an error when it is read while a write is flagged.
     */
    class MainValueHolder<T>(
        private @Volatile var value: T?
    ) {
        val name: String = "Dispatchers.Main"

        // The value is copied into a local between the readers increment and decrement, so the
        // count covers the read. The recorded exception is stored, never thrown here.
        fun getValue(): T? {
            readersUpdater.incrementAndGet(this)
            if (isWriting != 0) {
                exceptionWhenReading = IllegalStateException("$name is used concurrently with setting it")
            }
            val result = value
            readersUpdater.decrementAndGet(this)
            return result
        }

        //region Volatile properties
        @Volatile
        private var readers = 0

        @Volatile
        private var isWriting = 0

        @Volatile
        private var exceptionWhenReading: Any? = null // Throwable or Null
        //endregion

        companion object {
            /**
             * newUpdater needs a volatile Int field named readers, so renaming or retyping it
             * fails when the companion initializes.
             */
            @JvmField
            val readersUpdater: AtomicIntegerFieldUpdater<MainValueHolder<*>> =
                AtomicIntegerFieldUpdater.newUpdater(MainValueHolder::class.java, "readers")

            init {
                AtomicIntegerFieldUpdater.newUpdater(MainValueHolder::class.java, "isWriting")
                AtomicReferenceFieldUpdater.newUpdater(MainValueHolder::class.java, Any::class.java, "exceptionWhenReading")
            }
        }
    }

    /**
     * A null or non-Delay target falls back to DefaultDelay.
     */
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        ((delegate.getValue() as? Delay) ?: DefaultDelay).scheduleResumeAfterDelay(timeMillis, continuation)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // A null target makes this, dispatchYield and isDispatchNeeded throw NullPointerException.
        delegate.getValue()!!.dispatch(context, block)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        delegate.getValue()!!.dispatchYield(context, block)
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.getValue()!!.isDispatchNeeded(context)

    /**
     * Returns the target's immediate dispatcher, or this delegate when the target is null or not a
     * main dispatcher.
     */
    @ExperimentalCoroutinesApi
    override val immediate: MainCoroutineDispatcher
        get() = (delegate.getValue() as? MainCoroutineDispatcher)?.immediate ?: this
}
