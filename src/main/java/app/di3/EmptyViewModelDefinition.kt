/*
 * Returns a fresh ObdaBexViewModel with no dependencies, ignoring both the scope and any
 * parameters.
 */
package app.di3

import app.home.viewmodel.ObdaBexViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EmptyViewModelDefinition:
    Function2<Scope, ParametersHolder, ObdaBexViewModel> =
    { _, _ ->
        ObdaBexViewModel()
    }
