/*
 * Koin definition that resolves a LiveEventSource, a SharedPreferences and a GalbeLorWorkScheduler
 * from the scope, in that order. It passes them as the three constructor arguments of a new
 * VehicleCheckSubmissionViewModel. The parameters holder is unused, and instance is the single
 * shared definition.
 */
package app.di3

import android.content.SharedPreferences
import app.liveevents.LiveEventSource
import app.galbelor.work.GalbeLorWorkScheduler
import app.gartadex.VehicleCheckSubmissionViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model definition that builds a [VehicleCheckSubmissionViewModel].
 */
class UserSettingsViewModelDefinition :
    Lambda<VehicleCheckSubmissionViewModel>(2),
    Function2<Scope, ParametersHolder, VehicleCheckSubmissionViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): VehicleCheckSubmissionViewModel {
        return VehicleCheckSubmissionViewModel(scope.get<LiveEventSource>(), scope.get<SharedPreferences>(), scope.get<GalbeLorWorkScheduler>())
    }

    companion object {
        @JvmField
        val instance: UserSettingsViewModelDefinition = UserSettingsViewModelDefinition()
    }
}
