/*
 * Provides DispatcherProvider by constructing a DefaultDispatcherProvider on each call, leaving
 * the scope and parameters unread.
 */
package app.di3

import app.dispatchers.DefaultDispatcherProvider
import app.dispatchers.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionStoreDefinition : Function2<Scope, ParametersHolder, DispatcherProvider> {
  override fun invoke(
    scope: Scope,
    parameterHolder: ParametersHolder
  ): DispatcherProvider {
    return DefaultDispatcherProvider()
  }
}
