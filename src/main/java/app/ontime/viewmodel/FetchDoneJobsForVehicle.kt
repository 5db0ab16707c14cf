/*
 * Queries AppSync for a vehicle's jobs through ListJobsForVehicleQuery and emits them, sorted by
 * scheduledStart, on the view model's doneJobsChannel. run picks network-first when online and
 * cache-only otherwise, then enqueues DoneJobsCallback. A response with items is merged with
 * viewModel.doneJobs before sorting. A failure re-emits doneJobs only when that list is not empty.
 */
package app.ontime.viewmodel

import android.content.Context
import app.analytics.Logger
import app.appsync.AppSyncClientHolder
import app.attachment.JobResult
import app.ontime.model.OpenIdToken
import com.apollographql.apollo.GraphQLCall
import app.jobs.filter.createScheduleFilterInput
import app.jobs.graphql.ListJobsForVehicleQuery
import com.apollographql.apollo.api.Response
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.AppHelpers
import kotlinx.coroutines.launch

class FetchDoneJobsForVehicle(
    private val assetId: String,
    private val context: Context,
    private val client: OpenIdToken,
    private val viewModel: OnTimeViewModel
) {
    fun run() {
        Logger.LogPrinter.debug("AWS_tag", ";; Building Done ListJobsForVehicleQuery with assetId: $assetId")
        val filter = createScheduleFilterInput()
        val query =
            ListJobsForVehicleQuery(assetId, filter, 100)
        val clientQueryWatchContainer =
            AppSyncClientHolder.getOrCreateClient(context, client, viewModel.notAuthorizedListener)
                .query(query)
                .responseFetcher(if (AppHelpers.isOnline(context)) AppSyncResponseFetchers.NETWORK_FIRST else AppSyncResponseFetchers.CACHE_ONLY);
        // The callback runs later, so run returns before any result has been emitted.
        clientQueryWatchContainer.enqueue(DoneJobsCallback(viewModel))
    }

    class DoneJobsCallback(private val viewModel: OnTimeViewModel) :
        GraphQLCall.Callback<ListJobsForVehicleQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            Logger.LogPrinter.debug("AWS_tag", ";; call failed with a response: $e")
            // With no done jobs already held, a failure emits nothing, unlike the active-jobs
            // callback, which emits even an empty list.
            if (viewModel.doneJobs.isNotEmpty()) {
                // The channel's emit suspends, so it is called inside a coroutine in
                // viewModelScope, where exceptionHandler catches failures.
                viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                    viewModel.doneJobsChannel.emit(viewModel.doneJobs.sortedBy { it.scheduledStart })

                }
            }
        }

        override fun onResponse(response: Response<ListJobsForVehicleQuery.Data>) {
            // A null anywhere in the chain down to items skips the whole block, so no emit happens
            // for that response.
            if (response.data()?.listJobsForVehicle?.fragments
                    ?.jobConnectionResult?.items != null
            ) {
                val size =
                    response.data()?.listJobsForVehicle!!.fragments!!.jobConnectionResult!!
                        .items!!.size
                Logger.LogPrinter.debug("AWS_tag", ";; OnTimeViewModel fetchDoneJobsForVehicle got response and there are " + size + " items. Yaaay!")
                val jobs: MutableList<JobResult> = ArrayList()
                for (item in response.data()?.listJobsForVehicle!!.fragments!!.jobConnectionResult!!.items!!) {
                    Logger.LogPrinter.debug("AWS_tag", "adding item: " + item.fragments.jobResult.title + " to a list")
                    jobs.add(item.fragments.jobResult)
                }
                viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                    // The held done jobs are added after the fetched ones without de-duplication.
                    // For example, fetched [X at 3] and held [Y at 1] emit [Y, X], and a job in
                    // both lists appears twice.
                    jobs.addAll(viewModel.doneJobs)
                    viewModel.doneJobsChannel.emit(jobs.sortedBy { it.scheduledStart })
                }

            }
        }
    }
}
