/*
 * Koin definition that builds a fresh AuthHeaderInterceptor per call, taking nothing from the
 * scope or from the parameters passed in.
 */
package app.di4

import app.auth.data.AuthHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthHeaderInterceptorDefinition : (Scope, ParametersHolder) -> AuthHeaderInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AuthHeaderInterceptor()
}
