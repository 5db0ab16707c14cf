/*
 * Turns each non-empty vehicle list emission into a vehicle detail fetch for the fragment's asset
 * id; an empty list starts nothing.
 */
package com.lorvarix.driverapp.galbelor.ui

import androidx.lifecycle.viewModelScope
import app.home.viewmodel.RetrieveVehicleDetailCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AssetListCollector(val f: GalbeLorSummaryFragment) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        if(value.isNotEmpty()) {
            f.obdaBexViewModel().run {
                val assetId = f.assetId
                // The fetch runs in viewModelScope with exceptionHandler, and emit returns without
                // waiting for it.
                viewModelScope.launch(exceptionHandler) {
                    RetrieveVehicleDetailCoroutine(this@run, assetId).run()
                }
            }
        }
    }
}
