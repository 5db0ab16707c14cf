package app.di

import android.content.Context
import app.galbelor.VehicleCheckListService
import app.galbelor.VehicleCheckStore
import app.galbelor.VehicleEntitlementSource
import org.koin.core.Koin
import org.koin.dsl.koinApplication

/**
 * Holds the application context and a Koin instance started on first use,
 * and looks up the vehicle check services from its root scope.
 */
object KoinHolder {
    /**
     * This must be assigned before koinLazy is first read.
     */
    lateinit var appContext: Context

    /**
     * Koin instance, started with KoinAppSetup on first access
     */
    val koinLazy: Lazy<Koin> = lazy {
        // A standalone Koin is built without starting the global one, so global lookups won't see
        // these modules.
        koinApplication(KoinAppSetup).koin
    }

    // Lookups from the root scope
    fun getCheckListRepository(): VehicleCheckListService {
        // Each call returns a new object, because these bindings are factories.
        return koinLazy.value.scopeRegistry.rootScope.get<VehicleCheckListService>()
    }

    fun getCheckListManager() : VehicleCheckStore {
        return koinLazy.value.scopeRegistry.rootScope.get<VehicleCheckStore>()
    }

    fun getGalbeLorManager() : VehicleEntitlementSource {
        return koinLazy.value.scopeRegistry.rootScope.get<VehicleEntitlementSource>()
    }
}
