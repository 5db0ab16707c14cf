/*
 * Hides which CoroutineDispatcher code runs on behind one read-only property.
 */
package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val dispatcher: CoroutineDispatcher
}
