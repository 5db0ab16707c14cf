/*
 * Koin definition whose invoke builds a new OntimePhotosViewModel with an OpenIdTokenDataSource
 * resolved from the given scope, and the parameters holder is not read. instance is one shared
 * object, but each call still builds its own view model.
 */
package app.di3

import app.ontime.repository.OpenIdTokenDataSource
import app.ontime.viewmodel.OntimePhotosViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model definition that builds an [OntimePhotosViewModel].
 */
class ReportViewModelDefinition :
    Lambda<OntimePhotosViewModel>(2),
    Function2<Scope, ParametersHolder, OntimePhotosViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OntimePhotosViewModel {
        return OntimePhotosViewModel(scope.get<OpenIdTokenDataSource>())
    }

    companion object {
        @JvmField
        val instance: ReportViewModelDefinition = ReportViewModelDefinition()
    }
}
