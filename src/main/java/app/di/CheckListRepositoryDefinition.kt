/*
 * Assembles the VehicleCheckListService from two sources. The factory-built
 * VehicleCheckListRepository and the Room database come from the given scope, while a dispatcher
 * provider and an application coroutine scope are fetched through KoinLocator. Because those two
 * bypass the scope argument, they must already be registered with the container KoinLocator uses
 * before this runs.
 */
package app.di

import app.coroutines2.AppCoroutineScope
import app.coroutines2.DispatcherProvider
import app.di4.KoinHolder as KoinLocator
import org.koin.core.component.get
import app.vehiclecheck.repository.VehicleCheckListRepository
import app.galbelor.VehicleCheckListTemplateImpl
import com.lorvarix.galbelor.database.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CheckList definition - provides VehicleCheckListService implementation
 * DispatcherProvider and AppCoroutineScope are obtained from KoinLocator
 */
object CheckListRepositoryDefinition : Function2<Scope, ParametersHolder, VehicleCheckListTemplateImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): VehicleCheckListTemplateImpl {
        // Resolves to a new repository from ApiDatabaseRepositoryDefinition each time.
        val vehicleRepository = scope.get<VehicleCheckListRepository>()
        val dispatcherProvider = KoinLocator.get<DispatcherProvider>()
        val appCoroutineScope = KoinLocator.get<AppCoroutineScope>()
        val appDatabase = scope.get<AppDatabase>()

        return VehicleCheckListTemplateImpl( vehicleRepository, dispatcherProvider, appCoroutineScope, appDatabase )
    }
}
