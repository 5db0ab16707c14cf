/*
 * Submits a vehicle check with each emitted email string, logging a debug line just before the
 * submission.
 */
package com.lorvarix.driverapp.galbelor.ui

import app.analytics.Logger
import kotlinx.coroutines.flow.FlowCollector

class EmailCollector(val f: GalbeLorSummaryFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {

        // Empty strings are skipped and submit nothing.
        if (value.length > 0) {
            Logger.LogPrinter.debug("Driver App", "submissionViewModel.emailsUpdated.collected, submitting vch")
            f.submitVehicleCheck(value)
        }
    }
}
