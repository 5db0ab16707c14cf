/*
 * Creates VehicleCheckMonitorRepositoryImpl from the Android context that Koin holds; parameters
 * passed at resolution are ignored.
 */
package app.di3

import android.content.Context
import app.galbelor.repository.VehicleCheckMonitorRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * androidContext() throws if Koin was started without an Android context.
 */
val ContextPreferenceStoreDefinition:
    Function2<Scope, ParametersHolder, app.galbelor.repository.VehicleCheckMonitorRepositoryImpl> =
    { scope, _ ->
        val context: Context = scope.androidContext()
        VehicleCheckMonitorRepositoryImpl(context)
    }
