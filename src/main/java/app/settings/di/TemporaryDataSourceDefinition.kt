/*
 * Builds TemporaryObdaBexManagerImpl with one dependency, resolved from this module's scope by its
 * constructor parameter type.
 */
package app.settings.di

import app.usersettings.api.TemporaryObdaBexManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TemporaryDataSourceDefinition {
    val instance: Scope.(ParametersHolder) -> TemporaryObdaBexManagerImpl = {
        TemporaryObdaBexManagerImpl(get())
    }
}
