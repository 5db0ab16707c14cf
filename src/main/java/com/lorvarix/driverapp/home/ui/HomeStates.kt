package com.lorvarix.driverapp.home.ui

/** Dialogs and screens Home opens on request. */
sealed class HomeUIActions {
    object ShowPrivacyDialog : HomeUIActions()
    object ShowVehicleUnassignDialog : HomeUIActions()
    object ShowVehicleAssignDialog : HomeUIActions()
    object AnalyticsSyncUpdate : HomeUIActions()
}

/** What the jobs tile shows. */
sealed class JobsViewState {
    object NoJobState : JobsViewState()
    object ErrorState : JobsViewState()
    data class AllJobsDoneState(val numCompletedJobs: Int) : JobsViewState()
    data class PendingJobsState(val numPendingJobs: Int, val numCompletedJobs: Int, val jobTitle: String?) : JobsViewState()
}

/** Whether Home can reach the servers; retry says whether queued analytics should be sent again. */
sealed class HomeNetworkState {
    object Connected : HomeNetworkState()
    data class NoInternetAccess(val retry: Boolean) : HomeNetworkState()
}

/** Requests that reach Home through its analytics events. */
sealed class AnalyticsActions {
    object RequestFocusOnTaskChannel : AnalyticsActions()
}
