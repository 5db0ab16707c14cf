/*
 * Keeps the fragment's summary in step with the full asset flow: an asset whose id matches is
 * stored and the summary refreshed, otherwise the summary is cleared.
 */
package com.lorvarix.driverapp.galbelor.ui

import com.lorvarix.live_events.database.entity.Asset
import kotlinx.coroutines.flow.FlowCollector

class AssetMatchCollector(val f: GalbeLorSummaryFragment) : FlowCollector<Asset?> {
    override suspend fun emit(value: Asset?) {
        if (value?.assetId == f.assetId) {
            f.asset = value!!
            f.refreshSummary()
        }
        else f.clearSummary()
    }
}
