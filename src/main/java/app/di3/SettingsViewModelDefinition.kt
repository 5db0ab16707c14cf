/*
 * Builds PrefsViewModel from the SharedPreferences resolved in the requesting scope; runtime
 * parameters are ignored.
 */
package app.di3

import android.content.SharedPreferences
import app.gartadex.PrefsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SettingsViewModelDefinition:
    Function2<Scope, ParametersHolder, PrefsViewModel> =
    { scope, _ -> PrefsViewModel(scope.get<SharedPreferences>()) }
