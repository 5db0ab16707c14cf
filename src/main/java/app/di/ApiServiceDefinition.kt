/*
 * Turns the shared Retrofit instance into an implementation of the VehicleCheckApi interface.
 */
package app.di

import app.api.VehicleCheckApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * API service definition using Retrofit
 */
object ApiServiceDefinition : Function2<Scope, ParametersHolder, VehicleCheckApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VehicleCheckApi {
        val retrofit = scope.get<Retrofit>()
        // Registered as a single, so this implementation is created once per Koin container.
        return retrofit.create(VehicleCheckApi::class.java)
    }
}
