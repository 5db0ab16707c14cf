/*
 * Keeps a driver's jobs in memory and publishes them to the UI as an active list and a done list
 * through shared flows that replay their latest value. The two driver fetch methods query AppSync
 * through a client built from the OpenID token and a session listener, reading the network first
 * when online and the cache otherwise. They then either emit the parsed jobs sorted by scheduled
 * start or, when an asset id is given, hand off to the per-vehicle fetch classes. getAllJobs and
 * getJobById read the latest replayed lists, so both lists must have been emitted at least once.
 * offlineUpdateJob rebuilds both lists locally after a status change, and a rejected session
 * starts a token refresh through retrieveOpenIdToken.
 */
package app.ontime.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.appsync.AppSyncClientHolder
import app.assets.data.OnTimeApi
import app.attachment.JobResult
import app.ontime.model.OpenIdToken
import app.driver.BaseViewModel
import com.apollographql.apollo.GraphQLCall
import app.jobs.JobAction
import app.jobs.copyWithStatus
import app.jobs.graphql.ListActiveJobsForDriverQuery
import app.jobs.graphql.ListJobsForDriverQuery
import app.koin.KoinHolder
import app.maps.SessionListener
import com.apollographql.apollo.api.Response
import api.input.ScheduleFilters
import api.input.TaskStatus
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the driver's jobs and their current status.
 */
class OnTimeViewModel : BaseViewModel() {

    // Local copy of the list of jobs and their current status.
    internal var activeJobs = emptyList<JobResult>()
    /**
     * Starts as the same empty list as activeJobs; each fetch clears it and then replaces it with
     * the unsorted jobs parsed from the latest response.
     */
    internal var doneJobs = activeJobs

    /**
     * Asset id from the most recent driver fetch; it is overwritten on every call, including with
     * null.
     */
    internal var assetId: String? = null

    // Store holding the OpenID token.
    val tokenStore: OnTimeApi = KoinHolder.getRootDependency()

    @SuppressWarnings("EXPOSED_PROPERTY_TYPE")
    internal val updateChannel = MutableSharedFlow<OpenIdToken>()

    /**
     * Refers to the same mutable flow, not a read-only view, so holders of updateFlow can also
     * emit into it.
     */
    val updateFlow = updateChannel

    // Time of the last update, observable by any activity/fragment.
    @SuppressWarnings("EXPOSED_PROPERTY_TYPE")
    val lastUpdateTime = MutableStateFlow(0L)

    /**
     * replay = 1 keeps the newest list, so late collectors get it at once and getAllJobs can read
     * it from replayCache.
     */
    @SuppressWarnings("EXPOSED_PROPERTY_TYPE")
    internal val activeJobsChannel = MutableSharedFlow<List<JobResult>>(replay = 1)
    val activeJobsFlow = activeJobsChannel

    @SuppressWarnings("EXPOSED_PROPERTY_TYPE")
    internal val doneJobsChannel = MutableSharedFlow<List<JobResult>>(replay = 1)
    /**
     * Same object as doneJobsChannel, exposed under a second name.
     */
    val doneJobsFlow = doneJobsChannel

    /**
     * Holder for an error message to be shown by the UI.
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * Use a flow to notify when job or its status changed.
     */
    @SuppressWarnings("EXPOSED_PROPERTY_TYPE")
    internal val jobUpdateChannel = MutableSharedFlow<JobResult>()

    /**
     * Has no replay, so only collectors active at the moment of emission see an updated job.
     */
    val jobUpdateFlow = jobUpdateChannel

    /**
     * Passed to every AppSync client built here, so any query that is rejected for authorization
     * ends up in this callback.
     */
    internal val notAuthorizedListener = object : SessionListener {
        override fun onNotAuthorizedException() {
            // Stamps lastUpdateTime, which starts at 0L and is written only here in this class,
            // before the refresh is queued.
            viewModelScope.launch(exceptionHandler) {
                // Record when the session was rejected.
                lastUpdateTime.value = System.currentTimeMillis()
                // Retrieve a new token in the background.
                viewModelScope.launch(exceptionHandler) {
                    retrieveOpenIdToken()
                }
            }
        }
    }

