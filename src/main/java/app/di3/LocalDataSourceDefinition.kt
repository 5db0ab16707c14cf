/*
 * Returns a new LocalDataSource built without dependencies, ignoring scope and parameters.
 */
package app.di3

import app.data.local.LocalDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LocalDataSourceDefinition: Function2<Scope, ParametersHolder, LocalDataSource> = { _, _ ->
  LocalDataSource()
}
