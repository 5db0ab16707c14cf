/*
 * Builds SettingsViewModel from the scope's SharedPreferences binding; parameters passed at
 * resolution are not used.
 */
package app.di3

import android.content.SharedPreferences
import app.settings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PrefsBackedViewModelDefinition:
    Function2<Scope, ParametersHolder, SettingsViewModel> = { scope, _ ->
  SettingsViewModel(scope.get<SharedPreferences>())
}
