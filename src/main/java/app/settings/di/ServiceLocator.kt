/*
 * Owns a private Koin container built on first use from KoinAppInitializer and exposes typed
 * accessors for the temporary and settings data sources from its root scope.
 */
package app.settings.di

import android.content.Context
import app.usersettings.api.SettingsImpl
import app.usersettings.api.TemporaryObdaBexManagerImpl
import org.koin.core.Koin
import org.koin.dsl.koinApplication

object ServiceLocator {

    private object KoinLazyInitializer {
        val instance: () -> Koin = { koinApplication { KoinAppInitializer.instance(this) }.koin }
    }

    lateinit var appContext: Context
    /**
     * appContext must be assigned before the first access here, because the initializer reads that
     * lateinit field and throws if it is unset.
     */
    internal val koinLazy = lazy(KoinLazyInitializer.instance)

    // ---------------- TEMPORARY ----------------

    fun getTemporaryDataSource(): TemporaryObdaBexManagerImpl {
        return koinLazy.value.scopeRegistry.rootScope.get()
    }

    // ---------------- SETTINGS ----------------

    fun getSettingsDataSource(): SettingsImpl {
        return koinLazy.value.scopeRegistry.rootScope.get()
    }
}
