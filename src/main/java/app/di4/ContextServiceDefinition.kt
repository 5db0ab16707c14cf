/*
 * Koin definition that wraps the Android context held by the resolving scope in a new
 * ConnectivityInterceptor, so that context must be registered first, as KoinAppInit does.
 */
package app.di4

import app.auth.data.ConnectivityInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextServiceDefinition : (Scope, ParametersHolder) -> ConnectivityInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ConnectivityInterceptor(scope.androidContext())
}
