/*
 * Suspends while collecting vehiclesFlow, handing each emitted value to AssetLookupCollector.
 */
package com.lorvarix.driverapp.galbelor.ui

internal suspend fun CollectChecksStateCoroutine(fragment: GalbeLorSummaryFragment) {
    fragment.templatesViewModel().vehiclesFlow.collect(AssetLookupCollector(
        f = fragment,
    ))
}
