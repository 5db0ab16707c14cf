/*
 * Produces the VehicleCheckStore as a GalbeLorImpl. It takes the repository and database from the
 * Koin scope, and the dispatcher provider and coroutine scope from KoinLocator.
 */
package app.di

import app.coroutines2.AppCoroutineScope
import app.coroutines2.DispatcherProvider
import app.di4.KoinHolder as KoinLocator
import org.koin.core.component.get
import app.galbelor.GalbeLorImpl
import app.vehiclecheck.repository.VehicleCheckRepository
import com.lorvarix.galbelor.database.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Vehicle checks definition - provides VehicleCheckStore implementation
 * DispatcherProvider and AppCoroutineScope are obtained from KoinLocator
 */
object ChecksCoordinatorDefinition : Function2<Scope, ParametersHolder, GalbeLorImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GalbeLorImpl {
        // Comes from SettingsRepositoryDefinition, which also pulls in the encrypted preferences
        // and the API service.
        val galbeLorRepository = scope.get<VehicleCheckRepository>()
        val dispatcherProvider = KoinLocator.get<DispatcherProvider>()
        val appCoroutineScope = KoinLocator.get<AppCoroutineScope>()
        val appDatabase = scope.get<AppDatabase>()

        // Argument order must match the GalbeLorImpl constructor; the same four values also feed
        // ChecksCoordinatorImpl.
        return GalbeLorImpl(galbeLorRepository, dispatcherProvider, appCoroutineScope, appDatabase)
    }
}
