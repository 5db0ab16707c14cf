/*
 * Koin definition that produces a new DefaultDispatcherProvider each time it is invoked; neither
 * the scope nor the parameters affect the instance it returns.
 */
package app.di4

import app.coroutines2.DefaultDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DispatcherProviderDefinition : (Scope, ParametersHolder) -> DefaultDispatcherProvider {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DefaultDispatcherProvider {
        val appModules = AppModules.modules
        return DefaultDispatcherProvider()
    }
}
