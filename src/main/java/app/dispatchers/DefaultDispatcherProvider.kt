/*
 * Supplies Dispatchers.Default through the DispatcherProvider interface.
 */
package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {
    override val dispatcher: CoroutineDispatcher
        get() = Dispatchers.Default
}
