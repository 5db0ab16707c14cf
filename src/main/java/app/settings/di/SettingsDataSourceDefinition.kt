/*
 * Builds SettingsImpl from the repository and the fourth argument, resolved in this module, and
 * from three arguments taken from KoinHolder's container. Each argument's type is inferred from
 * its position in the constructor.
 */
package app.settings.di

import app.usersettings.api.SettingsImpl
import app.di4.KoinHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.SettingsRepository

object SettingsDataSourceDefinition {
    val instance: Scope.(ParametersHolder) -> SettingsImpl = {
        SettingsImpl(
            get<SettingsRepository>(),
            KoinHolder.getKoin().get(),
            KoinHolder.getKoin().get(),
            get(),
            KoinHolder.getKoin().get()
        )
    }
}
