/*
 * Builds an OpenDefectsViewModel with no injected dependencies; both lambda arguments go unused.
 */
package app.di3

import app.gartadex.OpenDefectsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NoArgViewModelDefinition:
  Function2<Scope, ParametersHolder, OpenDefectsViewModel> = { _, _ ->
  OpenDefectsViewModel()
}
