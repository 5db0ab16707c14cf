/*
 * Creates ChargeStationViewModel with the LiveEventSource found in the requesting Koin scope,
 * ignoring any runtime parameters.
 */
package app.di3

import app.home.viewmodel.ChargeStationViewModel
import app.liveevents.LiveEventSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SingleDependencyViewModelDefinition:
    Function2<Scope, ParametersHolder, ChargeStationViewModel> =
    { scope, _ ->
        ChargeStationViewModel(scope.get<LiveEventSource>())
    }
