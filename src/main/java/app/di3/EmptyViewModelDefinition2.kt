/*
 * Koin definition function of arity two that ignores both the scope and the parameters and returns
 * a new OnTimeViewModel on each call. instance is the one shared definition object.
 */
package app.di3

import app.ontime.viewmodel.OnTimeViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model definition that builds an [OnTimeViewModel].
 */
class EmptyViewModelDefinition2 :
    Lambda<OnTimeViewModel>(2),
    Function2<Scope, ParametersHolder, OnTimeViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): OnTimeViewModel {
        return OnTimeViewModel()
    }

    companion object {
        @JvmField
        val instance: EmptyViewModelDefinition2 = EmptyViewModelDefinition2()
    }
}
