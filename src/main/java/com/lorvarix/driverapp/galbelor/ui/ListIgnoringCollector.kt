/*
 * Discards every emitted list, so collecting with it does nothing beyond subscribing.
 */
package com.lorvarix.driverapp.galbelor.ui

import kotlinx.coroutines.flow.FlowCollector

object ListIgnoringCollector : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        // Emitted lists are ignored.
    }
}
