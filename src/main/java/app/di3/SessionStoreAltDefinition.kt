/*
 * Supplies a DefaultDispatcherProvider as the DispatcherProvider binding; each call constructs a
 * new one and reads neither argument.
 */
package app.di3

import app.dispatchers.DefaultDispatcherProvider
import app.dispatchers.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionStoreAltDefinition : Function2<Scope, ParametersHolder, DispatcherProvider> {
  override fun invoke(
    scope: Scope,
    parameterHolder: ParametersHolder
  ): DispatcherProvider {
    return DefaultDispatcherProvider()
  }
}
