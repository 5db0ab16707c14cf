/*
 * Builds a private Koin container from AppModules on first demand and hands out the live-events
 * data source from it.
 */
package app.di2

import android.annotation.SuppressLint
import android.content.Context
import app.live.LiveEventsDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

object ServiceLocator {

    @SuppressLint("StaticFieldLeak")
    lateinit var appContext: Context

    // Lazily created Koin container; appContext is read on first use
    private val koin by lazy {
        koinApplication {
            androidContext(appContext)
            androidLogger(Level.ERROR)
            modules(AppModules.modules)
        }.koin
    }

    /**
     * appContext must be assigned before the first call, or the lazy build throws.
     */
    fun getRepository(): LiveEventsDataSource {
        return koin.get<LiveEventsDataSource>()
    }
}
