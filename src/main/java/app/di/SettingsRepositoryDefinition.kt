/*
 * Builds the VehicleCheckRepository from the API service, the Room database and the
 * SharedPreferences, all resolved from the calling Koin scope.
 */
package app.di

import android.content.SharedPreferences
import com.lorvarix.galbelor.database.AppDatabase
import app.api.VehicleCheckApi
import app.vehiclecheck.repository.VehicleCheckRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Settings repository definition - provides VehicleCheckRepository implementation
 */
object SettingsRepositoryDefinition : Function2<Scope, ParametersHolder, VehicleCheckRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): VehicleCheckRepositoryImpl {
        val apiService = scope.get<VehicleCheckApi>()
        val database = scope.get<AppDatabase>()
        // Resolves to the encrypted preferences that DataModule registers as its SharedPreferences
        // single.
        val preferences = scope.get<SharedPreferences>()

        return VehicleCheckRepositoryImpl(apiService, database, preferences)
    }
}
