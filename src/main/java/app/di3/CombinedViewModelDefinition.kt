/*
 * Builds HomeViewModel from the LiveEventSource and SharedPreferences resolved in the requesting
 * Koin scope; runtime parameters are ignored.
 */
package app.di3

import android.content.SharedPreferences
import app.home.viewmodel.HomeViewModel
import app.liveevents.LiveEventSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CombinedViewModelDefinition:
  Function2<Scope, ParametersHolder, HomeViewModel> = { scope, _ ->
  HomeViewModel(
    scope.get<LiveEventSource>(),
    scope.get<SharedPreferences>()
  )
}
