/*
 * Supplies LoginViewModel with the SharedPreferences registered in the resolving scope; any
 * runtime parameters are ignored.
 */
package app.di3

import android.content.SharedPreferences
import app.login.viewmodel.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PreferenceStoreViewModelDefinition:
    Function2<Scope, ParametersHolder, LoginViewModel> = { scope, _ ->
  LoginViewModel(scope.get<SharedPreferences>())
}
