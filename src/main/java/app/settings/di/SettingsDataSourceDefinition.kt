package app.settings.di

import app.usersettings.api.SettingsImpl
import androidx.navigation.b
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.SettingsRepository

object SettingsDataSourceDefinition {
    /**
     * Argument order must match the SettingsImpl constructor. The untyped get() calls take their
     * types from it.
     */
    val instance: Scope.(ParametersHolder) -> SettingsImpl = {
        SettingsImpl(
            get<SettingsRepository>(),
            b().get(),
            b().get(),
            get(),
            b().get()
        )
    }
}
