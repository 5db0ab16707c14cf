/*
 * Koin definition that builds a VehicleCheckMonitorViewModel from a GalbeLorWorkScheduler and a
 * VehicleCheckMonitor. Both are resolved from the scope at each call, so both must be declared in
 * the Koin graph before this runs. Parameters are ignored, and instance is the shared definition
 * object.
 */
package app.di3

import app.galbelor.repository.VehicleCheckMonitor
import app.galbelor.work.GalbeLorWorkScheduler
import app.gartadex.VehicleCheckMonitorViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model definition that builds a [VehicleCheckMonitorViewModel].
 */
class ThemeViewModelDefinition :
    Lambda<VehicleCheckMonitorViewModel>(2),
    Function2<Scope, ParametersHolder, VehicleCheckMonitorViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): VehicleCheckMonitorViewModel {
        return VehicleCheckMonitorViewModel(scope.get<GalbeLorWorkScheduler>(), scope.get<VehicleCheckMonitor>())
    }

    companion object {
        @JvmField
        val instance: ThemeViewModelDefinition = ThemeViewModelDefinition()
    }
}
