/*
 * Koin definition function of arity two that ignores its scope and parameters and returns a new
 * OnTimeJobPhotosPresenter on every call. instance is the single shared definition.
 */
package app.di3

import app.maps.OnTimeJobPhotosPresenter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition that builds an [OnTimeJobPhotosPresenter].
 */
class ReportFactoryDefinition :
    Lambda<OnTimeJobPhotosPresenter>(2),
    Function2<Scope, ParametersHolder, OnTimeJobPhotosPresenter> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OnTimeJobPhotosPresenter {
        return OnTimeJobPhotosPresenter()
    }

    companion object {
        @JvmField
        val instance = ReportFactoryDefinition()
    }
}
