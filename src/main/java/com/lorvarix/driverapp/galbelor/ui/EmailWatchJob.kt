/*
 * Suspends while feeding galbeLorViewModel's email flow to EmailCollector for this fragment.
 */
package com.lorvarix.driverapp.galbelor.ui

suspend fun GalbeLorSummaryFragment.EmailWatchJob() {
    galbeLorViewModel().emailsFlow.collect(EmailCollector(this@EmailWatchJob))
}
