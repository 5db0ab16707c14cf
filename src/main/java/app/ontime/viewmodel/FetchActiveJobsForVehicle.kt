/*
 * Queries AppSync for a vehicle's active jobs and emits the result, sorted by scheduledStart, on
 * the view model's activeJobsChannel. run builds the query and enqueues ActiveJobsCallback, and
 * the callback later delivers its outcome on whatever thread the client uses. On success the
 * callback merges the fetched jobs with viewModel.activeJobs. On failure it re-emits activeJobs
 * alone, so collectors still get a list.
 */
package app.ontime.viewmodel

import android.content.Context
import app.analytics.Logger
import app.appsync.AppSyncClientHolder
import app.attachment.JobResult
import app.ontime.model.OpenIdToken
import com.apollographql.apollo.GraphQLCall
import app.jobs.filter.createScheduleFilterInput
import app.jobs.graphql.ListActiveJobsForVehicleQuery
import com.apollographql.apollo.api.Response
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.AppHelpers
import kotlinx.coroutines.launch

class FetchActiveJobsForVehicle(
    private val assetId: String,
    private val context: Context,
    private val client: OpenIdToken,
    private val viewModel: OnTimeViewModel
) {
    fun run() {
        Logger.LogPrinter.debug("AWS_tag", "-- Building ListActiveJobsForVehicleQuery with assetId: $assetId")
        val filter = createScheduleFilterInput()
        val query =
            ListActiveJobsForVehicleQuery(assetId, filter, 100)
        // Online the client tries the network first; offline only cached data is read, so an
        // offline call can still reach onResponse.
        AppSyncClientHolder.getOrCreateClient(context, client, viewModel.notAuthorizedListener)
            .query(query)
            .responseFetcher(if (AppHelpers.isOnline(context)) AppSyncResponseFetchers.NETWORK_FIRST else AppSyncResponseFetchers.CACHE_ONLY)
            .enqueue(ActiveJobsCallback(viewModel))
    }

    class ActiveJobsCallback(private val viewModel: OnTimeViewModel) :
        GraphQLCall.Callback<ListActiveJobsForVehicleQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            Logger.LogPrinter.debug("AWS_tag", "-- call failed with a response: $e")
            // emit suspends, but the callback is not a coroutine, so the emit runs in a coroutine
            // launched in viewModelScope with the model's exception handler.
            viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                viewModel.activeJobsChannel.emit(viewModel.activeJobs.sortedBy { it.scheduledStart })
            }
        }

        override fun onResponse(response: Response<ListActiveJobsForVehicleQuery.Data>) {
            Logger.LogPrinter.debug("AWS_tag", "")
            // If any link down to items is null, neither branch emits anything, so collectors see
            // no update for this response.
            if (response.data()?.listActiveJobsForVehicle?.fragments
                    ?.jobConnectionResult?.items != null
            ) {
                val size =
                    response.data()?.listActiveJobsForVehicle!!.fragments!!.jobConnectionResult!!
                        .items!!.size
                Logger.LogPrinter.debug("AWS_tag", "-- OnTimeViewModel fetchJobsForVehicle got response and there are " + size + " items. Yaaay!")
                val jobs: MutableList<JobResult> = ArrayList()
                for (item in response.data()?.listActiveJobsForVehicle!!.fragments!!.jobConnectionResult!!.items!!) {
                    Logger.LogPrinter.debug("AWS_tag", "---- adding item: " + item.fragments.jobResult.title + " to a list")
                    jobs.add(item.fragments.jobResult)
                }
                viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                    // Existing jobs are appended without removing duplicates, so a job in both
                    // lists is emitted twice. For example, fetched [B at 10, A at 5] plus existing
                    // [C at 7] sorts to [A, C, B].
                    jobs.addAll(viewModel.activeJobs)
                    viewModel.activeJobsChannel.emit(jobs.sortedBy { it.scheduledStart })
                }
            }
        }
    }
}
