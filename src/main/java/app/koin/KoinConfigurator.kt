/*
 * Configures a Koin application with the context stored in KoinHolder, logging at error level
 * only, and loads the network and service modules.
 */
package app.koin

import app.di3.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

object KoinConfigurator : (KoinApplication) -> Unit {
    override fun invoke(application: KoinApplication) {
        with(application){
            // KoinHolder.initialize must run first, or reading the lateinit appContext throws.
            androidContext(KoinHolder.appContext)
            androidLogger(Level.ERROR)
            modules(listOf(AppModules.networkModule, AppModules.serviceModule))
        }
    }
}
