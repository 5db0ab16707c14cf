/*
 * Assembles OnTimeRepositoryImpl from the OpenIdTokenAuthApi and FCMTokenService bindings in the
 * requesting scope; resolution parameters are unused.
 */
package app.di3

import app.auth.api.OpenIdTokenAuthApi
import app.ontime.repository.OnTimeRepositoryImpl
import com.lorvarix.driverapp.ontime.firebase.FCMTokenService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TokenSyncDefinition:
    Function2<Scope, ParametersHolder, OnTimeRepositoryImpl> =
    { scope, _ ->
        OnTimeRepositoryImpl(scope.get<OpenIdTokenAuthApi>(), scope.get<FCMTokenService>())
    }
