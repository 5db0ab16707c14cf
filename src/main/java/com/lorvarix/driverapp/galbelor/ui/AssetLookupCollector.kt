package com.lorvarix.driverapp.galbelor.ui

import com.bumptech.glide.AppHelpers
import com.lorvarix.galbelor.database.entity.Asset
import kotlinx.coroutines.flow.FlowCollector

class AssetLookupCollector(val f: GalbeLorSummaryFragment) : FlowCollector<List<Asset>> {

    override suspend fun emit(value: List<Asset>) {
        // An emission in which no asset has the fragment's id is skipped.
        f.vehicleTemp = AppHelpers.toVehicleTemp(value.firstOrNull {
            it.id == f.assetId
        } ?: return)
    }
}
