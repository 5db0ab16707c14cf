/*
 * Builds DatabaseViewModel from the AppDatabase and DispatcherProvider found in the requesting
 * scope, so both must be registered beforehand.
 */
package app.di3

import app.syterix.DatabaseViewModel
import app.dispatchers.DispatcherProvider
import com.lorvarix.driverapp.database.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DatabaseViewModelDefinition:
  Function2<Scope, ParametersHolder, DatabaseViewModel> = { scope, _ ->
  DatabaseViewModel(
    scope.get<AppDatabase>(),
    scope.get<DispatcherProvider>()
  )
}
