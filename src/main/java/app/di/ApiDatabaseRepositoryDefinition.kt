/*
 * Builds the VehicleCheckListRepository for the data module by pairing the Retrofit-backed API
 * service with the Room database, both resolved from the same Koin scope.
 */
package app.di

import com.lorvarix.galbelor.database.AppDatabase
import app.api.VehicleCheckApi
import repository.VehicleCheckListRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * API + Database repository definition - provides VehicleCheckListRepository implementation
 */
object ApiDatabaseRepositoryDefinition : Function2<Scope, ParametersHolder, VehicleCheckListRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): VehicleCheckListRepositoryImpl {
        val apiService = scope.get<VehicleCheckApi>()
        val database = scope.get<AppDatabase>()

        // Registered as a factory, so each lookup gets a new repository around the same shared API
        // service and database.
        return VehicleCheckListRepositoryImpl(apiService, database)
    }
}
