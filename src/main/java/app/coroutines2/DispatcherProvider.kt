/*
 * Lets callers get dispatchers by role from an implementation instead of Dispatchers directly.
 */
package app.coroutines2

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    fun ioDispatcher(): CoroutineDispatcher
    fun defaultDispatcher(): CoroutineDispatcher
    fun mainDispatcher(): CoroutineDispatcher
}
