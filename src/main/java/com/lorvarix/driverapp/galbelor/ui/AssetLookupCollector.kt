package com.lorvarix.driverapp.galbelor.ui

import com.bumptech.glide.l_2
import com.lorvarix.galbelor.database.entity.Asset
import kotlinx.coroutines.flow.FlowCollector

class AssetLookupCollector(val f: GalbeLorSummaryFragment) : FlowCollector<List<Asset>> {

    override suspend fun emit(value: List<Asset>) {
        // first throws NoSuchElementException when no asset in the list has the fragment's id.
        f.vehicleTemp = l_2.a(value.first {
            it.id == f.assetId
        })
    }
}
