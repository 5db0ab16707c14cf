/*
 * Supplies the settings API service as a Retrofit-generated proxy of the interface, using the
 * Retrofit singleton from this module's scope.
 */
package app.settings.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zenrinix.api.ZenriNixApi as SettingsAPIService
import retrofit2.Retrofit

object SettingsApiDefinition {
    val instance: Scope.(ParametersHolder) -> SettingsAPIService = {
        get<Retrofit>().create(SettingsAPIService::class.java)
    }
}
