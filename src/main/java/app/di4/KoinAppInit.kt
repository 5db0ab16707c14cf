/*
 * Configures the Koin application by registering KoinHolder.appContext as the Android context,
 * limiting logging to errors and loading AppModules.modules.
 */
package app.di4

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

internal object KoinAppInit : (KoinApplication) -> Unit {
    override fun invoke(app: KoinApplication) {
        // Reading the lateinit appContext throws if it was not assigned before this runs.
        app.androidContext(KoinHolder.appContext)
        app.androidLogger(Level.ERROR)
        app.modules(AppModules.modules)
    }
}
