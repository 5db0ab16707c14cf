/*
 * Produces the OpenIdTokenAuthApi client by letting the scope's Retrofit instance generate an
 * implementation of that interface.
 */
package app.di3

import app.auth.api.OpenIdTokenAuthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object OpenIdTokenApiDefinition : Function2<Scope, ParametersHolder, OpenIdTokenAuthApi> {
  override fun invoke(
    scope: Scope,
    parameterHolder: ParametersHolder
  ): OpenIdTokenAuthApi = scope.get<Retrofit>().create(OpenIdTokenAuthApi::class.java)
}