    /** Fetches a new OpenID token; it arrives through updateFlow. */
    fun retrieveOpenIdToken() {
        // The coroutine object receives this view model, so it can reach the token store and the
        // flows declared above.
        viewModelScope.launch(exceptionHandler) { RetrieveOpenIdTokenCoroutine(this@OnTimeViewModel).run() }
    }

    /**
     * A null note becomes an empty string before the action coroutine runs.
     */
    private suspend fun actionJob(jobId: String, notes: String?, action: JobAction, context: Context) =
        ActionJobCoroutine(this, jobId, notes ?: "", action, context).run()

    private fun fetchDoneJobsForVehicle(context: Context, openIdToken: OpenIdToken, assetId: String) =
        FetchDoneJobsForVehicle(assetId, context, openIdToken, this).run()

    /**
     * Runs synchronously in the caller's coroutine; the callers below always wrap it in
     * viewModelScope.launch.
     */
    private fun fetchActiveJobsForVehicle(context: Context, openIdToken: OpenIdToken, assetId: String) =
        FetchActiveJobsForVehicle(assetId, context, openIdToken, this).run()

    /**
     * The activity is used only as a Context; the work runs in viewModelScope, so it is cancelled
     * when the view model is cleared, not when the activity is.
     */
    fun syncJob(
        activity: FragmentActivity,
        jobId: String,
        driverNotes: String?,
        action: JobAction
    ) {
        viewModelScope.launch(exceptionHandler) {
            actionJob(jobId, driverNotes, action, activity)
        }
    }

    /**
     * Combines every active job with only the done jobs whose status is VISITED or INCOMPLETE. For
     * example, a done list of one VISITED and one CANCELLED job adds only the VISITED one.
     */
    fun getAllJobs(): ArrayList<JobResult> {
        val jobs = ArrayList<JobResult>()

        // last() throws if activeJobsChannel has never emitted, so this must not run before the
        // first active list arrives.
        jobs.addAll(activeJobsChannel.replayCache.last())
        jobs.addAll(doneJobsChannel.replayCache.last().filter {
            it.status == TaskStatus.VISITED || it.status == TaskStatus.INCOMPLETE
        })

        return jobs
    }

