/*
 * Routes galbeLorViewModel's connection values through collectFlow to TokenErrorHandler.
 */
package com.lorvarix.driverapp.galbelor.ui

import app.util.collectFlow

suspend fun GalbeLorSummaryFragment.ErrorWatchJob()  {
        galbeLorViewModel().connection.collectFlow {
            TokenErrorHandler(it)
        }
}
