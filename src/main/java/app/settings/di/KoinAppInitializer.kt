/*
 * Configures the Koin application: it sets the Android context from ServiceLocator.appContext,
 * logs only errors and loads AppModules.modules.
 */
package app.settings.di

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

object KoinAppInitializer {
    val instance: KoinApplication.() -> Unit = {
        androidContext(ServiceLocator.appContext)
        androidLogger(Level.ERROR)
        modules(AppModules.modules)
    }
}
