/*
 * Supplies TemporaryAssignmentApiService as a Retrofit-generated proxy that shares the one
 * Retrofit singleton and base URL with the settings API.
 */
package app.settings.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import temporaryapi.TemporaryAssignmentApiService

object TemporaryApiDefinition {
    val instance: Scope.(ParametersHolder) -> TemporaryAssignmentApiService = {
        get<Retrofit>().create(TemporaryAssignmentApiService::class.java)
    }
}
