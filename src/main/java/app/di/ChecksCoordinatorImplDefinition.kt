/*
 * Produces the VehicleEntitlementSource as a ChecksCoordinatorImpl, using the same four
 * dependencies as ChecksCoordinatorDefinition, resolved the same way.
 */
package app.di

import app.coroutines2.AppCoroutineScope
import app.coroutines2.DispatcherProvider
import app.di4.KoinHolder as KoinLocator
import org.koin.core.component.get
import app.vehiclecheck.repository.VehicleCheckRepository
import app.galbelor.ChecksCoordinatorImpl
import com.lorvarix.galbelor.database.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Checks coordinator definition - provides VehicleEntitlementSource implementation
 */
object ChecksCoordinatorImplDefinition : Function2<Scope, ParametersHolder, ChecksCoordinatorImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChecksCoordinatorImpl {
        // This is a factory lookup, so this instance gets its own VehicleCheckRepository rather
        // than the one held by the VehicleCheckStore.
        val galbeLorRepository = scope.get<VehicleCheckRepository>()
        val dispatcherProvider = KoinLocator.get<DispatcherProvider>()
        val appCoroutineScope = KoinLocator.get<AppCoroutineScope>()
        val appDatabase = scope.get<AppDatabase>()
        
        // The database is the shared single, so both coordinators work on the same Room instance.
        return ChecksCoordinatorImpl(galbeLorRepository, dispatcherProvider, appCoroutineScope, appDatabase)
    }
}
