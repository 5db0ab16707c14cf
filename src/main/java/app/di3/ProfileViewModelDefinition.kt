/*
 * Creates VehicleSearchViewModel with the LiveEventSource resolved from the requesting scope;
 * runtime parameters are ignored.
 */
package app.di3

import app.liveevents.LiveEventSource
import obdabex.viewmodel.VehicleSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProfileViewModelDefinition:
    Function2<Scope, ParametersHolder, VehicleSearchViewModel> =
    { scope, _ ->
        VehicleSearchViewModel(scope.get<LiveEventSource>())
    }
