/*
 * Builds SettingsRepositoryImpl from the settings API service and one further dependency, both
 * resolved in this module's scope.
 */
package app.settings.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zenrinix.api.ZenriNixApi as SettingsAPIService
import repository.SettingsRepositoryImpl

object SettingsRepositoryDefinition {
    val instance: Scope.(ParametersHolder) -> SettingsRepositoryImpl = {
        SettingsRepositoryImpl(get<SettingsAPIService>(), get())
    }
}