    /**
     * With a null assetId the done list is emitted from the driver query; otherwise the vehicle
     * fetch takes over on both success and failure.
     */
    fun fetchDoneJobsForDriver(context: Context, openIdToken: OpenIdToken, assetId: String?) {
        viewModelScope.launch(exceptionHandler) {
            // Clears the previous list before the query, so doneJobs is empty while the request is
            // in flight.
            doneJobs = emptyList()
            this@OnTimeViewModel.assetId = assetId
            Logger.LogPrinter.debug("AWS_tag", "'' Building Done ListJobsForDriverQuery with assetId: $assetId")

            // -- build job api query
            val limit = 100
            val scheduleFilters = ScheduleFilters.default()

            // At most 100 jobs are requested, filtered by the default schedule filters.
            val query = ListJobsForDriverQuery(scheduleFilters, limit)
            // When the AppHelpers.isOnline check returns true, the network is tried first; otherwise
            // only the cache is read.
            val jobsCall =
                AppSyncClientHolder.getOrCreateClient(context, openIdToken, notAuthorizedListener)
                    .query(query).responseFetcher(
                        if (com.bumptech.glide.AppHelpers.isOnline(context))
                            AppSyncResponseFetchers.NETWORK_FIRST else
                            AppSyncResponseFetchers.CACHE_ONLY

                    )

            // enqueue returns at once; the callbacks run later, outside this coroutine, which is
            // why each one launches its own coroutine to emit.
            jobsCall.enqueue(object : GraphQLCall.Callback<ListJobsForDriverQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    Logger.LogPrinter.debug("AWS_tag", "'' call failed with a response: $e")

                    // fetch the jobs for the vehicle when assetId is not null
                    if (assetId != null) {
                        Logger.LogPrinter.debug(
                            "AWS_tag",
                            "'' assetId is not null, fetching ListActiveJobsForVehicleQuery..."
                        )
                        viewModelScope.launch(exceptionHandler) {
                            fetchDoneJobsForVehicle(context, openIdToken, assetId)
                        }
                    }
                }

                override fun onResponse(response: Response<ListJobsForDriverQuery.Data>) {
                    val items =
                        response.data()?.listJobsForDriver?.fragments?.jobConnectionResult?.items
                    // A response with no data or no items is ignored: no field is set and nothing
                    // is emitted.
                    if (items != null) {
                        Logger.LogPrinter.debug(
                            "AWS_tag",
                            "'' OnTimeViewModel fetchDoneJobsForDriver got response and there are ${items.size} items. Yaaay!"
                        )
                        val doneJobs = ArrayList<JobResult>()
                        for (item in items) {
                            Logger.LogPrinter.debug(
                                "AWS_tag",
                                "'''' adding item: ${item.fragments.jobResult.title} to a list"
                            )
                            doneJobs.add(item.fragments.jobResult)
                        }
                        // emit is a suspend function, so the parsed list is stored and published
                        // from a new coroutine instead of directly in the callback.
                        viewModelScope.launch(exceptionHandler) {
                            this@OnTimeViewModel.doneJobs = doneJobs
                            if (assetId == null) {
                                // Jobs are ordered by scheduledStart before publishing; for
                                // example, jobs starting at 10:00 and 08:00 are emitted as 08:00,
                                // then 10:00. The stored field keeps response order.
                                doneJobsChannel.emit(
                                    doneJobs.sortedBy { it.scheduledStart }
                                )
                            } else {
                                Logger.LogPrinter.debug(
                                    "AWS_tag",
                                    "assetId is not null, fetching ListActiveJobsForVehicleQuery..."
                                )
                                // fetch the jobs for the vehicle when assetId is not null
                                viewModelScope.launch(exceptionHandler) {
                                    // The driver's done jobs stay in the doneJobs field but are
                                    // not emitted on this path.
                                    fetchDoneJobsForVehicle(context, openIdToken, assetId)
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Mirrors fetchDoneJobsForDriver with the active-jobs query, the activeJobs field, the active
     * channel and the active vehicle fetch.
     */
    fun fetchJobsForDriver(context: Context, openIdToken: OpenIdToken, assetId: String?) {
        viewModelScope.launch(exceptionHandler) {
            // Cleared first, so activeJobs reads as empty until the response is parsed.
            activeJobs = emptyList()
            this@OnTimeViewModel.assetId = assetId
            Logger.LogPrinter.debug("AWS_tag", "++ Building ListActiveJobsForDriverQuery with assetId: $assetId")

            val limit = 100
            val scheduleFilters = ScheduleFilters.default()

            val query = ListActiveJobsForDriverQuery(scheduleFilters, limit)
            val jobsCall =
                AppSyncClientHolder.getOrCreateClient(context, openIdToken, notAuthorizedListener)
                    .query(query).responseFetcher(
                        if (com.bumptech.glide.AppHelpers.isOnline(context))
                            AppSyncResponseFetchers.NETWORK_FIRST else
                            AppSyncResponseFetchers.CACHE_ONLY
                    )
            jobsCall
                .enqueue(object : GraphQLCall.Callback<ListActiveJobsForDriverQuery.Data>() {
                    override fun onFailure(e: ApolloException) {
                        Logger.LogPrinter.debug(
                            "AWS_tag",
                            "++ onFailure call failed with a response: $e"
                        )
                        // With a null asset id a failed query leaves activeJobsFlow at its last
                        // replayed list.
                        if (assetId != null) {
                            Logger.LogPrinter.debug(
                                "AWS_tag",
                                "++ onFailure assetId is not null, fetching ListActiveJobsForVehicleQuery..."
                            )
                            viewModelScope.launch(exceptionHandler) {
                                // fetch the jobs for the vehicle when assetId is not null
                                fetchActiveJobsForVehicle(context, openIdToken, assetId)
                            }
                        }
                    }

                    override
                    fun onResponse(response: Response<ListActiveJobsForDriverQuery.Data>) {
                        val items =
                            response.data()?.listActiveJobsForDriver?.fragments?.jobConnectionResult?.items
                        if (items != null) {
                            Logger.LogPrinter.debug(
                                "AWS_tag",
                                "++ OnTimeViewModel fetchJobsForDriver got response and there are " +
                                        items.size + " items."
                            )

                            val activeJobs = ArrayList<JobResult>()
                            for (item in items) {
                                Logger.LogPrinter.debug(
                                    "AWS_tag",
                                    "++++ adding item: ${item.fragments.jobResult.title} to a list"
                                )
                                activeJobs.add(item.fragments.jobResult)
                            }
                            viewModelScope.launch(exceptionHandler) {
                                // Only the unsorted list is stored; the sorted copy is what
                                // collectors receive.
                                this@OnTimeViewModel.activeJobs = activeJobs
                                if (assetId == null) {
                                    activeJobsChannel.emit(
                                        activeJobs.sortedBy { it.scheduledStart }
                                    )
                                } else {
                                    Logger.LogPrinter.debug(
                                        "AWS_tag",
                                        "++ assetId is not null, fetching ListActiveJobsForVehicleQuery..."
                                    )
                                    // fetch the jobs for the vehicle when assetId is not null
                                    viewModelScope.launch(exceptionHandler) {
                                        fetchActiveJobsForVehicle(context, openIdToken, assetId)
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

    fun getJobById(id: String): JobResult? {
        Logger.LogPrinter.debug(
            "AWS_tag",
            "fetching cached job from OnTimeViewModel with id $id"
        )
        // Linear search over the combined list; it returns null when no job matches, and it throws
        // under the same condition as getAllJobs if a list was never emitted.
        return getAllJobs().find { it.id == id }
    }

    fun getStoredOpenIdToken(): OpenIdToken? {
        val token = tokenStore.getToken()
        // Only whether a token exists is logged, never its contents.
        Logger.LogPrinter.debug(
            "AWS_tag",
            "Got the stored openIdToken from Shared preferences: " + if (token != null) "present" else "null"
        )
        return token
    }

    /**
     * Updates the lists locally without a network call: the changed job is placed first in its
     * target list, and the other jobs are sorted into the two lists by their current status.
     */
    fun offlineUpdateJob(job: JobResult, newStatus: TaskStatus) {
        viewModelScope.launch(exceptionHandler) {
            // Taken from the replayed lists, so done jobs other than VISITED or INCOMPLETE are
            // already left out here.
            val jobs = getAllJobs()
            val todoJobs = ArrayList<JobResult>()
            val doneJobs = ArrayList<JobResult>()

            // Keeps the driver notes the job already has, so the copy changes only its status.
            val notes = job.info?.fragments?.jobInfoResult?.driverNotes

            val updatedJob = copyWithStatus(
                job,
                notes,
                newStatus
            )

            // VISITED and INCOMPLETE go to the done list, CANCELLED is dropped from both lists,
            // and any other status goes to the active list. For example, setting an active job to
            // VISITED moves it to the front of the done list.
            when (newStatus) {
                TaskStatus.VISITED, TaskStatus.INCOMPLETE -> {
                    Logger.LogPrinter.debug(
                        "AWS_tag",
                        "expected job goes to DONE list..."
                    )
                    doneJobs.add(updatedJob)
                }
                TaskStatus.CANCELLED -> { // do nothing
                }
                else -> {
                    Logger.LogPrinter.debug(
                        "AWS_tag",
                        "expected job goes to TO-DO list..."
                    )
                    todoJobs.add(updatedJob)
                }
            }

            for (jobItem in jobs) {
                // The original entry for the updated job is skipped, so it appears only once, in
                // its new form.
                if (jobItem.id != job.id) {
                    when (jobItem.status) {
                        TaskStatus.VISITED, TaskStatus.INCOMPLETE -> doneJobs.add(jobItem)
                        TaskStatus.CANCELLED -> { // do nothing
                        }
                        else -> todoJobs.add(jobItem)
                    }
                }
            }

            // Emitted before the lists; with no replay and no buffer, this call waits until every
            // current collector has received the job.
            jobUpdateChannel.emit(updatedJob)
            // These lists are not re-sorted by scheduledStart, and the activeJobs and doneJobs
            // fields are left unchanged; only the flows receive the new lists.
            activeJobsChannel.emit(
                todoJobs
            )
            doneJobsChannel.emit(
                doneJobs
            )
        }
    }
}
