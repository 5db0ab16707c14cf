/*
 * Koin factory function that ignores its scope and parameters and returns a new AppCoroutineScope
 * on each call.
 */
package app.di4

import app.coroutines2.AppCoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppCoroutineScopeDefinition : (Scope, ParametersHolder) -> AppCoroutineScope {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = AppCoroutineScope()
}
