/*
 * Builds PrivacyManagerImpl with one dependency, resolved from this module's scope by its
 * constructor parameter type.
 */
package app.settings.di

import app.usersettings.api.PrivacyManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsLocalSourceDefinition {
    val instance: Scope.(ParametersHolder) -> PrivacyManagerImpl = {
        PrivacyManagerImpl(get())
    }
}
