/*
 * Creates an FCMTokenService with no constructor arguments; the scope and parameters passed by
 * Koin are ignored.
 */
package app.di3

import com.lorvarix.driverapp.ontime.firebase.FCMTokenService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FcmTokenServiceDefinition:
    Function2<Scope, ParametersHolder, FCMTokenService> =
    { _, _ -> FCMTokenService() }
