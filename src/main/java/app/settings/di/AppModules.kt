/*
 * Declares the settings feature's dependency graph as two Koin modules, network and data, gathered
 * into the list that KoinAppInitializer loads. Each entry hands construction to a matching
 * definition object. The network entries build Retrofit and the settings API service. The data
 * entries build the encrypted preferences, the repository and the data sources, which draw on
 * those entries or on KoinHolder's container.
 */
package app.settings.di

import android.content.SharedPreferences
import app.usersettings.api.PrivacyManager
import app.usersettings.api.SettingsImpl
import app.usersettings.api.TemporaryObdaBexManager
import app.usersettings.api.TemporaryObdaBexManagerImpl
import app.usersettings.api.UserSettings
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind
import org.koin.dsl.module
import zenrinix.api.ZenriNixApi as SettingsAPIService
import retrofit2.Retrofit
import repository.SettingsRepository
import repository.SettingsRepositoryImpl
import temporaryapi.TemporaryAssignmentApiService

object AppModules {

    val modules: List<Module> = listOf(
        module(moduleDeclaration = NetworkModule.instance),
        module(moduleDeclaration = DataModule.instance)
    )

    object NetworkModule {
        // Singles are built once per container on first request, so both API services share one
        // Retrofit and its client.
        val instance: ModuleDeclaration = {
            //Retrofit singleton
            single<Retrofit> { RetrofitDefinition.instance(this, it) }
            //Rest API with retrofit singleton
            single<SettingsAPIService> { SettingsApiDefinition.instance(this, it) }
        }
    }

    object DataModule {
        /**
         * Factories return a new object on every request; bind also registers the interface type,
         * so a request for the interface resolves this same definition.
         */
        val instance: ModuleDeclaration = {
            // 🔐EncryptedSharedPreferences
            single<SharedPreferences> { EncryptedPreferencesDefinition.instance(this, it) }
            //Repository
            factory<SettingsRepositoryImpl> { SettingsRepositoryDefinition.instance(this, it) } bind SettingsRepository::class
            //Settings DataSource
            factory<SettingsImpl> { SettingsDataSourceDefinition.instance(this, it) } bind UserSettings::class

            //Other DataSources
            //Temporary
            single<TemporaryAssignmentApiService> { TemporaryApiDefinition.instance(this, it) }
            factory<TemporaryObdaBexManagerImpl> { TemporaryDataSourceDefinition.instance(this, it) } bind TemporaryObdaBexManager::class
            //Settings
            factory<PrivacyManager> { SettingsLocalSourceDefinition.instance(this, it) } bind PrivacyManager::class
        }
    }
}
