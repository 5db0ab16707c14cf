/*
 * Returns a new VehicleCheckTemplatesViewModel with no dependencies, ignoring both the scope and
 * parameters.
 */
package app.di3

import app.gartadex.VehicleCheckTemplatesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SimpleViewModelDefinition:
    Function2<Scope, ParametersHolder, VehicleCheckTemplatesViewModel> =
    { _, _ ->
        VehicleCheckTemplatesViewModel()
    }
