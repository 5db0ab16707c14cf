/*
 * Configures a KoinApplication with the Android context, error-only logging and all app modules.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

/**
 * Koin setup - initializes modules and application
 */
object KoinAppSetup : Function1<KoinApplication, Unit> {
    override fun invoke(app: KoinApplication) {
        // KoinHolder.appContext is lateinit, so it must be assigned before the first Koin lookup
        // or this throws.
        app.androidContext( KoinHolder.appContext )
        app.androidLogger(Level.ERROR)
        app.modules(AppModules.modules)
    }
}
