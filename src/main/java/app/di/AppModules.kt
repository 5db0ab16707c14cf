/*
 * Groups every definition into two Koin modules and exposes them as one list for KoinAppSetup.
 * Data definitions resolve the Retrofit API from the network module, so both modules must be
 * loaded together.
 */
package app.di

import app.vehiclecheck.repository.VehicleCheckListRepository
import app.vehiclecheck.repository.VehicleCheckRepository
import app.galbelor.VehicleCheckListService
import app.galbelor.VehicleCheckStore
import app.galbelor.VehicleEntitlementSource
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Centralized Koin module configuration
 */
object AppModules {
    
    /**
     * Network module - provides Retrofit and API service
     */
    val NetworkModule = module {
        // Singles are built once on first lookup, so Retrofit keeps the base URL it had at that
        // moment.
        single(definition = RetrofitDefinition)
        single(definition = ApiServiceDefinition)
    }
    
    /**
     * Database and repository module - provides database and repository implementations
     */
    val DataModule = module {
        single(definition = EncryptedPreferencesDefinition)
        single(definition = DatabaseDefinition)
        // Factories create a new object on every lookup; callers request the interface named in
        // the type argument, and the definition picks the concrete class.
        factory<VehicleCheckRepository>(definition = SettingsRepositoryDefinition) bind VehicleCheckRepository::class
        factory<VehicleCheckListRepository>(definition = ApiDatabaseRepositoryDefinition) bind VehicleCheckListRepository::class

        // These three build on the repository factories above, so each lookup also creates fresh
        // repositories.
        factory<VehicleCheckStore>(definition=ChecksCoordinatorDefinition) bind VehicleCheckStore::class
        factory<VehicleEntitlementSource>(definition=ChecksCoordinatorImplDefinition) bind VehicleEntitlementSource::class
        factory<VehicleCheckListService>(definition=CheckListRepositoryDefinition) bind VehicleCheckListService::class
    }
    
    /**
     * All modules combined
     */
    val modules = listOf(
        NetworkModule,
        DataModule
    )
}
