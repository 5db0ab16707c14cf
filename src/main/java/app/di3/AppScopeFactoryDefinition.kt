/*
 * Creates PhotoRepositoryImpl, handing it the AppCoroutineScope taken from the global KoinHolder
 * container rather than from the scope passed in.
 */
package app.di3

import app.coroutines2.AppCoroutineScope
import app.di4.KoinHolder
import app.ontime.repository.PhotoRepositoryImpl
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppScopeFactoryDefinition : Function2<Scope, ParametersHolder, PhotoRepositoryImpl> {
  /**
   * Both arguments go unused, so AppCoroutineScope must already be registered in the container
   * KoinHolder reads from.
   */
  override fun invoke(
    scope: Scope,
    parameterHolder: ParametersHolder
  ): PhotoRepositoryImpl = PhotoRepositoryImpl(
    scope = KoinHolder.get<AppCoroutineScope>(),
  )
}
