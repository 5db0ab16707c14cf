/*
 * Returns a new LiveEventSourceImpl on every invocation, without consulting the scope or the
 * supplied parameters.
 */
package app.di3

import app.liveevents.LiveEventSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResourceProviderDefinition : Function2<Scope, ParametersHolder, LiveEventSourceImpl> {
  override fun invoke(
    scope: Scope,
    parameterHolder: ParametersHolder
  ): LiveEventSourceImpl {
    return LiveEventSourceImpl()
  }
}
