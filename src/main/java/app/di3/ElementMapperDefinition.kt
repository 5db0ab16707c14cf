/*
 * Creates VehicleListAdapter from the VehicleTempCallback the caller must pass as the first
 * resolution parameter; the scope is unused.
 */
package app.di3

import app.obdabex.callback.VehicleTempCallback
import app.obdabex.list.VehicleListAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ElementMapperDefinition:
    Function2<Scope, ParametersHolder, VehicleListAdapter> =
    { _, (callback: VehicleTempCallback) ->
        VehicleListAdapter(callback)
    }
