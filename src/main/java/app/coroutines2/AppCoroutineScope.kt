/*
 * Each instance owns one Job, so cancelling it ends every coroutine launched in this scope.
 */
package app.coroutines2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Provides a CoroutineScope which uses Dispatchers.Default.
 */
class AppCoroutineScope : CoroutineScope {
    private val job = Job()
    /**
     * Recombined on each access, but always with the same job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job
}
