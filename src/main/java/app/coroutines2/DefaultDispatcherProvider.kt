/*
 * Maps each role directly to the standard Dispatchers IO, Default and Main.
 */
package app.coroutines2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {
    override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    override fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    /**
     * Dispatchers.Main needs a main-thread dispatcher present at runtime.
     */
    override fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
